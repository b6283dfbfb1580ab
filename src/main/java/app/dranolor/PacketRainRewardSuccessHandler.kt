/*
 * Passes true and the returned reward list, which may be null, to the callback. Nothing happens
 * when the callback is null.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainRewardList
import com.alrivio.core.common.api.ResponseBaseBean

class PacketRainRewardSuccessHandler(
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function2<ApiCall<ResponseBaseBean<PacketRainRewardList>>, PacketRainRewardList?, Unit> {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<PacketRainRewardList>>,
        list: PacketRainRewardList?
    ) {
        callback?.invoke(true, list)
    }
}
