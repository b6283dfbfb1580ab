/*
 * Sets only the onSuccess callback of a request, to SilentResponseCallback, which ignores the
 * result.
 */
package com.cydanix.dranolor.dranolor_api.view

import app.errorhandling.ApiCallbacks
import com.alrivio.core.common.api.ApiResult

internal object SilentRequestConfig : Function1<ApiCallbacks<ApiResult>, Unit> {
    override fun invoke(request: ApiCallbacks<ApiResult>) {
        request.onSuccess = SilentResponseCallback
    }
}
