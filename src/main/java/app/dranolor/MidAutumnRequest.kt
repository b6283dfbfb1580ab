/*
 * Attaches success, error and throwable handlers for the mid-autumn info request, each wrapping
 * the same nullable caller callback.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean

// 中秋信息请求处理器
class MidAutumnRequest(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCallbacks<MidAutumnInfoBean>) -> Unit {

    override fun invoke(request: ApiCallbacks<MidAutumnInfoBean>) {
        request.setOnSuccess(MidAutumnInfoSuccessCallback(callback))
        request.setOnError(MidAutumnInfoFailureCallback(callback))
        request.setOnFailure(MidAutumnThrowableCallback(callback))
    }
}
