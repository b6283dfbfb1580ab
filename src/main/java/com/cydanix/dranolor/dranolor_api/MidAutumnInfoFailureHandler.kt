/*
 * onError handler for the mid-autumn info request. It ignores both the call and the ApiResult and
 * reports false to the wrapped callback, the same outcome the throwable handler gives.
 */
package com.cydanix.dranolor.dranolor_api

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 中秋节活动信息获取失败回调处理器
 */
class MidAutumnInfoFailureHandler(private val callback: (Boolean) -> Unit) : (ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, ApiResult?) -> Unit {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<MidAutumnInfoBean>>,
        result: ApiResult?
    ) {
        callback.invoke(false)
    }
}
