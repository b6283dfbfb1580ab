/*
 * Maps string API responses onto the caller's nullable callback: true with the data on success and
 * false with the result on error, with failures delegated to the manager.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks
import app.log2.LogFacade

internal class StringRequest(
    private val onResult: ((Boolean, Any?) -> Unit)?,
    private val manager: LiveRoomManager
) : (ApiCallbacks<String>) -> Unit {
    override fun invoke(callbacks: ApiCallbacks<String>) = registerCallbacks(callbacks)

    fun registerCallbacks(callbacks: ApiCallbacks<String>) {
        callbacks.onSuccess { _, data -> onResult?.invoke(true, data) }
        // The error is logged under the manager's TAG before onResult is called, even when
        // onResult is null.
        callbacks.onError { _, result ->
            LogFacade.info(
                manager.TAG,
                "handleInvitedJoinRoom ::\nresult = $result"
            )
            onResult?.invoke(false, result)
        }
        callbacks.onFailure { _, e -> manager.handleFailureFromInner(onResult, e) }
    }
}
