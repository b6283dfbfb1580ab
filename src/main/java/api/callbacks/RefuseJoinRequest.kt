package api.callbacks

import app.errorhandling.ApiCallbacks

/**
 * Refusing a group join: true on success, false on failure or API error.
 */
class RefuseJoinRequest(private val callback: (Boolean) -> Unit) : (ApiCallbacks<Any>) -> Unit {
    override fun invoke(request: ApiCallbacks<Any>) {
        request.setOnSuccess { _, _ -> callback(true) }
        request.setOnFailure { _, _ -> callback(false) }
        request.setOnError { _, _ -> callback(false) }
    }
}
