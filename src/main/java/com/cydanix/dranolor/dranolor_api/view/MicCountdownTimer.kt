/*
 * Counts down from the given milliseconds in one-second ticks, writing the remaining minutes and
 * seconds into the container's first state text. On finish it shows a finished message and clears
 * the container's countdown flag.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.os.CountDownTimer
import app.locale2.LocaleManager
import app.util5.DateTimeUtils
import com.cydanix.dranolor.dranolor_api.StringRes2

/** 倒计时，每秒刷新状态文字 */
class MicCountdownTimer(
    millisInFuture: Long,
    private val container: PublicLiveThreeMicContainer
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds, truncated: 65900 ms gives 65.
        val s = (millisUntilFinished / 1000).toInt()
        container.mBinding?.stateTextFirst?.text =
            DateTimeUtils.formatMinutesSeconds(s)
    }

    override fun onFinish() {
        container.mBinding?.stateTextFirst?.text = LocaleManager.getString2(StringRes2.mic_countdown_finished)
        container.mIsCountdown = false
    }
}
