/*
 * Success handler that discards the call and the bean, even a null bean, and reports true. A
 * success that carries no data therefore still counts as true.
 */
package com.cydanix.dranolor.dranolor_api

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 中秋节活动信息请求成功回调处理器
 */
class MidAutumnInfoRequestSuccessHandler(private val callback: (Boolean) -> Unit) : (ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, MidAutumnInfoBean?) -> Unit {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<MidAutumnInfoBean>>,
        bean: MidAutumnInfoBean?
    ) {
        callback.invoke(true)
    }
}
