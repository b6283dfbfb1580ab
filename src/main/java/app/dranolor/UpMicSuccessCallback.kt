/*
 * On a successful up-mic reply, passes true and the returned string to the caller's callback,
 * records a successful upMic API event and "api_up_mic" tracking event for the mic number, then
 * logs a debug line naming the mic number and caller.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ResponseBaseBean

class UpMicSuccessCallback(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val manager: LiveRoomManager,
    private val roomId: String?,
    private val micNum: Int,
    private val caller: String
) : (ApiCall<ResponseBaseBean<String>>, String?) -> Unit {
  override operator fun invoke(call: network.ApiCall<com.alrivio.core.common.api.ResponseBaseBean<kotlin.String>>, data: String?): Unit {
    callback?.invoke(true, data)
    manager.reportApiEvent(roomId ?: "", "upMic", true, "")
    TrackingReporter.reportMicAction(
      action = "api_up_mic",
      mic_num = micNum,
      success = true
    )
    manager.logToDebug("applyMicNum :: success, mic_num=${micNum}, caller=${caller}")
  }
}
