/*
 * Clickable span that routes to the VIP info page on click, with default span styling.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.text.style.ClickableSpan
import android.view.View
import app.router2.Router

class VipInfoSpan: ClickableSpan() {
    override fun onClick(widget: View) {
        Router.route("/member/vip/info").build()
    }

}
