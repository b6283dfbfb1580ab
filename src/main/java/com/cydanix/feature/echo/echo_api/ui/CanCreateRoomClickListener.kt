/*
 * On a click, builds a route to the room-creation check path, then records analytics event "31"
 * through trackSimple.
 */
package com.cydanix.feature.echo.echo_api.ui

import analytics2.AnalyticsTracker as EventTracker
import android.view.View
import app.router2.Router
import com.alrivio.core.common.listeners.NoDoubleClickListener

internal class CanCreateRoomClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        Router.route("/check/can/create/room").build()
        EventTracker.trackSimple("31")
    }
}
