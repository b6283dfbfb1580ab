/*
 * Handles a switch-mic call that fails without a server reply: the manager's
 * handleFailureFromInner receives the caller's callback and the Throwable, then a failed switchMic
 * API event and a failed "api_switch_mic" tracking event are recorded.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ResponseBaseBean

class SwitchMicFailureCallback(
    private val manager: LiveRoomManager,
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val roomId: String?,
    private val targetId: String?,
    private val type: Int
) : (ApiCall<ResponseBaseBean<String>>, Throwable?) -> Unit {
  override operator fun invoke(call: network.ApiCall<com.alrivio.core.common.api.ResponseBaseBean<kotlin.String>>, error: Throwable?): Unit {
    manager.handleFailureFromInner(callback, error)
    // error.toString() turns a null Throwable into the text "null" in both reports.
    manager.reportApiEvent(roomId ?: "", "switchMic", false, error.toString(), "targetId:${targetId} type:${type}")
    TrackingReporter.reportMicAction(
      action = "api_switch_mic",
      target_id = targetId,
      type = type,
      success = false,
      message = error.toString()
    )
  }
}
