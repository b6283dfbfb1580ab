/*
 * Turns an API-level error on a gift request into onResult(null), so the caller sees that failure
 * the same way as a missing gift.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.Gift

class GiftApiErrorCallback(private val onResult: (Gift?) -> Unit) : Function2<ApiCall<ResponseBaseBean<Gift>>, ApiResult?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<Gift>>, result: ApiResult?) {
        onResult(null)
    }
}
