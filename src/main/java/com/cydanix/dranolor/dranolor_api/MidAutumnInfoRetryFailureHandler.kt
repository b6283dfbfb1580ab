/*
 * Error handler wired in by MidAutumnInfoRetryRequest. Like the first request's error handler, it
 * ignores the ApiResult and reports false, so both request paths give the same Boolean outcomes.
 */
package com.cydanix.dranolor.dranolor_api

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 中秋节活动信息请求失败回调处理器
 */
class MidAutumnInfoRetryFailureHandler(private val callback: (Boolean) -> Unit) : (ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, ApiResult?) -> Unit {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<MidAutumnInfoBean>>,
        result: ApiResult?
    ) {
        callback.invoke(false)
    }
}
