package api.callbacks

import app.errorhandling.ApiCallbacks

/**
 * Invitation into a room: true once the server accepted it, false on failure or API error.
 */
class SwitchStatusRequest(private val callback: (Boolean) -> Unit) : (ApiCallbacks<Any>) -> Unit {
    override fun invoke(request: ApiCallbacks<Any>) {
        request.setOnSuccess { _, _ -> callback(true) }
        request.setOnFailure { _, _ -> callback(false) }
        request.setOnError { _, _ -> callback(false) }
    }
}
