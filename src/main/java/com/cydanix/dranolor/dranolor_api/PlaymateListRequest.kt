/*
 * Binds the playmate-list request's outcomes to singleton handlers. A returned list goes to
 * PlaymateSuccessHandler, an error result to PlaymateResultHandler and a thrown failure to
 * PlaymateErrorHandler, and the last two change no state.
 */
package com.cydanix.dranolor.dranolor_api

import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.bean.PlaymateUser

object PlaymateListRequest :
    (ApiCallbacks<MutableList<PlaymateUser>?>) -> Unit {
    override fun invoke(p1: ApiCallbacks<MutableList<PlaymateUser>?>) {
        configureRequest(p1)
    }

    private fun configureRequest(request: ApiCallbacks<MutableList<PlaymateUser>?>) {
        request.onSuccess = PlaymateSuccessHandler
        request.onError = PlaymateResultHandler
        request.onFailure = PlaymateErrorHandler
    }
}
