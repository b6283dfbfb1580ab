/*
 * A request block that sets no callbacks, used where a call's response is ignored.
 */
package com.velneto.discover

import app.errorhandling.ApiCallbacks

internal object EmptyRequestHandler : Function1<ApiCallbacks<Any>, Unit> {
    override fun invoke(request: ApiCallbacks<Any>) {
        onRequestResult(request)
    }

    private fun onRequestResult(request: ApiCallbacks<Any>) {}
}
