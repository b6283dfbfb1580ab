package api.callbacks

import app.errorhandling.ApiCallbacks

/**
 * Hands the reply's data to the callback on success; failure and error hand on null.
 */
class GenericRequest(private val callback: (Any?) -> Unit) : (ApiCallbacks<Any?>) -> Unit {
    override fun invoke(request: ApiCallbacks<Any?>) {
        request.setOnSuccess { _, data -> callback(data) }
        request.setOnFailure { _, _ -> callback(null) }
        request.setOnError { _, _ -> callback(null) }
    }
}
