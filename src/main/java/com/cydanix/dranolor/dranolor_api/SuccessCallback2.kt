/*
 * Adapts a plain action into a success handler that ignores the call and the response data.
 */
package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

internal class SuccessCallback2(private val action: () -> Unit) : (ApiCall<ResponseBaseBean<Any?>>, Any?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, data: Any?) {
        action()
    }
}
