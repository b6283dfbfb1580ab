/*
 * Handles a server-side error for the lock-mic request. It logs the ApiResult under the manager's
 * tag, reports failure to the caller along with that result, and then records a tracking event.
 */
package app.dranolor

import app.log2.LogFacade
import network.ApiCall
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class LockMicApiErrorCallback(
    private val manager: LiveRoomManager,
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val micIndex: Int,
    private val lockState: Int
) : (ApiCall<ResponseBaseBean<String>>, ApiResult?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<String>>, result: ApiResult?) {
        LogFacade.info(manager.TAG,
            "${"lockMic ::\nresult = "}$result")
        callback?.invoke(false, result)
        // A null result becomes an empty string, so tracking receives a non-null message on this
        // path.
        val errorMessage = result?.error ?: ""
        TrackingReporter.reportMicAction("api_lock_mic", micIndex, null, lockState, false, errorMessage)
    }
}
