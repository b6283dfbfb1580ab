/*
 * Singleton failure handler that ApiRequestConfigurer installs as onFailure, discarding the call
 * and any Throwable.
 */
package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

object OnFailureNoOp : (ApiCall<ResponseBaseBean<Any?>>, Throwable?) -> Unit {
    /**
     * 占位失败回调：不做任何处理。
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<Any?>>, throwable: Throwable?) = Unit
}
