package api.callbacks

import app.errorhandling.ApiCallbacks
import com.cydanix.msg.msg_common.msg.bean.CpTaskInfoBean

/**
 * Success hands on the task info (possibly null); failure and error hand on null.
 */
class CpTaskInfoRequest(private val callback: (CpTaskInfoBean?) -> Unit) : (ApiCallbacks<CpTaskInfoBean>) -> Unit {
    override fun invoke(request: ApiCallbacks<CpTaskInfoBean>) {
        request.setOnSuccess { _, bean -> callback(bean) }
        request.setOnFailure { _, _ -> callback(null) }
        request.setOnError { _, _ -> callback(null) }
    }
}
