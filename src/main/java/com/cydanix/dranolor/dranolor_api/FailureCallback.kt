/*
 * Adapts a plain action into a network failure handler that ignores the call and the throwable.
 */
package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

internal class FailureCallback(private val action: () -> Unit) : (ApiCall<ResponseBaseBean<Any?>>, Throwable?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, failure: Throwable?) {
        action()
    }
}
