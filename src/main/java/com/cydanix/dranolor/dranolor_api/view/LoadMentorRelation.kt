/*
 * Fetches mentor relation info for a user, target and room, stores it on the three-mic container,
 * then posts UI work to the main thread. That work sets the mic timer and treasure box visibility
 * and the apprentice flag, and optionally sets the apprentice and rich-mate buttons. Exceptions
 * caught here go to handleError and are not rethrown.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.dranolor.api.MentorRelationApi
import app.queue.ThreadUtils
import com.alrivio.core.common.api.handleError

/** 加载师徒关系信息，并在主线程刷新麦位相关 UI */
suspend fun loadMentorRelation(
    userId: String,
    targetId: String,
    roomId: String,
    container: PublicLiveThreeMicContainer,
    showApprenticesBtn: Boolean,
    showRichMateBtn: Boolean
) {
    try {
        // 拉接口
        val api = MentorRelationApi.service
        val info = api.getMentorRelationInfo(userId, targetId, roomId)
        // A null info is stored as well, and the UI block then treats every missing field as zero
        // or false.
        container.mMentorRelationInfo = info

        // 回主线程更新 UI
        ThreadUtils.runOnMainDelayed {
            // 计时器
            val remain = info?.mic_remain_minutes ?: 0
            // The timer shows only when minutes remain. For example, remain 5 with accum 12 shows
            // the timer and starts it from 12, while accum 0 shows it without starting it.
            if (remain > 0) {
                container.mBinding?.micTimer?.setTimeVisible(true)
                val accum = info?.mic_accum_minutes ?: 0
                if (accum > 0) {
                    container.mBinding?.micTimer?.startTimerFromMinutes(accum)
                }
            } else {
                container.mBinding?.micTimer?.setTimeVisible(false)
            }

            // 宝箱
            if (info?.isHasOnMicAward == true) {
                container.mBinding?.micTimer?.setTreasureBoxVisible(true)
            } else {
                container.mBinding?.micTimer?.setTreasureBoxVisible(false)
            }

            // 是否可显示收徒按钮
            container.mCanShowApprentices = info?.can_show_invite_button == true

            // 收徒按钮显示
            if (showApprenticesBtn) {
                // Uses the flag just set, so the apprentice button follows can_show_invite_button.
                container.mBinding?.micBindRelationFirst?.showApprenticesButton(container.mCanShowApprentices)
            }
            if (showRichMateBtn) {
                // The rich-mate button is set up only when apprentices may be shown; otherwise
                // textFourth is hidden.
                if (container.mCanShowApprentices) {
                    container.setupRichMateBtn()
                } else {
                    container.mBinding?.textFourth?.visibility = View.GONE
                }
            }
        }
    } catch (e: Throwable) {
        e.handleError()
    }
}
