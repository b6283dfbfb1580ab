/*
 * Adapts a plain action into an API error handler: the call and the ApiResult are ignored and only
 * the action runs.
 */
package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

internal class ApiErrorCallback(private val action: () -> Unit) : (ApiCall<ResponseBaseBean<Any?>>, ApiResult?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, result: ApiResult?) {
        action()
    }
}
