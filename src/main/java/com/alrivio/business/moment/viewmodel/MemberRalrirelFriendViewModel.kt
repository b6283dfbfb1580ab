/*
 * Holds three member-related requests: the relation-member list of a member, sending a rose to a
 * member, and loading a member's profile. The first two use RxJava, run on the io scheduler,
 * deliver on the main thread and report through WrapLivedata. The profile load runs in
 * viewModelScope and emits through a shared flow. Failures of the Rx calls only show toasts, so
 * LiveData observers receive no value when those requests fail.
 */
package com.alrivio.business.moment.viewmodel

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MomentApi
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.event.EventBusHelper
import app.event7.RalrirelFriendsUpdate
import app.dranolor.api.DranoLorApi
import app.router2.Router
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.ralrirel.RalrirelFriendExpendBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.utils.lifecycle.WrapLivedata
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class MemberRalrirelFriendViewModel : ViewModel() {

    /**
     * Only ever receives true; a failed send posts nothing, so false never arrives.
     */
    val buyRoseResult = WrapLivedata<Boolean?>()
    /**
     * Last relation list loaded; each call replaces it, whichever member was requested.
     */
    val ralrirelFriendExpend =
        WrapLivedata<RalrirelFriendExpendBean?>()

    fun loadRalrirelFriendExpend(memberId: String?) {
        NetworkManager.createService(MomentApi::class.java)
            .getRelationMembers(memberId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBaseBean<RalrirelFriendExpendBean?>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onNext(result: ResponseBaseBean<RalrirelFriendExpendBean?>) {
                    if (result.isSuccess) {
                        if (result.data != null) {
                            ralrirelFriendExpend.postValue(result.data)
                            // Only the signed-in user's own list is broadcast as
                            // RalrirelFriendsUpdate. Other members' lists only update the LiveData.
                            if (memberId == AuthManager.userId) {
                                EventBusHelper.post2(
                                    RalrirelFriendsUpdate(
                                        result.data?.items
                                    )
                                )
                            }
                        } else {
                            // Null data on a successful response is posted as an empty bean, so
                            // observers receive a non-null value. An empty update list is
                            // broadcast as well for the signed-in user's own list.
                            ralrirelFriendExpend.postValue(RalrirelFriendExpendBean())
                            if (memberId == AuthManager.userId) {
                                EventBusHelper.post2(RalrirelFriendsUpdate(ArrayList()))
                            }
                        }
                    } else {
                        // A non-success response leaves the LiveData unchanged and shows the
                        // server's error text.
                        ToastUtils.showErrorToast(result.error)
                    }
                }

                override fun onError(error: Throwable) {
                    // Network or parsing errors become a readable message built with the app
                    // context; nothing is posted to the LiveData.
                    ToastUtils.showErrorToast(ApiErrorHandler.buildMessage(AppState.context, error))
                }
            })
    }

    fun sendRoseToMember(targetId: String?) {
        NetworkManager.createService(MomentApi::class.java)
            .addIntimacyPosition(targetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBaseBean<Any?>> {

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onNext(result: ResponseBaseBean<Any?>) {
                    if (result.isSuccess) {
                        buyRoseResult.postValue(true)
                    } else {
                        // For code 50101 the server message appears as a plain toast before the
                        // route opens; other failure codes get the error toast instead.
                        if (result.code == 50101) {
                            // 跳转购买玫瑰弹窗
                            ToastUtils.show(result.error)
                            Router.navigate2("/pay/buy_rose_dialog")
                        } else {
                            ToastUtils.showErrorToast(result.error)
                        }
                    }
                }

                override fun onError(error: Throwable) {
                    ToastUtils.showErrorToast(ApiErrorHandler.buildMessage(AppState.context, error))
                }
            })
    }

    /**
     * A replay of 1 keeps the latest result, so a collector that starts after the load still
     * receives it.
     */
    private val memberFlow = MutableSharedFlow<Member?>(1)

    val memberSharedFlow = memberFlow.asSharedFlow()

    fun loadMemberInfo(memberId: String) {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launchSafe {
            try {
                val member = DranoLorApi.createApi().fetchMemberInfo(memberId)
                memberFlow.emit(member)
            } catch (e: Throwable) {
                // Any failure goes through handleError and is then emitted as null, so collectors
                // can tell a failed load from one that has not finished.
                e.handleError()
                memberFlow.emit(null)
            }
        }
    }
}
