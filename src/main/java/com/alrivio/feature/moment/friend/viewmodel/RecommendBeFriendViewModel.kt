/*
 * Drives the actions on a list of recommended people. Each public method builds a FriendApi
 * service, sends a request, and reports the outcome on one of the LiveData fields below as a
 * SensorsBean holding the caller's list position and a success flag. addFriend is the only chained
 * call: the apply request is flatMapped into a friend circle request, so success is reported only
 * after both succeed. follow and dismissRecommend post from both onNext and onError, so a failed
 * request still posts false instead of nothing.
 */
package com.alrivio.feature.moment.friend.viewmodel

import io.reactivex.Observable
import io.reactivex.ObservableSource
import android.app.Application
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.feature.moment.friend.bean.FriendCircleBean
import com.alrivio.feature.moment.friend.bean.SensorsBean
import com.alrivio.core.common.utils.lifecycle.WrapLivedata as BaseLiveData
import com.alrivio.mvvm.BaseModel
import com.alrivio.mvvm.BaseViewModel
import com.alrivio.mvvm.ViewModelObserver
import app.friend.api.FriendApi
import app.client.NetworkManager
import rx.schedule.IoMainTransformer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class RecommendBeFriendViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Each field carries a SensorsBean built from the position given to the triggering call, so
     * the observer can update just that row.
     */
    val followState = BaseLiveData<SensorsBean>()
    val dismissState = BaseLiveData<SensorsBean>()
    val loadingState = BaseLiveData<SensorsBean>()
    val addSuccessState = BaseLiveData<SensorsBean>()
    val addFailureState = BaseLiveData<SensorsBean>()

    /**
     * Runs inside addFriend's flatMap and decides whether the chain goes on: success continues
     * with getFriendCircle for the same member, and any other code becomes an error that ends in
     * addFailureState.
     */
    companion object {
        // Code 12000 is handled like success and continues with the friend circle request
        private fun handleAddResponse(
            vm: RecommendBeFriendViewModel,
            position: Int,
            targetMemberId: String?,
            bean: ResponseBaseBean<JsonBean>
        ): ObservableSource<ResponseBaseBean<FriendCircleBean>> {
            return if (bean.isSuccess || bean.code == 12000) {
                vm.loadingState.postValue(SensorsBean(position, true))
                NetworkManager.createService(FriendApi::class.java).getFriendCircle(targetMemberId)
            } else {
                vm.loadingState.postValue(SensorsBean(position, true))
                // The bare Throwable carries no message; it only ends the stream so the observer's
                // onError fires.
                Observable.error(Throwable())
            }
        }
    }


    /**
     * Sends the friend application and then fetches the target's friend circle. For position 4
     * with both calls succeeding, addSuccessState receives SensorsBean(4, true, circleResponse); a
     * rejected application, a network error or onFailure gives SensorsBean(4, false).
     */
    fun addFriend(targetMemberId: String?, recommendSource: String?, source: Int, position: Int) {
        val api = NetworkManager.createService(FriendApi::class.java)
        // observeOn(io) keeps handleAddResponse and the second request off the main thread; only
        // the final result moves to the main thread.
        api.applyFriend(targetMemberId, "1", recommendSource, source)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { bean -> handleAddResponse(this, position, targetMemberId, bean) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                ViewModelObserver<ResponseBaseBean<FriendCircleBean>>(this@RecommendBeFriendViewModel) {
                override fun onFailure(bean: ResponseBaseBean<FriendCircleBean>) {
                    super.onFailure(bean)
                    addFailureState.postValue(SensorsBean(position, false))
                }

                override fun onSuccess(bean: ResponseBaseBean<FriendCircleBean>) {
                    super.onSuccess(bean)
                    addSuccessState.postValue(SensorsBean(position, true, bean))
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    addFailureState.postValue(SensorsBean(position, false))
                }
            })
    }

    /**
     * Calls blockMember for the member and posts the response's isSuccess to followState; this
     * observer gets null instead of the ViewModel that addFriend passes.
     */
    fun follow(memberId: String?,position: Int) {
        val api = NetworkManager.createService(FriendApi::class.java)
        api.blockMember(memberId)
            .compose(IoMainTransformer())
            .subscribe(object : ViewModelObserver<ResponseBaseBean<JsonBean>>(null) {
                override fun onNext(t: ResponseBaseBean<JsonBean>) {
                    super.onNext(t)
                    followState.postValue(SensorsBean(position, t.isSuccess))
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    followState.postValue(SensorsBean(position, false))
                }
            })
    }

    /**
     * Reports removal of one recommendation through dismissState, sending both the record id and
     * the member id to recommendSomeone.
     */
    fun dismissRecommend(recommendRecordId: String?, memberId: String?, position: Int) {
        val api = NetworkManager.createService(FriendApi::class.java)
        api.recommendSomeone(recommendRecordId, memberId)
            .compose(IoMainTransformer())
            .subscribe(object : ViewModelObserver<ResponseBaseBean<Any>>(null) {
                override fun onNext(t: ResponseBaseBean<Any>) {
                    super.onNext(t)
                    dismissState.postValue(SensorsBean(position, t.isSuccess))
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    dismissState.postValue(SensorsBean(position, false))
                }
            })

    }


}
