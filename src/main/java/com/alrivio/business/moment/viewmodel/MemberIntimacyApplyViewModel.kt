/*
 * Loads pages of intimacy relation applications, flags the one a caller jumps to for highlighting,
 * and sends relation operations for a target user. The list and apply requests go through
 * MomentApi on IoSchedulers.io() and are observed on the main thread. They post lists to applyList
 * or highlightedApplyList and successful operations to operateResult. On failure they show a toast
 * and post to errorSignal. sendIntimacyOperate instead uses a callback-style FriendApi call whose
 * failures are handled only by ApiErrorHandler. Each method starts its own request, and no call
 * order is required.
 */
package com.alrivio.business.moment.viewmodel

import network.ApiCall
import app.errorhandling.ApiErrorHandler
import app.errorhandling.ApiResponseCallback
import app.event.EventBusHelper
import app.friend.api.FriendApi

import androidx.lifecycle.ViewModel

import com.alrivio.business.moment.bean.IntimacyApplyOperate
import com.alrivio.business.moment.bean.IntimacyFriendApplyBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.zalvonor.ZalvonorDialogSendCpEvent
import com.alrivio.core.common.utils.lifecycle.WrapLivedata

import app.common2.AppState
import app.common2.ToastUtils

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

import app.client.NetworkManager
import api.MomentApi
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.IoSchedulers

class MemberIntimacyApplyViewModel : ViewModel() {
    // 铭记关系申请列表高亮
    val highlightedApplyList = WrapLivedata<ArrayList<IntimacyFriendApplyBean>>()

    // 铭记关系申请列表
    val applyList = WrapLivedata<ArrayList<IntimacyFriendApplyBean>>()

    // 申请、取消操作结果监听
    var operateResult: WrapLivedata<IntimacyApplyOperate> = WrapLivedata()
        /**
         * Only this class can replace the holder; screens observe it and cannot reassign it.
         */
        private set

    // 错误码处理
    private val errorSignal = WrapLivedata<Any>()
    /**
     * The signal carries no data: every failure posts a new plain object, so observers react to
     * the event and not to its value.
     */
    fun getErrorSignal() = errorSignal

    /**
     * 当前是否在跳转到高亮显示模式
     */
    private fun highlightApplyBean(bean: IntimacyFriendApplyBean?, jumpId: Int?) {
        // A missing bean is left alone, which covers an empty result list in loadHighlightedApply.
        if (bean == null) return
        // A null or 0 jumpId means no jump target, so any existing highlight is cleared.
        if (jumpId == null || jumpId == 0) {
            bean.showHighlight = false
        } else if (jumpId == bean.id) {
            bean.showHighlight = true
        }
    }

    /**
     * 拉取其他好友的铭记组合关系
     * @param pageNum 页码，从1开始
     * @param action 操作类型
     * @param jumpId 铭记关系的申请id
     */
    fun handleApplyPage(action: Int, pageNum: Int, jumpId : Int? = 0) {
        // A null jumpId is sent as 0, the same as the default, and pageNum is passed through
        // unchanged.
        NetworkManager.createService(MomentApi::class.java)
            .getIntimacyApplyList(action, pageNum, jumpId ?: 0)
            .subscribeOn(IoSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBaseBean<ArrayList<IntimacyFriendApplyBean>>> {

                override fun onNext(result: ResponseBaseBean<ArrayList<IntimacyFriendApplyBean>>) {
                    if (result.isSuccess) {
                        // The data list is posted as received, so it may be null when the response
                        // carries none.
                        applyList.postValue(result.data)
                    } else {
                        // A response that arrives but reports failure is handled like a transport
                        // error: the server message is toasted and errorSignal fires.
                        ToastUtils.showTextToast(result.error)
                        errorSignal.postValue(Any())
                    }
                }

                // The subscription handle is not kept and completion needs no action; every
                // outcome is handled in onNext or onError.
                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {}

                override fun onError(error: Throwable) {
                    // ApiErrorHandler builds the message with the application context, because a
                    // ViewModel holds no Activity.
                    ToastUtils.showTextToast(
                        ApiErrorHandler.buildMessage(
                            AppState.context,
                            error
                        )
                    )
                    errorSignal.postValue(Any())
                }
            })
    }

