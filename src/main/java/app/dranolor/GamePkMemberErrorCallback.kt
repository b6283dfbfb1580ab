/*
 * Handles a transport failure of the game PK member request. It hands the caller's callback and
 * the throwable to LiveRoomManager.handleFailureFromInner and does not invoke the callback itself.
 */
package app.dranolor

import network.ApiCall
import com.alrivio.core.common.api.ResponseBaseBean

class GamePkMemberErrorCallback(
    private val manager: LiveRoomManager,
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<Any>>, Throwable?) -> Unit {

    fun onError(call: ApiCall<ResponseBaseBean<Any>>, e: Throwable?) {
        manager.handleFailureFromInner(callback, e)
    }

    override fun invoke(call: ApiCall<ResponseBaseBean<Any>>, e: Throwable?) {
        onError(call, e)
    }

}
