/*
 * Maps room-message responses onto the caller's nullable callback: true with the DranoLorRoomMsg
 * on success, false with the result on error.
 */
package app.dranolor

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import app.errorhandling.ApiCallbacks

internal class RoomMsgRequest(
    private val onResult: ((Boolean, Any?) -> Unit)?,
    private val manager: LiveRoomManager
) : (ApiCallbacks<DranoLorRoomMsg>) -> Unit {
    override fun invoke(callbacks: ApiCallbacks<DranoLorRoomMsg>) = registerCallbacks(callbacks)

    fun registerCallbacks(callbacks: ApiCallbacks<DranoLorRoomMsg>) {
        callbacks.onSuccess { _, data -> onResult?.invoke(true, data) }
        callbacks.onError { _, result -> onResult?.invoke(false, result) }
        // On failure, onResult goes to the manager, so the caller's view of a failure depends on
        // handleFailureFromInner.
        callbacks.onFailure { _, e -> manager.handleFailureFromInner(onResult, e) }
    }
}
