/*
 * Maps a network failure on a gift request to onResult(null); the call and the throwable are
 * dropped without being logged.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.Gift

class GiftNetworkErrorCallback(private val onResult: (Gift?) -> Unit) : Function2<ApiCall<ResponseBaseBean<Gift>>, Throwable?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<Gift>>, e: Throwable?) {
        onResult(null)
    }
}
