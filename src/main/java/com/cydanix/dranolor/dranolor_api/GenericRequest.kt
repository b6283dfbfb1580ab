/*
 * Builds ApiCallbacks in which success, error and failure all run the same action, so the caller
 * reacts once however the request ends.
 */
package com.cydanix.dranolor.dranolor_api

import app.errorhandling.ApiCallbacks

internal class GenericRequest(private val action: () -> Unit) : (ApiCallbacks<Any?>) -> Unit {
    override fun invoke(configure: ApiCallbacks<Any?>) {
        configure.setOnSuccess(SuccessCallback2(action))
        configure.setOnError(ApiErrorCallback(action))
        configure.setOnFailure(FailureCallback(action))
    }
}
