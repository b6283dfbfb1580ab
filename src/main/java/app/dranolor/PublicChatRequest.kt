/*
 * Attaches the public chat success, API-error and failure handlers to an ApiCallbacks builder. It
 * assigns the properties directly rather than through apply, which has the same effect. The
 * manager is used only by the two error handlers.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean

class PublicChatRequest(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val manager: LiveRoomManager
) : (ApiCallbacks<PublicLiveChatMsgBean>) -> Unit {

    fun defineRequest(request: ApiCallbacks<PublicLiveChatMsgBean>) {
        request.onSuccess = PublicChatSuccessCallback(callback)
        request.onError = PublicChatApiErrorCallback(manager, callback)
        request.onFailure = PublicChatErrorCallback(manager, callback)
    }

    override fun invoke(request: ApiCallbacks<PublicLiveChatMsgBean>) {
        defineRequest(request)
    }

}
