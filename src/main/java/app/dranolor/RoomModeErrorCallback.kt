/*
 * Handles an error reply to the room-mode call by logging the ApiResult under the manager's TAG,
 * then reporting false with that result to the caller's callback.
 */
package app.dranolor

import network.ApiCall
import app.log2.LogFacade
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class RoomModeErrorCallback(
    private val manager: LiveRoomManager,
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<Any>>, ApiResult?) -> Unit {
  override operator fun invoke(call: network.ApiCall<com.alrivio.core.common.api.ResponseBaseBean<kotlin.Any>>, result: com.alrivio.core.common.api.ApiResult?): Unit {
    LogFacade.info(manager.TAG, """setRoomMode ::
result = ${result}""")
    callback?.invoke(false, result)
  }
}
