/*
 * Sets up an API call so that only its success is handled, by the apply-request success object;
 * failure and error handlers are left untouched.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.errorhandling.ApiCallbacks
import com.alrivio.core.common.api.ApiResult

object PublicLiveTopMenuDialogApplyRequest : (ApiCallbacks<ApiResult>) -> Unit {
    override fun invoke(request: ApiCallbacks<ApiResult>) {
        request.onSuccess = PublicLiveTopMenuDialogApplyRequestSuccess
    }
}
