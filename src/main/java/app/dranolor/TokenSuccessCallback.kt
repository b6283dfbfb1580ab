/*
 * Reports a successful token request by passing true and the DranoLorToken, which may be null, to
 * the callback. When the callback is null, nothing happens.
 */
package app.dranolor

import network.ApiCall
import com.quararo.cydanix.dranolor.common.bean.DranoLorToken
import com.alrivio.core.common.api.ResponseBaseBean

class TokenSuccessCallback(private val callback: ((Boolean, Any?) -> Unit)?) :
    (ApiCall<ResponseBaseBean<DranoLorToken>>, DranoLorToken?) -> Unit {

    fun onSuccess(call: ApiCall<ResponseBaseBean<DranoLorToken>>, token: DranoLorToken?) {
        callback?.invoke(true, token)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<DranoLorToken>>, token: DranoLorToken?) {
        onSuccess(call, token)
    }

}
