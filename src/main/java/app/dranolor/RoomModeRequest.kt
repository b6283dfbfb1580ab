/*
 * Installs the three room-mode handlers on an ApiCallbacks; the error and failure handlers also
 * get the manager, for its log TAG and its failure routing.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks

class RoomModeRequest(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val manager: LiveRoomManager
) : (ApiCallbacks<Any>) -> Unit {
  override operator fun invoke(request: app.errorhandling.ApiCallbacks<kotlin.Any>): Unit {
    request.onSuccess = RoomModeSuccessCallback(callback)
    request.onError = RoomModeErrorCallback(manager, callback)
    request.onFailure = RoomModeFailureCallback(manager, callback)
  }
}
