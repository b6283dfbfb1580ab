/*
 * Reacts to a mute-mic call that failed without a server reply: the caller's callback and the
 * Throwable go to the manager's handleFailureFromInner, then a failed "api_mute_mic" event is
 * tracked.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ResponseBaseBean

class MuteMicFailureCallback(
    private val manager: LiveRoomManager,
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val micIndex: Int,
    private val micType: Int
) : (ApiCall<ResponseBaseBean<String>>, Throwable?) -> Unit {
  override operator fun invoke(call: network.ApiCall<com.alrivio.core.common.api.ResponseBaseBean<kotlin.String>>, error: Throwable?): Unit {
    manager.handleFailureFromInner(callback, error)
    // The message is error.toString(), so a null Throwable is recorded as the text "null".
    TrackingReporter.reportMicAction(
      action = "api_mute_mic",
      mic_num = micIndex,
      type = micType,
      success = false,
      message = error.toString()
    )
  }
}
