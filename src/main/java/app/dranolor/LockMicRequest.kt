/*
 * Wires the three outcomes of a lock-mic call onto the given ApiCallbacks. Each handler gets the
 * same caller callback, mic index and lock state, so the tracked action matches the result the
 * caller sees.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks

class LockMicRequest(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val micIndex: Int,
    private val lockState: Int,
    private val manager: LiveRoomManager
) : (ApiCallbacks<String>) -> Unit {

    override fun invoke(apiCallbacks: ApiCallbacks<String>) {
        apiCallbacks.setOnSuccess(LockMicSuccessCallback(callback, micIndex, lockState))
        apiCallbacks.setOnError(LockMicApiErrorCallback(manager, callback, micIndex, lockState))
        apiCallbacks.setOnFailure(LockMicThrowableCallback(manager, callback, micIndex, lockState))
    }
}
