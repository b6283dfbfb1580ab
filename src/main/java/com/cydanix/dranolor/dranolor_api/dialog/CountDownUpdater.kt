/*
 * Shows a once-per-second countdown to the end of a star task in the dialog's secondTextView. The
 * end is the start time in seconds plus the task duration in days, and the loop runs while the
 * given scope is active. When the remaining time reaches zero it dismisses the dialog and cancels
 * the scope.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.date.TimeUtils
import app.locale2.LocaleManager
import app.util5.DateTimeUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.family.bean.NewStarTaskInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.max

class CountDownUpdater(private val bean: NewStarTaskInfoBean, private val dialog: PublicLiveStarTaskDialog) {

    suspend fun countDown(scope: CoroutineScope) {
        while (scope.isActive) {
            //传入时间转化为毫秒
            val inputTimeMillis = bean.taskStartTime.times(1000L) + bean.taskTime.times(1000L * 60 * 60 * 24)
            // Clamped at zero so an expired task shows zero rather than a negative time.
            val remainingTime = max(inputTimeMillis - TimeUtils.currentTimeMillis(), 0L)
            val countThisTime = remainingTime / 1000
            dialog.binding?.secondTextView?.text = DateTimeUtils
                    .formatDayTime(countThisTime.toInt(), LocaleManager.getString2(StringRes2.starTaskDialogEnd))

            // 结束活动对话框
            if (remainingTime == 0L) {
               // dismissAllowingStateLoss in the dialog returns quietly if the fragment is no
               // longer added.
               dialog.dismissAllowingStateLoss()
                scope.cancel() // 结束倒计时
            }
            delay(1000)
        }
    }
}
