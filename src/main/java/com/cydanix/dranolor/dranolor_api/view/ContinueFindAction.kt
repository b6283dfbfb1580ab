/*
 * Invoking it routes to "/start/voice/match" with event_source set to "continue_find".
 */
package com.cydanix.dranolor.dranolor_api.view

import app.router2.Router

object ContinueFindAction : () -> Unit {
    override fun invoke() {
        Router.route("/start/voice/match")
            .withParam("event_source", "continue_find")
            .build()
    }
}
