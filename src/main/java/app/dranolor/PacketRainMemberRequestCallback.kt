/*
 * Installs the packet-rain member success, error and failure handlers on an ApiCallbacks object.
 * All three share one nullable callback, so the caller hears of each of the three outcomes through
 * it.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo

class PacketRainMemberRequestCallback(
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function1<ApiCallbacks<PacketRainMemberInfo>, Unit> {
    override fun invoke(invoke: ApiCallbacks<PacketRainMemberInfo>) {
        invoke.onSuccess = PacketRainMemberSuccessHandler(callback)
        invoke.onError = PacketRainMemberErrorHandler(callback)
        invoke.onFailure = PacketRainMemberFailureHandler(callback)
    }
}
