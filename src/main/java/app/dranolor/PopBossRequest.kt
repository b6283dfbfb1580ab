/*
 * Registers PopBoss success, error and throwable handlers on the given ApiCallbacks. All three
 * wrap the same nullable caller callback, which receives true with data or false with null.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.bean.PopBossData

// PopBoss请求处理器
class PopBossRequest(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCallbacks<PopBossData>) -> Unit {

    override fun invoke(request: ApiCallbacks<PopBossData>) {
        request.setOnSuccess(PopBossSuccessCallback(callback))
        request.setOnError(PopBossApiErrorCallback(callback))
        request.setOnFailure(PopBossThrowableCallback(callback))
    }
}
