/*
 * Handles add-friend and blockMember requests for a single recommended person, with no list
 * position involved. addFriend posts a SensorsBean with a null position, and on a response it
 * includes the response itself, so the observer can read more than the flag; follow posts only a
 * Boolean. Both post false when the request errors.
 */
package com.alrivio.feature.moment.friend.viewmodel

import android.app.Application
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.feature.moment.friend.bean.SensorsBean
import com.alrivio.core.common.utils.lifecycle.WrapLivedata as BaseLiveData
import com.alrivio.mvvm.BaseModel
import com.alrivio.mvvm.BaseViewModel
import com.alrivio.mvvm.ViewModelObserver
import app.friend.api.FriendApi
import app.client.NetworkManager
import rx.schedule.IoMainTransformer

class SystemRecommendFriendViewModel(application: Application) :
    BaseViewModel<BaseModel>(application) {

    val addFriendState = BaseLiveData<SensorsBean>()
    val followResultState = BaseLiveData<Boolean>()


    fun addFriend(memberId: String?) {
        val api= NetworkManager.createService(FriendApi::class.java)
        // The recommend source and source are fixed here, while RecommendBeFriendViewModel takes
        // them from its caller.
        api.applyFriend(memberId, "1", "101", 1)
            .compose(IoMainTransformer())
            .subscribe(object : ViewModelObserver<ResponseBaseBean<JsonBean>>(null) {
                // Posts even when isSuccess is false, so the observer sees rejections as well as
                // successes.
                override fun onNext(t: ResponseBaseBean<JsonBean>) {
                    super.onNext(t)
                    addFriendState.postValue(SensorsBean(null, t.isSuccess,t))
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    addFriendState.postValue(SensorsBean(null, false))
                }
            })
    }

    fun follow(memberId:String?){
        val api=NetworkManager.createService(FriendApi::class.java)
        api.blockMember(memberId)
            .compose(IoMainTransformer())
            .subscribe(object :ViewModelObserver<ResponseBaseBean<JsonBean>>(null){
                override fun onNext(t: ResponseBaseBean<JsonBean>) {
                    super.onNext(t)
                    followResultState.postValue(t.isSuccess)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    followResultState.postValue(false)
                }
            })
    }

}
