/*
 * Restarts the current top activity by launching a fresh instance of its class with NEW_TASK and
 * CLEAR_TASK, which clears the existing task; it does nothing when there is no top activity.
 */
package com.cydanix.member.setting.dialog

import android.content.Intent
import app.common2.AppState

internal object RestartActivityAction : Function0<Unit> {
    override fun invoke() {
        AppState.topActivity?.let { activity ->
            val intent = Intent(activity, activity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
    }
}
