/*
 * Handles a down-mic request that failed with a throwable rather than an API result. It hands the
 * callback and the throwable to the manager, then records the failure in the event report, the
 * tracking reporter and the debug log.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ResponseBaseBean

class DownMicFailureHandler(
    private val manager: LiveRoomManager,
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val roomId: String?,
    private val source: String?,
    private val caller: String?
) : Function2<ApiCall<ResponseBaseBean<String>>, Throwable?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<String>>, throwable: Throwable?) {
        manager.handleFailureFromInner(callback, throwable)
        // The throwable is turned into text by string interpolation, so a null throwable gives the
        // text "null".
        manager.reportApiEvent(roomId.orEmpty(), "downMic", false, "${throwable}")
        TrackingReporter.reportMicAction(
            action = "api_down_mic",
            target_id = source,
            success = false,
            message = "${throwable}"
        )
        manager.logToDebug("exitMic :: failure, caller=$caller")
    }
}
