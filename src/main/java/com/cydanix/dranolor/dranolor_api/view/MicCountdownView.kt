/*
 * Counts down the time left on a mic session and hides itself when the time runs out.
 * startCountDown cancels any running timer, works out the remaining milliseconds, and starts a
 * CountDownTimer. Each tick updates a minutes:seconds label and a draining progress bar. On finish
 * the timer hides the view and posts FinishToken on FlowEventBus.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.databinding.ViewMicCountdownBinding
import app.event.FlowEventBus
import app.date.TimeUtils
import app.util5.DateTimeUtils

class MicCountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private var mBinding: ViewMicCountdownBinding? = null

    init {
        mBinding = ViewMicCountdownBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var mCountdownTimer: CountDownTimer? = null
    fun startCountDown(micCreateTs: Long, duration: Long) {
        stopCountDown() // 先停掉旧的
        // Both arguments are in seconds. Example: created at 1000 s with a duration of 300 s gives
        // a target of 1,300,000 ms, and at 1,120,000 ms there are 180,000 ms left.
        val targetTime = (micCreateTs + duration) * 1000
        val currentTime = TimeUtils.currentTimeMillis()
        val remainMill = targetTime - currentTime
        if (remainMill <= 0) {
            ViewUtils.gone(this)
            return
        }
        ViewUtils.visible(this)

        mCountdownTimer = object : CountDownTimer(remainMill, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val totalSeconds = (millisUntilFinished / 1000).toInt()
                mBinding?.let { binding ->
                    binding.timeText.text = DateTimeUtils.formatMinutesSeconds(totalSeconds)
                    // 已过时间（秒）
                    val elapsedTime = (TimeUtils.currentTimeMillis() / 1000) - micCreateTs
                    // Progress comes from the clock, not from millisUntilFinished. In the example
                    // above, 120 s elapsed out of 300 gives 60, and values below zero are clamped.
                    val percent = 100 - ((elapsedTime.toFloat() / duration.toFloat()) * 100).toInt()
                    binding.progressBar.progress = if (percent < 0) 0 else percent
                }
            }

            override fun onFinish() {
                ViewUtils.gone(this@MicCountdownView)
                FlowEventBus.tryEmit(FinishToken)
            }
        }
        mCountdownTimer?.start()
    }

    fun stopCountDown() {
        mCountdownTimer?.cancel()
        mCountdownTimer = null
        ViewUtils.gone(this)
    }

    object FinishToken
}
