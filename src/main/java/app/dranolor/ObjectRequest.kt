/*
 * Maps each ApiCallbacks outcome onto a nullable (Boolean, Any?) callback: true with the data on
 * success, false with the result on error, and failures handed to the manager.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks

internal class ObjectRequest(
    private val onResult: ((Boolean, Any?) -> Unit)?,
    private val manager: LiveRoomManager
) : (ApiCallbacks<Any>) -> Unit {
    override fun invoke(callbacks: ApiCallbacks<Any>) = registerCallbacks(callbacks)

    fun registerCallbacks(callbacks: ApiCallbacks<Any>) {
        callbacks.onSuccess { _, data -> onResult?.invoke(true, data) }
        callbacks.onError { _, result -> onResult?.invoke(false, result) }
        callbacks.onFailure { _, e -> manager.handleFailureFromInner(onResult, e) }
    }
}
