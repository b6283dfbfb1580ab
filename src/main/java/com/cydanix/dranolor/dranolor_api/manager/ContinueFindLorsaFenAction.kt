/*
 * Callback that opens the voice match start route with event_source set to continue_find.
 */
package com.cydanix.dranolor.dranolor_api.manager

import app.router2.Router

internal object ContinueFindLorsaFenAction : () -> Unit {
    override fun invoke() {
        Router.route("/start/voice/match").addParameter("event_source", "continue_find").build()
    }
}
