/*
 * Handles an error reply to the switch-mic call in four steps: log the ApiResult under the
 * manager's TAG, report false with that result to the caller, record a failed switchMic API event,
 * then send a failed "api_switch_mic" tracking event.
 */
package app.dranolor

import network.ApiCall
import app.log2.LogFacade
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class SwitchMicErrorCallback(
    private val manager: LiveRoomManager,
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val roomId: String?,
    private val targetId: String?,
    private val type: Int
) : (ApiCall<ResponseBaseBean<String>>, ApiResult?) -> Unit {
  override operator fun invoke(call: network.ApiCall<com.alrivio.core.common.api.ResponseBaseBean<kotlin.String>>, result: com.alrivio.core.common.api.ApiResult?): Unit {
    LogFacade.info(manager.TAG, """switchMic ::
result = ${result}""")
    callback?.invoke(false, result)
    // A null roomId is sent as an empty string, and the extra text carries target and type, e.g.
    // targetId 42 and type 1 give "targetId:42 type:1".
    manager.reportApiEvent(roomId ?: "", "switchMic", false, result?.error ?: "", "targetId:${targetId} type:${type}")
    TrackingReporter.reportMicAction(
      action = "api_switch_mic",
      target_id = targetId,
      type = type,
      success = false,
      message = result?.error ?: ""
    )
  }
}
