/*
 * Handles a successful lock-mic response. The caller gets true with the returned string, and a
 * success tracking event is then recorded for the same mic index and lock state with no error
 * message.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ResponseBaseBean

class LockMicSuccessCallback(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val micIndex: Int,
    private val lockState: Int
) : (ApiCall<ResponseBaseBean<String>>, String?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<String>>, result: String?) {
        callback?.invoke(true, result)
        TrackingReporter.reportMicAction("api_lock_mic", micIndex, null, lockState, true, null)
    }
}