    /**
     * 拉取其他好友的铭记组合关系
     * @param action 操作类型
     * @param jumpId 铭记关系的申请id
     */
    fun loadHighlightedApply(action: Int, jumpId: Int? = 0) {
        // Always asks for page 1, and only the first element of the result is checked against
        // jumpId.
        NetworkManager.createService(MomentApi::class.java)
            .getIntimacyApplyList(action, 1, jumpId ?: 0)
            .subscribeOn(IoSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBaseBean<ArrayList<IntimacyFriendApplyBean>>> {

                override fun onNext(result: ResponseBaseBean<ArrayList<IntimacyFriendApplyBean>>) {
                    if (result.isSuccess) {
                        // The flag is set before the list is posted, so observers already see the
                        // highlight state. For example, jumpId 5 with a first item of id 5 marks
                        // that item, and jumpId 0 clears its flag.
                        highlightApplyBean(result.data?.getOrNull(0), jumpId)
                        highlightedApplyList.postValue(result.data)
                    } else {
                        ToastUtils.showTextToast(result.error)
                        errorSignal.postValue(Any())
                    }
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {}

                override fun onError(error: Throwable) {
                    ToastUtils.showTextToast(
                        ApiErrorHandler.buildMessage(
                            AppState.context,
                            error
                        )
                    )
                    errorSignal.postValue(Any())
                }
            })
    }

    /**
     * 申请、拒绝、或撤销铭记组合关系的申请请求
     * @param targetId 要处理的用户id
     * @param action 操作类型
     */
    fun sendApplyOperate(targetId: String?, action: Int, type: Int, applyId: Int?) {
        // A null applyId is sent as 0, and targetId goes through toString before it is put into
        // the body.
        val json = JSONObject()
            .put("target_id", targetId.toString())
            .put("action", action)
            .put("type", type)
            .put("apply_id", applyId ?: 0)
            .toString()
        // The JSON string is sent as a UTF-8 application/json request body.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        NetworkManager.createService(MomentApi::class.java).applyIntimacyRelation(body)
            .subscribeOn(IoSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBaseBean<Any>> {

                override fun onNext(result: ResponseBaseBean<Any>) {
                    if (result.isSuccess) {
                        // The operate result is posted before the zalvonor event. Observers of
                        // operateResult are notified first.
                        operateResult.postValue(IntimacyApplyOperate(targetId, action))

                        // Only actions 2 and 3 post a ZalvonorDialogSendCpEvent, whose boolean
                        // argument is true for 2 and false for 3. Other actions only update
                        // operateResult.
                        if (action == 2 || action == 3) {
                            val event =
                                ZalvonorDialogSendCpEvent(
                                    1,
                                    action == 2,
                                    targetId = targetId
                                )
                            EventBusHelper.post2(event)
                        }
                    } else {
                        ToastUtils.showTextToast(result.error)
                        errorSignal.postValue(Any())
                    }
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onComplete() {}

                override fun onError(error: Throwable) {
                    ToastUtils.showTextToast(
                        ApiErrorHandler.buildMessage(
                            AppState.context,
                            error
                        )
                    )
                    errorSignal.postValue(Any())
                }
            })
    }

    /**
     * 拔除铭记
     * @param targetId 要处理的用户id
     * @param action 操作类型
     */
    fun sendIntimacyOperate(targetId: String, action: Int,type: Int, applyId: Int?) {
        // Builds the same four body fields as sendApplyOperate, but targetId is non-null and is
        // put in directly.
        val json = JSONObject()
            .put("target_id", targetId)
            .put("type", type)
            .put("action", action)
            .put("apply_id", applyId ?: 0)
            .toString()
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        // This call uses callbacks instead of Rx, so it never shows a ToastUtils toast or posts
        // errorSignal.
        NetworkManager.createService(FriendApi::class.java).cancelIntimacyRelation(body).enqueue(object : ApiResponseCallback<Any>() {
            override fun onSuccess(call: ApiCall<ResponseBaseBean<Any>>, t: Any?) {
                // Posts the same IntimacyApplyOperate shape as sendApplyOperate, so one
                // operateResult observer can serve both methods.
                operateResult.postValue(IntimacyApplyOperate(targetId, action))
            }

            override fun onError(call: ApiCall<ResponseBaseBean<Any>>, errorBean: ApiResult?) {
                // Server-reported errors go to handleApiError, while thrown exceptions go to
                // showException.
                ApiErrorHandler.handleApiError(AppState.context, errorBean)
            }

            override fun onException(call: ApiCall<ResponseBaseBean<Any>>, t: Throwable) {
                ApiErrorHandler.showException(AppState.context, t)
            }
        })
    }
}
