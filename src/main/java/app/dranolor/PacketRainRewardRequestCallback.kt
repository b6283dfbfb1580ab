/*
 * Wires the packet-rain reward success, error and failure handlers into an ApiCallbacks object.
 * Each gets the same callback, so every one of the three outcomes ends in a single (Boolean, Any?)
 * call.
 */
package app.dranolor

import app.errorhandling.ApiCallbacks
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainRewardList

class PacketRainRewardRequestCallback(
    private val callback: ((Boolean, Any?) -> Unit)?
) : Function1<ApiCallbacks<PacketRainRewardList>, Unit> {
    override fun invoke(invoke: ApiCallbacks<PacketRainRewardList>) {
        invoke.onSuccess = PacketRainRewardSuccessHandler(callback)
        invoke.onError = PacketRainRewardErrorHandler(callback)
        invoke.onFailure = PacketRainRewardFailureHandler(callback)
    }
}
