/*
 * Wires one mute-mic call: invoking it on an ApiCallbacks installs success, error and failure
 * handlers that share the same caller callback, mic index and mic type.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks

class MuteMicRequest(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val micIndex: Int,
    private val micType: Int,
    private val manager: LiveRoomManager
) : (ApiCallbacks<String>) -> Unit {
  override operator fun invoke(request: app.errorhandling.ApiCallbacks<kotlin.String>): Unit {
    request.onSuccess = MuteMicSuccessCallback(callback, micIndex, micType)
    request.onError = MuteMicErrorCallback(callback, micIndex, micType)
    // Only the failure handler takes the manager, so it can route the Throwable through
    // handleFailureFromInner.
    request.onFailure = MuteMicFailureCallback(manager, callback, micIndex, micType)
  }
}
