/*
 * Adapts a Boolean result callback to the success signature of a MidAutumnInfoBean request. The
 * payload is not inspected, so even a null response reports true.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

class MidAutumnSuccessCallback(
    private val onResult: (Boolean) -> Unit
) : (ApiCall<ResponseBaseBean<MidAutumnInfoBean>>, MidAutumnInfoBean?) -> Unit {
    /**
     * 请求成功时回调 true。
     */
    override fun invoke(
        call: ApiCall<ResponseBaseBean<MidAutumnInfoBean>>,
        response: MidAutumnInfoBean?
    ) = onResult.invoke(true)
}
