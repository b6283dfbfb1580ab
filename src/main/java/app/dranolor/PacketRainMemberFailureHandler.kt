/*
 * Reports a failed packet-rain member request to the callback as false with null. The throwable
 * itself is neither passed on nor logged here.
 */
package app.dranolor

import network.ApiCall
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.alrivio.core.common.api.ResponseBaseBean

class PacketRainMemberFailureHandler(
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function2<ApiCall<ResponseBaseBean<PacketRainMemberInfo>>, Throwable?, Unit> {
    override fun invoke(
        call: ApiCall<ResponseBaseBean<PacketRainMemberInfo>>,
        throwable: Throwable?
    ) {
        callback?.invoke(false, null)
    }
}
