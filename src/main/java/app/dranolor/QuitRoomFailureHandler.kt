/*
 * Handles a quit-room request that failed with a throwable. The callback first gets false with the
 * throwable's message, then the manager gets the throwable, and the failure is recorded in the
 * event report and the tracking reporter.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.utils.TrackingReporter
import com.alrivio.core.common.api.ResponseBaseBean

class QuitRoomFailureHandler(
    private val callback: ((Boolean, Any?) -> Unit)?,
    private val manager: LiveRoomManager,
    private val roomId: String?,
    private val source: String?
) : Function2<ApiCall<ResponseBaseBean<String>>, Throwable?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<String>>, throwable: Throwable?) {
        callback?.invoke(false, throwable?.message)
        // Null is passed in place of the callback, which has already been told of the failure on
        // the line above.
        manager.handleFailureFromInner(null, throwable)
        manager.reportApiEvent(roomId.orEmpty(), "quitRoom", false, "${throwable}")
        TrackingReporter.reportQuitRoom(
            isApi = true,
            success = false,
            message = "${throwable}",
            source = source,
            room_id = roomId
        )
    }
}
