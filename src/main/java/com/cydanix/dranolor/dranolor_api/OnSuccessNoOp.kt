/*
 * Singleton success handler that ApiRequestConfigurer installs as onSuccess, discarding the call
 * and response.
 */
package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

object OnSuccessNoOp : (ApiCall<ResponseBaseBean<Any?>>, Any?) -> Unit {
    /**
     * 占位成功回调：不做任何处理。
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, response: Any?) = Unit
}
