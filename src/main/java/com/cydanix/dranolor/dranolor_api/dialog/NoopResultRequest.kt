/*
 * Sets only a do-nothing success handler for an ApiResult request; no error or failure handler is
 * registered here.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.errorhandling.ApiCallbacks
import com.alrivio.core.common.api.ApiResult

internal object NoopResultRequest : Function1<ApiCallbacks<ApiResult>, Unit> {
    override fun invoke(request: ApiCallbacks<ApiResult>) {
        request.onSuccess(NoopResultCallback)
    }
}
