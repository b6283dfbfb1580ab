/*
 * Installs the game PK member request's success, API-error and failure handlers on an ApiCallbacks
 * builder. All three share one nullable callback, and the manager supplies the log tag and the
 * failure handling.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks

class GamePkMemberRequest(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val manager: LiveRoomManager
) : (ApiCallbacks<Any>) -> Unit {

    fun defineRequest(request: ApiCallbacks<Any>) {
        request.apply {
            onSuccess = GamePkMemberSuccessCallback(callback)
            onError = GamePkMemberApiErrorCallback(manager, callback)
            onFailure = GamePkMemberErrorCallback(manager, callback)
        }
    }

    override fun invoke(request: ApiCallbacks<Any>) {
        defineRequest(request)
    }

}
