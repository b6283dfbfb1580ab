/*
 * Retrofit callback for a follow request. A body code of 0 marks the member followed, hides the
 * view and posts stop then close events. Any other code, or a missing body, toasts the body's
 * error. A transport failure toasts a localized failure message.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.widget.TextView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.locale2.LocaleManager
import chat.event.CloseEvent
import chat.event.StopEvent
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.member.Member

internal class FollowCallback(
    val member: Member,
    val view: TextView
) : Callback<ResponseBaseBean<Int>> {

    override fun onResponse(
        call: Call<ResponseBaseBean<Int>>,
        response: Response<ResponseBaseBean<Int>>
    ) {
        if (response.body()?.code == 0) {
            member.follow_type = 1
            ViewUtils.hide(view)
            EventBusHelper.postSync(StopEvent())
            EventBusHelper.postSync(CloseEvent())
        } else {
            // With no body, the toast is handed null.
            ToastUtils.showToast(response.body()?.error)
        }
    }

    override fun onFailure(call: Call<ResponseBaseBean<Int>>, t: Throwable) {
        ToastUtils.showToast(LocaleManager.getString(StringRes2.follow_request_failed))
    }
}
