/*
 * Registers handlers for a chat message request: successes and Throwable failures are ignored,
 * while ApiResult errors are logged.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.errorhandling.ApiCallbacks

internal object ChatMessageRequest : Function1<ApiCallbacks<Any>, Unit> {
    override fun invoke(request: ApiCallbacks<Any>) {
        request.onSuccess(SilentObjectCallback)
        request.onError(LogChatResultCallback)
        request.onFailure(SilentErrorCallback)
    }
}
