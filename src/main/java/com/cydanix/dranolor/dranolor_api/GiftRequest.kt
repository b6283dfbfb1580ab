package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.data.gift.Gift
import app.errorhandling.ApiCallbacks

/**
 * A transport failure still answers the caller, with null in place of a gift.
 */
internal class GiftRequest(private val callback: (Gift?) -> Unit) : (ApiCallbacks<Gift>) -> Unit {

    override fun invoke(onDefer: ApiCallbacks<Gift>) {
        onDefer.setOnSuccess(GiftResponseCallback(callback))
        onDefer.setOnError(GiftErrorCallback(callback))
        onDefer.setOnFailure { _, _ ->
            callback(null)
        }
    }
}
