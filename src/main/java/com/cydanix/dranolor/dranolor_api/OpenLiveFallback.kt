/*
 * Builds the same /friend/live route as OpenLiveAction, passing whatever liveParams.element holds
 * at the moment of the call.
 */
package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.data.live.LiveParamsBean
import kotlin.jvm.internal.Ref
import app.router2.Router

internal class OpenLiveFallback(private val liveParams: Ref.ObjectRef<LiveParamsBean?>) : () -> Unit {
    override fun invoke() {
        Router.route("/friend/live")
            .addParameter("live_params", liveParams.element)
            .build()
    }
}
