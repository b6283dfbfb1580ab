/*
 * Passes an API error for the packet-rain reward request to the callback as false plus the error
 * result. It does no logging or other reporting.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainRewardList
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean

class PacketRainRewardErrorHandler(
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function2<ApiCall<ResponseBaseBean<PacketRainRewardList>>, ApiResult?, Unit> {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<PacketRainRewardList>>,
        apiResult: ApiResult?
    ) {
        callback?.invoke(false, apiResult)
    }
}
