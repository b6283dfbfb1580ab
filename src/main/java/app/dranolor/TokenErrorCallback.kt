/*
 * Handles a transport failure of the token request in two steps. First the manager receives the
 * callback and the error through handleFailureFromInner; then the callback is invoked directly
 * with false and null.
 */
package app.dranolor

import network.ApiCall
import com.quararo.cydanix.dranolor.common.bean.DranoLorToken
import com.alrivio.core.common.api.ResponseBaseBean

class TokenErrorCallback(
    private val manager: LiveRoomManager,
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<DranoLorToken>>, Throwable?) -> Unit {

    fun onError(call: ApiCall<ResponseBaseBean<DranoLorToken>>, e: Throwable?) {
        manager.handleFailureFromInner(callback, e)
        callback?.invoke(false, null)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<DranoLorToken>>, e: Throwable?) {
        onError(call, e)
    }

}
