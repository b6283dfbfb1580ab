/*
 * Handles a down-mic request that ended with an API error result. It logs the result, then passes
 * false and the result to the caller's callback. It then records the failure with the manager's
 * event report, the tracking reporter and the debug log.
 */
package app.dranolor

import app.log2.LogFacade
import network.ApiCall
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter

class DownMicErrorHandler(
    private val manager: LiveRoomManager,
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val roomId: String?,
    private val source: String?,
    private val caller: String?
) : Function2<ApiCall<ResponseBaseBean<String>>, ApiResult?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<String>>, exception: ApiResult?) {
        LogFacade.e(manager.TAG, "exitMic ::\nresult = $exception")
        callback?.invoke(false, exception)
        // A null room id becomes an empty string. A missing result or missing error text is sent
        // as an empty message.
        manager.reportApiEvent(roomId.orEmpty(), "downMic", false, exception?.error ?: "")
        TrackingReporter.reportMicAction(
            action = "api_down_mic",
            target_id = source,
            success = false,
            message = exception?.error ?: ""
        )
        manager.logToDebug("exitMic :: error, code=${exception?.code}, caller=$caller")
    }
}
