/*
 * Success handler for the retry wiring. It reports true whatever the bean holds, even when it is
 * null, and ignores the call object.
 */
package com.cydanix.dranolor.dranolor_api

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 中秋节活动信息请求成功回调处理器
 */
class MidAutumnInfoSuccessHandler(private val callback: (Boolean) -> Unit) : (ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, MidAutumnInfoBean?) -> Unit {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<MidAutumnInfoBean>>,
        bean: MidAutumnInfoBean?
    ) {
        callback.invoke(true)
    }
}
