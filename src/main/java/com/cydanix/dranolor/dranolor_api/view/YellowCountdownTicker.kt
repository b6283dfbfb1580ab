/*
 * Ticks the yellow countdown every second. The label shows the whole seconds left, truncated from
 * millisUntilFinished. The bar shows the share of durationSec not yet elapsed since createTs,
 * clamped at zero. On finish it hides the view and posts YellowFinishToken.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.os.CountDownTimer
import com.cydanix.ViewUtils
import app.event.FlowEventBus
import app.date.TimeUtils
import app.util5.DateTimeUtils

class YellowCountdownTicker(
    millis: Long,
    private val view: MicCountdownYellowView,
    private val createTs: Long,
    private val durationSec: Long
) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val totalSeconds = (millisUntilFinished / 1000).toInt()
        view.mBinding?.let { binding ->
            binding.timeText.text =
                DateTimeUtils.formatMinutesSeconds(totalSeconds)

            val elapsedTime = (TimeUtils.currentTimeMillis() / 1000) - createTs
            val percent = 100 - ((elapsedTime.toFloat() / durationSec.toFloat()) * 100).toInt()
            binding.progressBar.progress = if (percent < 0) 0 else percent
        }
    }

    override fun onFinish() {
        ViewUtils.gone(view)
        FlowEventBus.tryEmit(MicCountdownYellowView.YellowFinishToken)
    }
}
