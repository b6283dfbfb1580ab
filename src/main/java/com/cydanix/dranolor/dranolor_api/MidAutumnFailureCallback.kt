/*
 * Adapts a Boolean result callback to the failure signature of a MidAutumnInfoBean request. The
 * call and throwable are not inspected, so every failure reports false.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

class MidAutumnFailureCallback(
    private val onResult: (Boolean) -> Unit
) : (ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, Throwable?) -> Unit {
    /**
     * 请求失败时回调 false。
     */
    override fun invoke(
        call: ApiCall<ResponseBaseBean<MidAutumnInfoBean>>,
        throwable: Throwable?
    ) = onResult.invoke(false)
}
