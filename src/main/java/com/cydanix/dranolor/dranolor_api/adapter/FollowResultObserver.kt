/*
 * Receives the server reply to the follow request started by FollowClickListener and applies it to
 * the clicked view and the chat message.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.common2.AppState
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.alrivio.core.common.api.ResponseBaseBean

class FollowResultObserver(
    private val view: View?,
    private val bean: PublicLiveChatMsgBean?
) : Observer<ResponseBaseBean<Int>> {
    override fun onComplete() {}
    /**
     * Stream errors are turned into text by ApiErrorHandler and shown as a toast.
     */
    override fun onError(e: Throwable) {
        val msg = ApiErrorHandler.buildMessage(AppState.getContext(), e)
        ToastUtils.showTextToast(msg)
    }

    override fun onSubscribe(d: Disposable) {}
    override fun onNext(bean: ResponseBaseBean<Int>) {
        if (bean.isSuccess) {
            // On success the clicked view is hidden and the member's follow_type takes the Int the
            // server returned. A failed reply shows a toast only when it carries error text.
            view?.visibility = View.GONE
            this.bean?.member?.follow_type = bean.data
        } else {
            bean.error?.let {
                ToastUtils.showTextToast(it)
            }
        }
    }
}
