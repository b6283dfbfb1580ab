/*
 * Callback setup for requests whose result is ignored. It assigns only onSuccess and leaves the
 * failure and error slots unchanged.
 */
package com.cydanix.dranolor.dranolor_api

import app.errorhandling.ApiCallbacks

/**
 * void类型请求处理器
 */
object VoidRequest : (ApiCallbacks<Any>) -> Unit {
    override fun invoke(api: ApiCallbacks<Any>) {
        api.onSuccess = VoidResponseHandler
    }
}
