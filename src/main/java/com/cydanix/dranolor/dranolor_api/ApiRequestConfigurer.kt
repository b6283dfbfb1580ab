/*
 * Acts as a ready-made (ApiCallbacks<Any?>) -> Unit configuration block that makes a request
 * ignore every outcome.
 */
package com.cydanix.dranolor.dranolor_api

import app.errorhandling.ApiCallbacks

object ApiRequestConfigurer : (ApiCallbacks<Any?>) -> Unit {
    /**
     * 将 success/failure/error 三个回调都设置为空操作。
     */
    override fun invoke(request: ApiCallbacks<Any?>) {
        request.onSuccess(OnSuccessNoOp)
        request.onFailure(OnFailureNoOp)
        request.onError(OnErrorNoOp)
    }
}
