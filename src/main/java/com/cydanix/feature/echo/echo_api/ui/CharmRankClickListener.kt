/*
 * On a click, builds a route to the main rank list with the rank_name parameter set to charm.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.view.View
import app.router2.Router
import com.alrivio.core.common.listeners.NoDoubleClickListener

internal class CharmRankClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        Router.route("/rank/list/main")
            .addParameter("rank_name", "charm")
            .build()
    }
}
