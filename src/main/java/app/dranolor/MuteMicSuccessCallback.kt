/*
 * Handles a successful mute-mic call in a fixed order. The callback receives true and the response
 * string first. A mode-dependent toast is then posted to the main thread, and the action is
 * reported with its mic index and mode.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ResponseBaseBean
import app.queue.ThreadUtils

class MuteMicSuccessCallback(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val micIndex: Int,
    private val micMode: Int
) : (ApiCall<ResponseBaseBean<String>>, String?) -> Unit {

    fun onSuccess(call: ApiCall<ResponseBaseBean<kotlin.String>>, s: String?) {
        callback?.invoke(true, s)
        // ToastRunnable shows text only for micMode 1 or 2; any other mode posts a block that does
        // nothing.
        ThreadUtils.runOnMain(block = ToastRunnable(micMode))
        TrackingReporter.reportMicAction("api_mute_mic", micIndex, type = micMode, success = true)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<String>>, s: String?) {
        onSuccess(call, s)
    }

}
