/*
 * Turns an API-level error for the token request into false for the callback. The ApiResult is
 * forwarded as the data, so the caller can examine the error.
 */
package app.dranolor

import network.ApiCall
import com.quararo.cydanix.dranolor.common.bean.DranoLorToken
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class TokenApiErrorCallback(private val callback: ((Boolean, Any?) -> Unit)?) :
    (ApiCall<ResponseBaseBean<DranoLorToken>>, ApiResult?) -> Unit {

    fun onApiError(call: ApiCall<ResponseBaseBean<DranoLorToken>>, result: ApiResult?) {
        callback?.invoke(false, result)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<DranoLorToken>>, result: ApiResult?) {
        onApiError(call, result)
    }

}
