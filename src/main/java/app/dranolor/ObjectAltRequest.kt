/*
 * Passes an untyped API response to the caller's nullable result callback: true with the data on
 * success, and false with the result on error.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks

internal class ObjectAltRequest(
    private val onResult: ((Boolean, Any?) -> Unit)?,
    private val manager: LiveRoomManager
) : (ApiCallbacks<Any>) -> Unit {
    override fun invoke(callbacks: ApiCallbacks<Any>) = registerCallbacks(callbacks)

    fun registerCallbacks(callbacks: ApiCallbacks<Any>) {
        callbacks.onSuccess { _, data ->
            onResult?.invoke(true, data)
        }
        callbacks.onError { _, result ->
            onResult?.invoke(false, result)
        }
        // Failures go to the manager together with onResult, and the manager decides what the
        // caller receives.
        callbacks.onFailure { _, e ->
            manager.handleFailureFromInner(onResult, e)
        }
    }
}
