/*
 * Passes true and the returned room, which may be null, to the callback. If the callback is null,
 * the response goes unused.
 */
package app.dranolor

import network.ApiCall
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.alrivio.core.common.api.ResponseBaseBean

class RoomSuccessHandler(
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function2<ApiCall<ResponseBaseBean<DranoLorRoom>>, DranoLorRoom?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<DranoLorRoom>>, room: DranoLorRoom?) {
        callback?.invoke(true, room)
    }
}
