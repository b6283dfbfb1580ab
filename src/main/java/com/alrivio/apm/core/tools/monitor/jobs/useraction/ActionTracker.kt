/*
 * Public entry point that wraps a user action name, type and JSON value into an ActionData and
 * passes it to MonitorManager.arrangeData.
 */
package com.alrivio.apm.core.tools.monitor.jobs.useraction

import com.alrivio.apm.core.tools.monitor.MonitorManager
import org.json.JSONObject

/**
 * 采集工具类，可以开放出去
 */

object ActionTracker {
    private fun track(actionData: ActionData) {
        MonitorManager.arrangeData(actionData)
    }

    fun track(actionName: String, actionValue: JSONObject) {
        // With no explicit type given, the event takes whatever value ActionType.DEFAULT holds at
        // the time of the call.
        track(actionName, ActionData.ActionType.DEFAULT, actionValue)
    }

    fun track(actionName: String, actionType: String, actionValue: JSONObject) {
        val actionData = ActionData()
        actionData.actionType = actionType
        actionData.actionName = actionName
        actionData.actionValue = actionValue
        track(actionData)
    }
}
