/*
 * Shows the become-star tip dialog for a mentor apprentice result message, but only when its data
 * has status 6 and the signed-in user from AuthManager is the mentor or the apprentice in it. Null
 * messages, other statuses and other users' results are dropped without showing anything.
 */
package com.cydanix.manager

import app.auth5.AuthManager
import com.velneto.expert.bean.MentorApprenticeResultMsg
import com.velneto.expert.dialog.DialogBecomeStarTip
import app.dialog2.IdleTimer
import kotlinx.coroutines.flow.FlowCollector
import app.navigation2.NavigationManager

object MentorResultCollector : FlowCollector<MentorApprenticeResultMsg?> {
    override suspend fun emit(value: MentorApprenticeResultMsg?) {
        showBecomeStarTip(value)
    }

    private suspend fun showBecomeStarTip(test: MentorApprenticeResultMsg?) {
        test?.run {
            if (data?.status == 6) {
                val currentUserId = AuthManager.userId
                val isMentor = data?.mentor?.id == currentUserId
                val isApprentice = data?.apprentice?.id == currentUserId
                // 仅师傅或徒弟本人才弹出提示
                if (!isMentor && !isApprentice) {
                    return
                }
                val idleTimer = IdleTimer().apply {
                    this.counter = 0
                    this.limit = 100
                    // 2 * 60 * 1000 gives 120000 ms, two minutes; unlike the lotto guide dialog,
                    // this one sets a timeout besides counter 0 and limit 100.
                    this.timeoutMillis = 2 * 60 * 1000L
                }
                // data is non-null here because the status check above only passes when data
                // exists.
                val dialog = DialogBecomeStarTip.newInstance(data!!)
                NavigationManager.showDialog(dialog, dialogShowConfig = idleTimer)
            }
        }
    }
}
