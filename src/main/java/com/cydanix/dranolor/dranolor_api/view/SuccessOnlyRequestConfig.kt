/*
 * Sets only the onSuccess callback of a request, to NoOpResponseCallback, so a successful response
 * triggers nothing here.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.alrivio.core.common.api.ApiResult
import app.errorhandling.ApiCallbacks

internal object SuccessOnlyRequestConfig : Function1<ApiCallbacks<ApiResult>, Unit> {
    override fun invoke(request: ApiCallbacks<ApiResult>) {
        request.onSuccess = NoOpResponseCallback
    }
}
