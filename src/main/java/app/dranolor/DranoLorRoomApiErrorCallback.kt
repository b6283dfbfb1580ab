/*
 * Adapts an API error for the room request into the shared two-argument callback: the caller gets
 * false with null data, and the ApiResult is dropped.
 */
package app.dranolor

import network.ApiCall
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

// 好友直播间API错误回调
class DranoLorRoomApiErrorCallback(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (ApiCall<ResponseBaseBean<DranoLorRoom>>, ApiResult?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<DranoLorRoom>>, result: ApiResult?) {
        callback?.invoke(false, null)
    }
}
