/*
 * Installs the switch-mic success, error and failure handlers on an ApiCallbacks, handing each the
 * same caller callback, manager, room id, target id and type, so every outcome is reported with
 * identical context.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks

class SwitchMicRequest(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val manager: LiveRoomManager,
    private val roomId: String?,
    private val targetId: String?,
    private val type: Int
) : (ApiCallbacks<String>) -> Unit {
  override operator fun invoke(request: app.errorhandling.ApiCallbacks<kotlin.String>): Unit {
    request.onSuccess = SwitchMicSuccessCallback(callback, manager, roomId, targetId, type)
    request.onError = SwitchMicErrorCallback(manager, callback, roomId, targetId, type)
    request.onFailure = SwitchMicFailureCallback(manager, callback, roomId, targetId, type)
  }
}
