/*
 * Does not call the callback itself, unlike the room error and success handlers. It hands the
 * callback and the throwable to the manager instead.
 */
package app.dranolor

import network.ApiCall
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.alrivio.core.common.api.ResponseBaseBean

class RoomFailureHandler(
    private val manager: LiveRoomManager,
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function2<ApiCall<ResponseBaseBean<DranoLorRoom>>, Throwable?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<DranoLorRoom>>, throwable: Throwable?) {
        manager.handleFailureFromInner(callback, throwable)
    }
}
