/*
 * Handles a successful down-mic response by passing true and the returned string to the callback.
 * It then reports success to the manager's event report, the tracking reporter and the debug log.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ResponseBaseBean

class DownMicSuccessHandler(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val manager: LiveRoomManager,
    private val roomId: String?,
    private val source: String?,
    private val caller: String?
) : Function2<ApiCall<ResponseBaseBean<String>>, String?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<String>>, t: String?) {
        callback?.invoke(true, t)
        // Success is reported with an empty message, and a null room id becomes an empty string.
        manager.reportApiEvent(roomId.orEmpty(), "downMic", true, "")
        TrackingReporter.reportMicAction(
            action = "api_down_mic",
            target_id = source,
            success = true
        )
        manager.logToDebug("exitMic :: success, caller=$caller")
    }
}
