/*
 * Registers do-nothing success, error and failure handlers, so the request's outcome is ignored in
 * every case.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.errorhandling.ApiCallbacks

internal object NoopRequest : Function1<ApiCallbacks<Any>, Unit> {
    override fun invoke(request: ApiCallbacks<Any>) {
        request.onSuccess(NoopObjectCallback)
        request.onError(NoopApiResultCallback)
        request.onFailure(NoopErrorCallback)
    }
}
