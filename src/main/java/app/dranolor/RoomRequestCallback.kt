/*
 * Installs the room success, error and failure handlers on an ApiCallbacks object. Only the
 * failure handler needs the manager; the other two use just the callback.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom

class RoomRequestCallback(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val manager: LiveRoomManager
) : Function1<ApiCallbacks<DranoLorRoom>, Unit> {
    override fun invoke(invoke: ApiCallbacks<DranoLorRoom>) {
        invoke.onSuccess = RoomSuccessHandler(callback)
        invoke.onError = RoomErrorHandler(callback)
        invoke.onFailure = RoomFailureHandler(manager, callback)
    }
}
