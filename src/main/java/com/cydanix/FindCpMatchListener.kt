/*
 * Forwards a match result to the activity's handleWssMsg, but only while a user is logged in; when
 * logged out the result is dropped.
 */
package com.cydanix

import app.auth5.AuthManager
import com.velneto.voice.match.findcp.bean.FindCpMatchResult

/**
 * 匹配监听
 */
internal class FindCpMatchListener(private val activity: MainActivity) : (FindCpMatchResult?) -> Unit {
    override fun invoke(result: FindCpMatchResult?) {
        onMatchResult(result)
    }

    fun onMatchResult(result: FindCpMatchResult?) {
        if (!AuthManager.isLoggedIn) {
            return
        }
        activity.handleWssMsg(result = result!!)
    }
}
