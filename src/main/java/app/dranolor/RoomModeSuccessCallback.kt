/*
 * On a successful room-mode reply, passes true and the response data, which may be null, to the
 * caller's callback.
 */
package app.dranolor

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean

class RoomModeSuccessCallback(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<Any>>, Any?) -> Unit {
  override operator fun invoke(call: network.ApiCall<com.alrivio.core.common.api.ResponseBaseBean<kotlin.Any>>, data: Any?): Unit {
    callback?.invoke(true, data)
  }
}
