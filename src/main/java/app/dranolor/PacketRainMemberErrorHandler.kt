/*
 * Passes an API error for the packet-rain member request to the callback as false plus the error
 * result. It does no logging or reporting of its own.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class PacketRainMemberErrorHandler(
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function2<ApiCall<ResponseBaseBean<PacketRainMemberInfo>>, ApiResult?, Unit> {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<PacketRainMemberInfo>>,
        exception: ApiResult?
    ) {
        callback?.invoke(false, exception)
    }
}
