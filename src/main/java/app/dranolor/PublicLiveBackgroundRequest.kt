/*
 * Sets up the handlers for the public live background request. Success and API errors go straight
 * to the caller callback, while throwables need the manager, so only that handler receives it.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBackgroundResult

// 公开直播背景请求处理器
class PublicLiveBackgroundRequest(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val manager: LiveRoomManager
) : (ApiCallbacks<PublicLiveBackgroundResult>) -> Unit {

    override fun invoke(request: ApiCallbacks<PublicLiveBackgroundResult>) {
        request.setOnSuccess(PublicLiveBackgroundSuccessCallback(callback))
        request.setOnError(PublicLiveBackgroundApiErrorCallback(callback))
        request.setOnFailure(PublicLiveBackgroundThrowableCallback(manager, callback))
    }
}
