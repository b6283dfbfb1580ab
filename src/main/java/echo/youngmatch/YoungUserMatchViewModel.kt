/*
 * Loads and publishes data for a match screen through MatchRequests and exposes the results as
 * LiveData. Each request is subscribed on the RxJava io scheduler, and its result is handed over
 * with postValue, so observers receive it on the main thread. Failures of the list, publish,
 * report and play-together calls go to the inherited errorHandler. The two setting checks instead
 * observe on the main thread and reduce success or failure to a Boolean passed to the caller's
 * callback.
 */
package echo.youngmatch

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.echo.request.MatchRequests
import app.viewmodel.BaseViewModel2
import com.cydanix.feature.common.bean.bean.liveroom.PlayTogetherBean
import com.cydanix.feature.echo.echo_api.bean.CommonBean
import com.cydanix.feature.echo.echo_api.bean.IMBean
import com.cydanix.feature.echo.echo_api.bean.UserSetting
import com.cydanix.feature.echo.echo_api.bean.YoungUserMatchMainBean
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe

@SuppressLint("CheckResult")
internal class YoungUserMatchViewModel : BaseViewModel2() {

    /**
     * Declared as var, so replacing the instance detaches any observers attached to the old one.
     */
    var matchList: MutableLiveData<MutableList<YoungUserMatchMainBean.Data>> =
        MutableLiveData()
    val matchData : WrapLivedata<YoungUserMatchMainBean.Data> = WrapLivedata()
    val commonResult: MutableLiveData<CommonBean> = MutableLiveData()
    val resultCode: MutableLiveData<Int> = MutableLiveData()
    val playTogetherData: MutableLiveData<PlayTogetherBean> = MutableLiveData()

    private val matchRepository = MatchRequests()

    /**
     * 加载匹配列表
     */
    fun loadMatchList() {
        matchRepository.youngUserMatchObservable().subscribeOn(Schedulers.io())
            .subscribe({
                // msg_list is cast to a nullable MutableList, so a null list is posted as null and
                // observers must handle it.
                matchList.postValue(it.msg_list as MutableList<YoungUserMatchMainBean.Data>?)
            }, errorHandler)
    }

    /**
     *发送匹配内容
     */
    fun sendMatchMessage(type: Int, content: String, userPresetText: Boolean, pubSource: String){
        // The returned bean is posted to matchData, which is a WrapLivedata rather than a plain
        // MutableLiveData.
        matchRepository.publishContentObservable(type, content, userPresetText, pubSource)
            .subscribeOn(Schedulers.io())
            .subscribe({ bean ->
                matchData.postValue(bean)
            }, errorHandler)
    }

    /**
     * 举报匹配人
     *
     */
    fun reportUser(id: String, content: String) {
        matchRepository.reportContentObservable(id, content).subscribeOn(Schedulers.io())
            .subscribe({
                // Success is signalled only by posting the fixed code 10001, and the response body
                // is ignored.
                resultCode.postValue(10001)
            }, errorHandler)

    }


    /**
     * 查询免打扰设置
     */
    fun checkNoDisturb(callback: (Boolean) -> Unit) {
        // Both handlers run on the main thread because of observeOn, so the callback may touch
        // views.
        matchRepository.userSettingObservable().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
            NoDisturbCallback(callback), NoDisturbFailCallback(callback)
        )
    }

    /**
     * Callback for [userSettingObservable] to check no disturb is enabled
     *
     */
    private class NoDisturbCallback(private val callback: (Boolean) -> Unit) : (UserSetting) -> Unit {
        override fun invoke(setting: UserSetting) {
            // The comparison with true maps a null no_disturb to false, the same result as a
            // failed request.
            callback.invoke(setting.no_disturb == true)
        }

    }

    /**
     * Fail callback for [userSettingObservable]
     *
     */
    private class NoDisturbFailCallback(private val callback: (Boolean) -> Unit) :
        (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            // A failed lookup is reported as do-not-disturb being off, indistinguishable from a
            // real false.
            callback.invoke(false)
        }
    }



    @Subscribe
    fun onHomeMsg(data: IMBean.EchoBean) {

    }

    /**
     * 查询年轻人配置信息
     *
     */
    fun checkSettingEnabled(callback: (Boolean) -> Unit) {
        // noDisturbObservable is called with false. The callback reports only whether the request
        // succeeded, not any field of the returned setting.
        matchRepository.noDisturbObservable(false).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SettingCheckCallback(callback), SettingCheckFailCallback(callback)
            )
    }

    /**
     * Callback to check match enabled through setting from [noDisturbObservable]
     */
    private class SettingCheckCallback(private val callback: (Boolean) -> Unit) : (UserSetting) -> Unit {
        override fun invoke(setting: UserSetting) {
            // Any successful response yields true, whatever the UserSetting contains.
            callback.invoke(true)
        }

    }

    /**
     * Fail callback for [noDisturbObservable]
     *
     */
    private class SettingCheckFailCallback(private val callback: (Boolean) -> Unit) :
        (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            // Any error yields false, so callers cannot tell a network failure from the setting
            // being unavailable.
            callback.invoke(false)
        }
    }


    /**
     * 最近一起玩
     *
     */
    fun loadPlayTogether(tagId: Int, page: Int) {
        // Each call posts a whole page to playTogetherData, replacing the previous value. Pages
        // are not accumulated here.
        matchRepository.playTogetherObservable(tagId, page).subscribeOn(Schedulers.io())
            .subscribe({
                playTogetherData.postValue(it)
            }, errorHandler)
    }

    companion object

}
