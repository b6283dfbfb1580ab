/*
 * Passes true and the returned packet-rain member info to the callback. The info may be null and
 * reaches the callback unchanged, and a null callback makes this a no-op.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.alrivio.core.common.api.ResponseBaseBean

class PacketRainMemberSuccessHandler(
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function2<ApiCall<ResponseBaseBean<PacketRainMemberInfo>>, PacketRainMemberInfo?, Unit> {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<PacketRainMemberInfo>>,
        packetRainMemberInfo: PacketRainMemberInfo?
    ) {
        callback?.invoke(true, packetRainMemberInfo)
    }
}
