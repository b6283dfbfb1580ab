/*
 * Passes the outcome of the invite-mic API call to the caller's nullable (Boolean, Any?) callback
 * and reports every outcome to TrackingReporter under one event name. The class is itself a
 * function that takes ApiCallbacks<String> and registers success, error and failure handlers on
 * it.
 */
package app.dranolor

import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import app.errorhandling.ApiCallbacks
import app.log2.LogFacade

internal class InviteMicRequest(
    private val onResult: ((Boolean, Any?) -> Unit)?,
    private val micIndex: Int,
    private val targetId: Int,
    private val manager: LiveRoomManager
) : (ApiCallbacks<String>) -> Unit {
    /**
     * Calling the instance only registers handlers; the callback and the tracking run later, when
     * one of the handlers fires.
     */
    override fun invoke(callbacks: ApiCallbacks<String>) = registerCallbacks(callbacks)

    fun registerCallbacks(callbacks: ApiCallbacks<String>) {
        // The reporter's third parameter is always left at its default value.
        callbacks.onSuccess { _, data ->
            onResult?.invoke(true, data)
            // This runs after onResult, and it still runs when onResult is null; targetId is
            // reported as the event type.
            TrackingReporter.reportMicAction(
                "api_handle_invite_mic",
                micIndex,
                type = targetId,
                success = true
            )
        }
        callbacks.onError { _, result ->
            LogFacade.info(
                manager.TAG,
                "handleInvitedMic ::\nresult = $result"
            )
            onResult?.invoke(false, result)
            // A null result, or one with no error text, is reported with an empty message.
            TrackingReporter.reportMicAction(
                "api_handle_invite_mic",
                micIndex,
                type = targetId,
                success = false,
                message = result?.error ?: ""
            )
        }
        callbacks.onFailure { _, e ->
            manager.handleFailureFromInner(onResult, e)
            TrackingReporter.reportMicAction(
                "api_handle_invite_mic",
                micIndex,
                type = targetId,
                success = false,
                message = e.toString()
            )
        }
    }
}
