/*
 * When a room-mode call fails without a reply, this hands the caller's callback and the Throwable
 * to the manager's handleFailureFromInner and does nothing else.
 */
package app.dranolor

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean

class RoomModeFailureCallback(
    private val manager: LiveRoomManager,
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<Any>>, Throwable?) -> Unit {
  override operator fun invoke(call: network.ApiCall<com.alrivio.core.common.api.ResponseBaseBean<kotlin.Any>>, error: Throwable?): Unit {
    manager.handleFailureFromInner(callback, error)
  }
}
