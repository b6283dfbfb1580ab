/*
 * Attaches the room request's success, API-error and failure handlers to an ApiCallbacks builder,
 * all sharing one nullable callback. On the failure path, the callback receives false with null.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom

class RoomRequest(private val callback: ((Boolean, Any?) -> Unit)?) : (ApiCallbacks<DranoLorRoom>) -> Unit {

    fun defineRequest(request: ApiCallbacks<DranoLorRoom>) {
        request.apply {
            onSuccess = DranoLorRoomSuccessCallback(callback)
            onError = DranoLorRoomApiErrorCallback(callback)
            onFailure = RoomErrorCallback(callback)
        }
    }

    override fun invoke(request: ApiCallbacks<DranoLorRoom>) {
        defineRequest(request)
    }

}
