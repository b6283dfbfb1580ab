/*
 * Handles the account logout response: when the HTTP response is successful it posts a
 * ModerationEvent with logout set to the event bus; other responses and failures post nothing.
 */
package com.cydanix.feature.member.delete.view

import network.ApiCall
import retrofit2.Callback
import retrofit2.Response
import app.event.EventBusHelper
import app.event4.ModerationEvent
import com.alrivio.core.common.api.ApiResult

class LogoutCallback : Callback<ApiResult> {

    override fun onResponse(call: ApiCall<ApiResult>?, response: Response<ApiResult>?) {
        if (response!!.isSuccessful()) {
            EventBusHelper.post(ModerationEvent(logout = true))
        }
    }

    override fun onFailure(call: ApiCall<ApiResult>?, t: Throwable?) {

    }

}
