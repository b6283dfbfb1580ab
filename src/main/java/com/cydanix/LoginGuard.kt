package com.cydanix

import android.content.Context
import app.auth5.AuthManager
import app.event.EventBusHelper
import app.event4.LoginGuideEvent

/**
 * Lets an action through only for a signed-in member. The callback gets true when a member is
 * signed in; otherwise it gets false and, when [showLogin] is set, the login guide is opened
 * (LoginGuideEvent, handled by the app start).
 */
object LoginGuard {

    fun check(context: Context?, showLogin: Boolean, onResult: (Boolean) -> Unit) {
        if (AuthManager.isLoggedIn()) {
            onResult(true)
            return
        }
        if (showLogin) {
            EventBusHelper.post(LoginGuideEvent())
        }
        onResult(false)
    }

    fun checkLogin(context: Context?, showLogin: Boolean, onResult: (Boolean) -> Unit) =
        check(context, showLogin, onResult)

    fun requireLogin(context: Context?, showLogin: Boolean, onResult: (Boolean) -> Unit) =
        check(context, showLogin, onResult)
}
