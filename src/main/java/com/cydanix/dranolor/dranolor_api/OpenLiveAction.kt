/*
 * Opens the /friend/live route with liveParams.element as live_params, read when invoked so a
 * value set later is used.
 */
package com.cydanix.dranolor.dranolor_api

import com.alrivio.core.common.data.live.LiveParamsBean
import kotlin.jvm.internal.Ref
import app.router2.Router

internal class OpenLiveAction(private val liveParams: Ref.ObjectRef<LiveParamsBean?>) : () -> Unit {
    override fun invoke() {
        Router.route("/friend/live")
            .addParameter("live_params", liveParams.element)
            .build()
    }
}
