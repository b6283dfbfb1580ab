/*
 * onFailure handler that reports false for any throwable, including null, without looking at it.
 * Callers therefore cannot tell this path apart from an error result.
 */
package com.cydanix.dranolor.dranolor_api

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 中秋节活动信息请求异常回调处理器
 */
class MidAutumnInfoRequestThrowableHandler(private val callback: (Boolean) -> Unit) : (ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, Throwable?) -> Unit {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<MidAutumnInfoBean>>,
        throwable: Throwable?
    ) {
        callback.invoke(false)
    }
}
