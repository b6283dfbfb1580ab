/*
 * Success handler that ignores the call and the data; VoidRequest installs this single shared
 * object as its onSuccess.
 */
package com.cydanix.dranolor.dranolor_api

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * 无返回值处理器
 */
object VoidResponseHandler : (ApiCall<ResponseBaseBean<Any>>, Any?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, data: Any?) {
        // 无操作
    }
}
