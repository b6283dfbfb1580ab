/*
 * Click function that routes to /member/vip/info on each call, with no parameters or double-tap
 * guard.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.router2.Router

/**
 * 会员信息页点击事件
 */
object VipInfoClickListener : (View) ->Unit{
    override fun invoke(v: View) {
        Router.route("/member/vip/info").build()
    }
}
