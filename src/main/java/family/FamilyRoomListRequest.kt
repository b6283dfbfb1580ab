/*
 * Attaches handlers to a room list request, turning each outcome into a flag and payload for one
 * shared callback.
 */
package family

import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyRoomListWrapper

class FamilyRoomListRequest(private val callback: (Boolean, Any?) -> Unit) : (ApiCallbacks<FamilyRoomListWrapper>) -> Unit {
    override fun invoke(request: ApiCallbacks<FamilyRoomListWrapper>) {
        bindRequest(request)
    }

    fun bindRequest(request: ApiCallbacks<FamilyRoomListWrapper>) {
        // The wrapper goes through untouched, so the caller has to cast the payload from Any? back
        // to the wrapper type.
        request.setOnSuccess { call, wrapper ->
            callback(true, wrapper)
        }
        // No detail from the failure reaches the callback.
        request.setOnFailure { call, e ->
            callback(false, null)
        }
        request.setOnError { call, result ->
            callback(false, null)
        }
    }
}
