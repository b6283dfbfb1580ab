/*
 * Handles a throwable from the lock-mic call by passing the caller callback and the throwable to
 * the manager's failure handling, instead of invoking the callback here.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ResponseBaseBean

class LockMicThrowableCallback(
    private val manager: LiveRoomManager,
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val micIndex: Int,
    private val lockState: Int
) : (ApiCall<ResponseBaseBean<String>>, Throwable?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<String>>, throwable: Throwable?) {
        manager.handleFailureFromInner(callback, throwable)
        // The throwable is turned into a string for tracking, so a null throwable is reported as
        // the text "null".
        TrackingReporter.reportMicAction("api_lock_mic", micIndex, null, lockState, false, "$throwable")
    }
}
