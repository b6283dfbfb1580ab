/*
 * Fills an ApiCallbacks object for the down-mic request with its success, error and failure
 * handlers. Each handler is built from the same callback, manager, room id, source and caller, so
 * all three outcomes report against the same request.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks

class DownMicRequestCallback(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val manager: LiveRoomManager,
    private val roomId: String?,
    private val source: String?,
    private val caller: String?
) : Function1<ApiCallbacks<String>, Unit> {
    /**
     * The caller value is passed only so that each handler can name it in its debug log line.
     */
    override fun invoke(invoke: ApiCallbacks<String>) {
        invoke.onSuccess =
            DownMicSuccessHandler(
                callback = callback,
                manager = manager,
                roomId = roomId,
                source = source,
                caller = caller
            )
        invoke.onError =
            DownMicErrorHandler(
                manager = manager,
                callback = callback,
                roomId = roomId,
                source = source,
                caller = caller
            )
        invoke.onFailure =
            DownMicFailureHandler(
                manager = manager,
                callback = callback,
                roomId = roomId,
                source = source,
                caller = caller
            )
    }
}
