/*
 * Forwards a successful room response to the shared callback as true plus the DranoLorRoom, which
 * may itself be null; the call object is ignored.
 */
package app.dranolor

import network.ApiCall
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.alrivio.core.common.api.ResponseBaseBean

// 好友直播间成功回调
class DranoLorRoomSuccessCallback(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<DranoLorRoom>>, DranoLorRoom?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<DranoLorRoom>>, data: DranoLorRoom?) {
        callback?.invoke(true, data)
    }
}
