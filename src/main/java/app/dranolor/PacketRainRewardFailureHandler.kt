/*
 * Reports a failed packet-rain reward request as false with null and drops the throwable. The
 * callback therefore cannot tell this case from an error whose result was null.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainRewardList
import com.alrivio.core.common.api.ResponseBaseBean

class PacketRainRewardFailureHandler(
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function2<ApiCall<ResponseBaseBean<PacketRainRewardList>>, Throwable?, Unit> {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<PacketRainRewardList>>,
        throwable: Throwable?
    ) {
        callback?.invoke(false, null)
    }
}
