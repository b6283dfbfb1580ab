/*
 * Handles an error reply to the up-mic call: it logs the ApiResult under the applyOrCancelMic
 * label, reports false with the result to the caller, records a failed upMic API event and a
 * failed "api_up_mic" tracking event, then writes a debug line.
 */
package app.dranolor

import network.ApiCall
import app.log2.LogFacade
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class UpMicErrorCallback(
    private val manager: LiveRoomManager,
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val roomId: String?,
    private val micNum: Int,
    private val caller: String
) : (ApiCall<ResponseBaseBean<String>>, ApiResult?) -> Unit {
  override operator fun invoke(call: network.ApiCall<com.alrivio.core.common.api.ResponseBaseBean<kotlin.String>>, result: com.alrivio.core.common.api.ApiResult?): Unit {
    LogFacade.info(manager.TAG, """applyOrCancelMic ::
result = ${result}""")
    callback?.invoke(false, result)
    manager.reportApiEvent(roomId ?: "", "upMic", false, result?.error ?: "")
    TrackingReporter.reportMicAction(
      action = "api_up_mic",
      mic_num = micNum,
      success = false,
      message = result?.error ?: ""
    )
    // The code is read with a safe call, so a null result prints code=null, e.g. "mic_num=2,
    // code=null" followed by the caller string.
    manager.logToDebug("applyMicNum :: error, mic_num=${micNum}, code=${result?.code}, caller=${caller}")
  }
}
