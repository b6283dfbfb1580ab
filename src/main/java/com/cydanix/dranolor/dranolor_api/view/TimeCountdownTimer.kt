/*
 * Writes the remaining whole seconds into the shared countdown text once per second. onFinish does
 * nothing, so the last ticked value stays shown.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.os.CountDownTimer
import app.queue.ThreadUtils.runOnMainDelayedWithDefaults
import app.util5.DateTimeUtils
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveCountDownViewBinding

class TimeCountdownTimer(private val binding: PublicLiveCountDownViewBinding, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // The division truncates, so 4500 ms left shows as 4.
        val minSec = (millisUntilFinished / 1000).toInt()
        runOnMainDelayedWithDefaults {
            binding.textTime.text = DateTimeUtils.formatMinutesSeconds(minSec)
        }
    }

    override fun onFinish() {
    }
}
