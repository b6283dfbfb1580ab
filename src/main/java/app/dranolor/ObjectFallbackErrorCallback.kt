/*
 * Reports an API error to the nullable result callback as false plus the ApiResult; the call
 * argument is not used.
 */
package app.dranolor

import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

internal class ObjectFallbackErrorCallback(
    private val onResult: ((Boolean, Any?) -> Unit)?
) {
    fun onError(call: ApiCall<ResponseBaseBean<Any?>>, result: ApiResult?) {
        onResult?.invoke(false, result)
    }
}
