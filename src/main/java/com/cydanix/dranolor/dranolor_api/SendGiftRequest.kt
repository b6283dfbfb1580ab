/*
 * Sets the handlers for a send-gift request. On success it posts a GiftSendEvent with the returned
 * data and dispatches true. An error or a failure dispatches false. Each handler dispatches to the
 * callback exactly once.
 */
package com.cydanix.dranolor.dranolor_api

import app.callback.CallbackSlot
import app.errorhandling.ApiCallbacks
import app.event.EventBusHelper
import app.event7.GiftSendEvent
import network.ApiCall
import app.router2.Router
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.GiftSend

internal class SendGiftRequest(private val callback: CallbackSlot<Boolean>) :
    (ApiCallbacks<GiftSend>) -> Unit {
    override fun invoke(apiCallbacks: ApiCallbacks<GiftSend>) {
        apiCallbacks.setOnSuccess { _: ApiCall<ResponseBaseBean<GiftSend>>, data: GiftSend? ->
            EventBusHelper.post2(GiftSendEvent(data))
            this.callback.dispatch(true)
        }
        apiCallbacks.setOnError { _: ApiCall<ResponseBaseBean<GiftSend>>, result: ApiResult? ->
            // 10004: not enough roses, open the purchase dialog
            if (result != null && result.code == 10004) {
                // The purchase dialog is opened before false is dispatched.
                Router.route("/pay/buy_rose_dialog").build()
            }
            this.callback.dispatch(false)
        }
        apiCallbacks.setOnFailure { _: ApiCall<ResponseBaseBean<GiftSend>>, _: Throwable? ->
            this.callback.dispatch(false)
        }
    }
}
