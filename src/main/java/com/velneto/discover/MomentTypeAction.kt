/*
 * Opens the moment type page; used as the publish entry's second listener.
 */
package com.velneto.discover

import app.router2.Router

internal object MomentTypeAction : Function0<Unit> {
    override fun invoke() {
        Router.build("/moment/type").navigate()
    }

}
