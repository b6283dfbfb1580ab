/*
 * Asks the face-auth service whether the user is really authenticated and returns a CallbackSlot
 * at once, before the request completes. The slot later receives true only when the request
 * succeeds with data whose isRealAuth is true. Null data, an error response or a failed request
 * all dispatch false. The route argument is not read.
 */
package app.faceauth

import api.FaceAuthApi as FaceAuthService
import app.callback.CallbackSlot
import app.client.NetworkManager
import app.route.Route2
import com.alrivio.core.common.api.enqueueApi

object FaceAuthChecker {

    /**
     * Optional tracking hook taking a name and a map of parameters.
     */
    var trackFunction: ((String, Map<String, String>) -> Unit)? = null

    fun checkFaceAuth(@Suppress("UNUSED_PARAMETER") requireRoute: Route2): CallbackSlot<Boolean> {
        val slot = CallbackSlot<Boolean>()
        val call = NetworkManager.createService(FaceAuthService::class.java).faceAuth()
        call.enqueueApi {
            onSuccess = { _, data ->
                slot.dispatch(data?.isRealAuth ?: false)
            }
            onError = { _, _ ->
                slot.dispatch(false)
            }
            onFailure = { _, _ ->
                slot.dispatch(false)
            }
        }
        return slot
    }
}
