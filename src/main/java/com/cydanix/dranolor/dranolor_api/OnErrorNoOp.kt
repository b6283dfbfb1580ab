/*
 * Singleton error handler that ApiRequestConfigurer installs as onError, discarding both the call
 * and its ApiResult.
 */
package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

object OnErrorNoOp : (ApiCall<ResponseBaseBean<Any?>>, ApiResult?) -> Unit {
    /**
     * 占位错误回调：不做任何处理。
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, result: ApiResult?) = Unit
}
