/*
 * Click function that routes to /enter/anchor/star/apply on each call, without a double-tap guard.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.router2.Router

object StarApplyClickListener :(View)->Unit{
    override fun invoke(v: View) {
        Router.route("/enter/anchor/star/apply").build()
    }
}
