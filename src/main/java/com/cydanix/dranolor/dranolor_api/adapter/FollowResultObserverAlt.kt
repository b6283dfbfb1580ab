/*
 * Handles the reply to FollowClickListenerAlt's follow request. On success it hides the clicked
 * view, marks the message as followed with the fixed value 3 and posts a CloseEvent on the event
 * bus.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.common2.AppState
import app.event.EventBusHelper
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import chat.event.CloseEvent
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 关注返回
 */
class FollowResultObserverAlt(
    private val view: View?,
    private val bean: PublicLiveChatMsgBean?
) : Observer<ResponseBaseBean<Int>> {

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        val msg = ApiErrorHandler.buildMessage(AppState.getContext(), e)
        ToastUtils.showTextToast(msg)
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(bean: ResponseBaseBean<Int>) {
        if (bean.isSuccess) {
            view?.visibility = View.GONE
            // The null check guards only the next line, so the followType assignment below runs
            // whether or not a member exists.
            if(null != this.bean?.member)
            this.bean?.member?.follow_type = 3
            this.bean?.followType = 3
            EventBusHelper.post(CloseEvent())
        } else {
            // A failed reply with no error text ends silently.
            bean.error?.let {
                ToastUtils.showTextToast(it)
            }
        }

    }
}
