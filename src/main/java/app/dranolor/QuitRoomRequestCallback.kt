/*
 * Fills an ApiCallbacks object for the quit-room request. Success goes to the manager's nested
 * QuitRoomSuccessCallback, error goes to QuitRoomApiErrorCallback, and failure goes to
 * QuitRoomFailureHandler. All three are built from the same callback, manager and room id.
 */
package app.dranolor

import app.dranolor.LiveRoomManager.QuitRoomApiErrorCallback
import app.dranolor.LiveRoomManager.QuitRoomSuccessCallback
import app.errorhandling.ApiCallbacks

class QuitRoomRequestCallback(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val manager: LiveRoomManager,
    private val roomId: String?,
    private val source: String?
) : Function1<ApiCallbacks<String>, Unit> {
    override fun invoke(invoke: ApiCallbacks<String>) {
        // The nested callbacks take the source value under the name reason, while the failure
        // handler keeps the name source; it is the same value.
        invoke.onSuccess =
            QuitRoomSuccessCallback(
                callback = callback,
                manager = manager,
                roomId = roomId,
                reason = source
            )
        invoke.onError =
            QuitRoomApiErrorCallback(
                manager = manager,
                callback = callback,
                roomId = roomId,
                reason = source
            )
        invoke.onFailure =
            QuitRoomFailureHandler(
                callback = callback,
                manager = manager,
                roomId = roomId,
                source = source
            )
    }
}
