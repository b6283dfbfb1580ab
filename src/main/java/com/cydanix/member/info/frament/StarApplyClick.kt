/*
 * Click handler that routes to the star application screen, whichever view was clicked.
 */
package com.cydanix.member.info.frament

import android.view.View
import app.router2.Router

object StarApplyClick : (View) -> Unit {
    override fun invoke(it: View) {
        Router.route("/enter/anchor/star/apply").build()
    }
}
