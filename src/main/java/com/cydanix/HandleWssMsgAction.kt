/*
 * Holds one match result and, each time it is invoked, passes it to the activity's handleWssMsg.
 */
package com.cydanix

import com.velneto.voice.match.findcp.bean.FindCpMatchResult

/**
 * 分发消息
 */
internal class HandleWssMsgAction(private val activity: MainActivity, private val result: FindCpMatchResult) : () -> Unit {
    override fun invoke() {
        handleResult()
    }

    fun handleResult() {
        activity.handleWssMsg(result = result)
    }
}
