/*
 * As a suspend extension on DranoLorManager, the function holds its coroutine until the buff
 * deadline before acting, so the caller is suspended for the whole remaining buff lifetime.
 */
package com.cydanix.dranolor.dranolor_api.manager

import app.date.TimeUtils
import com.alrivio.core.common.data.skill.SkillBuffBean
import kotlinx.coroutines.delay
import skill.log.SkillDebugLog

// Waits until the buff with effect id 2 expires, then force-closes the nonsense voice.
internal suspend fun DranoLorManager.selfBuffCloseTask(list: ArrayList<SkillBuffBean>?) {
    val nonsenseBuff = list?.firstOrNull { it.effect_id == 2 } ?: return
    val deadline = nonsenseBuff.deadline_timestamp
    // deadline_timestamp is compared in seconds, so millis are divided by 1000; for example,
    // deadline 1000 and now 990 give a 10 second wait, delayed as 10000 ms.
    val now = TimeUtils.currentTimeMillis() / 1000
    val waitSeconds = deadline - now
    SkillDebugLog.logDebug("updateSelfBuff launchSafe $waitSeconds later close nonsense voice")
    // A buff that has already expired, or that expires this second, does nothing.
    if (waitSeconds <= 0) return
    var delayThrowable: Throwable? = null
    try {
        delay(waitSeconds * 1000L)
    } catch (throwable: Throwable) {
        delayThrowable = throwable
    }
    if (delayThrowable != null) {
        SkillDebugLog.logDebug("updateSelfBuff launchSafe nonsense voice catch throw")
        return
    }
    forwardVoiceChange(true)
    SkillDebugLog.logDebug("updateSelfBuff launchSafe nonsense voice force closed")
}
