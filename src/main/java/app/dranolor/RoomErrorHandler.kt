/*
 * Passes an API error from a room request to the callback as false plus the error result. It does
 * no logging or reporting of its own.
 */
package app.dranolor

import network.ApiCall
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class RoomErrorHandler(
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function2<ApiCall<ResponseBaseBean<DranoLorRoom>>, ApiResult?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<DranoLorRoom>>, exception: ApiResult?) {
        callback?.invoke(false, exception)
    }
}
