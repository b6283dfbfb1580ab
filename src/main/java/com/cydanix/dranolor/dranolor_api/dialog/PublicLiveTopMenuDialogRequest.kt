/*
 * Gives a generic request success, error and failure handlers, all three with empty bodies.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.errorhandling.ApiCallbacks

object PublicLiveTopMenuDialogRequest : (ApiCallbacks<Any>) -> Unit {
    override fun invoke(request: ApiCallbacks<Any>) {
        request.onSuccess = PublicLiveTopMenuDialogRequestSuccess
        request.onError = PublicLiveTopMenuDialogRequestSuccessResult
        request.onFailure = PublicLiveTopMenuDialogRequestFailure
    }
}
