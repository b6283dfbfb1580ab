/*
 * Failure handler for the retry wiring: any throwable, including null, becomes false. The
 * exception is neither rethrown nor recorded here.
 */
package com.cydanix.dranolor.dranolor_api

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 中秋节活动信息请求异常回调处理器
 */
class MidAutumnInfoThrowableHandler(private val callback: (Boolean) -> Unit) : (ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, Throwable?) -> Unit {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<MidAutumnInfoBean>>,
        throwable: Throwable?
    ) {
        callback.invoke(false)
    }
}
