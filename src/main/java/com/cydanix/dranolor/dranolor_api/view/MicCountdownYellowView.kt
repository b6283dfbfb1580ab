/*
 * A yellow-styled mic countdown that computes the remaining time in seconds the same way as the
 * plain countdown view. It hands the ticking to a YellowCountdownTicker, which posts
 * YellowFinishToken when done. startCountDown calls stopCountDown first, so any older ticker is
 * cancelled before a new one is stored.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.databinding.ViewMicCountdownYellowBinding
import app.date.TimeUtils

class MicCountdownYellowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    // 使用黄色样式布局
    internal var mBinding: ViewMicCountdownYellowBinding? = null

    init {
        mBinding = ViewMicCountdownYellowBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var mCountdownTimer: CountDownTimer? = null
    fun startCountDown(micCreateTs: Long, duration: Long) {
        stopCountDown()
        val targetTime = (micCreateTs + duration) * 1000
        val currentTime = TimeUtils.currentTimeMillis()
        val remainMill = targetTime - currentTime
        if (remainMill <= 0) {
            ViewUtils.gone(this)
            return
        }
        ViewUtils.visible(this)

        mCountdownTimer = YellowCountdownTicker(remainMill, this, micCreateTs, duration)
        mCountdownTimer?.start()
    }

    fun stopCountDown() {
        val timer = mCountdownTimer
        if (timer != null) {
            timer.cancel()
        }
        mCountdownTimer = null
        ViewUtils.gone(this)
    }

    object YellowFinishToken
}
