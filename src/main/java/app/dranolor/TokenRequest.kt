/*
 * Installs the token request's success, API-error and failure handlers on an ApiCallbacks builder.
 * All three share one nullable callback, and only the failure handler uses the room manager.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks
import com.quararo.cydanix.dranolor.common.bean.DranoLorToken

class TokenRequest(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val manager: LiveRoomManager
) : (ApiCallbacks<DranoLorToken>) -> Unit {

    fun defineRequest(request: ApiCallbacks<DranoLorToken>) {
        request.apply {
            onSuccess = TokenSuccessCallback(callback)
            onError = TokenApiErrorCallback(callback)
            onFailure = TokenErrorCallback(manager, callback)
        }
    }

    override fun invoke(request: ApiCallbacks<DranoLorToken>) {
        defineRequest(request)
    }

}
