package com.cydanix.feature.member.delete.view

import network.ApiCall
import network.Callback2
import network.Response2
import app.event.EventBusHelper
import app.event4.ModerationEvent
import com.alrivio.core.common.api.ApiResult

class LogoutCallback : Callback2<ApiResult> {

    override fun onResponse(call: ApiCall<ApiResult>?, response: Response2<ApiResult>?) {
        // The response is forced non-null. ModerationEvent(logout = true) is posted only when the
        // response is successful.
        if (response!!.isSuccessful()) {
            EventBusHelper.post(ModerationEvent(logout = true))
        }
    }

    /**
     * Failures post nothing.
     */
    override fun onFailure(call: ApiCall<ApiResult>?, t: Throwable?) {

    }

}
