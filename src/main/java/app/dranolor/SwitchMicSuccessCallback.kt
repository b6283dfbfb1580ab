/*
 * On a successful switch-mic reply, first passes true and the returned string to the caller's
 * callback, then records a successful switchMic API event with an empty error text and a
 * successful "api_switch_mic" tracking event carrying no message.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ResponseBaseBean

class SwitchMicSuccessCallback(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val manager: LiveRoomManager,
    private val roomId: String?,
    private val targetId: String?,
    private val type: Int
) : (ApiCall<ResponseBaseBean<String>>, String?) -> Unit {
  override operator fun invoke(call: network.ApiCall<com.alrivio.core.common.api.ResponseBaseBean<kotlin.String>>, data: String?): Unit {
    callback?.invoke(true, data)
    manager.reportApiEvent(roomId ?: "", "switchMic", true, "", "targetId:${targetId} type:${type}")
    TrackingReporter.reportMicAction(
      action = "api_switch_mic",
      target_id = targetId,
      type = type,
      success = true
    )
  }
}
