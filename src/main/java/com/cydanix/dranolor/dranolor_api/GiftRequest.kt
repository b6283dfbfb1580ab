/*
 * Adapts API callbacks to one gift callback: success forwards the gift, which may be null, failure
 * sends null, and errors go to GiftApiErrorCallback with the same callback.
 */
package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.data.gift.Gift
import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.dialog.GiftApiErrorCallback

internal class GiftRequest(private val callback: (Gift?) -> Unit) : (ApiCallbacks<Gift>) -> Unit {

    override fun invoke(onDefer: ApiCallbacks<Gift>) {
        onDefer.setOnSuccess { _, gift ->
            callback(gift)
        }
        onDefer.setOnError(GiftApiErrorCallback(callback))
        onDefer.setOnFailure { _, _ ->
            callback(null)
        }
    }
}
