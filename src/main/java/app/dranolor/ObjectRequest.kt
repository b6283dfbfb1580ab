package app.dranolor

import app.errorhandling.ApiCallbacks

internal class ObjectRequest(
    private val onResult: ((Boolean, Any?) -> Unit)?,
    private val manager: LiveRoomManager
) {
    /**
     * Success passes true with the data, and a server error passes false. onResult may be null.
     */
    fun registerCallbacks(callbacks: ApiCallbacks<Any>) {
        callbacks.onSuccess { _, data -> onResult?.invoke(true, data) }
        callbacks.onError { _, result -> onResult?.invoke(false, result) }
        callbacks.onFailure { _, e -> LiveRoomManager.handleFailureFromInner(manager, onResult, e) }
    }
}
