/*
 * Click function that routes to /login/open/bind/dialog on each call, without a double-tap guard.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.router2.Router

object LoginBindDialogClickListener:(View)->Unit{


    override fun invoke(v: View) {
        Router.route("/login/open/bind/dialog").build()
    }
}
