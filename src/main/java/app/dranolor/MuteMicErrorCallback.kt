/*
 * Reports a server error reply to the mute-mic call: the caller's callback gets false with the raw
 * ApiResult, then a failed "api_mute_mic" tracking event is sent with the mic index and type.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class MuteMicErrorCallback(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val micIndex: Int,
    private val micType: Int
) : (ApiCall<ResponseBaseBean<String>>, ApiResult?) -> Unit {
  override operator fun invoke(call: network.ApiCall<com.alrivio.core.common.api.ResponseBaseBean<kotlin.String>>, result: com.alrivio.core.common.api.ApiResult?): Unit {
    callback?.invoke(false, result)
    // A null result or a null error field becomes an empty message rather than a null one.
    TrackingReporter.reportMicAction(
      action = "api_mute_mic",
      mic_num = micIndex,
      type = micType,
      success = false,
      message = result?.error ?: ""
    )
  }
}
