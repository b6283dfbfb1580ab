/*
 * Reports a successful game PK member request by passing true and the raw response data to the
 * callback. When the callback is null, nothing happens.
 */
package app.dranolor

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean

class GamePkMemberSuccessCallback(private val callback: ((Boolean, Any?) -> Unit)?) :
    (ApiCall<ResponseBaseBean<Any>>, Any?) -> Unit {

    fun onSuccess(call: ApiCall<ResponseBaseBean<Any>>, data: Any?) {
        callback?.invoke(true, data)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, data: Any?) {
        onSuccess(call, data)
    }

}
