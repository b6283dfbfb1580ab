/*
 * Passes successful response data to the result callback with true; the call argument is not used.
 */
package app.dranolor

import com.alrivio.core.common.api.ResponseBaseBean
import network.ApiCall

internal class ObjectFallbackSuccessCallback(
    private val onResult: ((Boolean, Any?) -> Unit)?
) {
    fun onSuccess(call: ApiCall<ResponseBaseBean<Any?>>, data: Any?) {
        onResult?.invoke(true, data)
    }
}
