/*
 * Displays a time text that either counts up from a given elapsed time or counts down from a given
 * number of seconds. Counting up uses a main-thread Handler that reposts mRefreshRunnable every
 * second and derives the seconds from mStartTimestamp. Counting down is handed to
 * TimeCountdownTimer. Both modes write the same text view.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.util5.DateTimeUtils
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveCountDownViewBinding

class PublicLiveTimeCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private var timer: CountDownTimer? = null
    /**
     * Wall-clock time in milliseconds from which elapsed seconds are measured. It is reset to 0 by
     * stopCountTime.
     */
    private var mStartTimestamp: Long = 0
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    private var mSeconds = 0
    private var mCountDownListener: ((Int) -> Unit)? = null
    private var mBinding: PublicLiveCountDownViewBinding? =
        PublicLiveCountDownViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun getStartTimestamp() = mStartTimestamp

    private val mRefreshRunnable: Runnable = object : Runnable {
        override fun run() {
            val currentTimestamp = System.currentTimeMillis()
            val interval = ((currentTimestamp - mStartTimestamp) / 1000).toInt()
            // Keeps the shown seconds from going backwards if the system clock moves back.
            mSeconds = interval.coerceAtLeast(mSeconds)
            mCountDownListener?.invoke(mSeconds)
            mBinding?.textTime?.text = DateTimeUtils.formatMinutesSeconds(mSeconds)
            mHandler.postDelayed(this, 1000)
        }
    }

    fun pauseCountDown() {
        mHandler.removeCallbacks(mRefreshRunnable)
    }

    fun setCountDownListener(listener: ((Int) -> Unit)? = null) {
        mCountDownListener = listener
    }

    fun startCountDown(countDownTime: Int) {
        timer?.cancel()
        mBinding?.let {
            // countDownTime is in seconds. The previous timer is cancelled above, so only one
            // timer ticks at a time.
            val time = countDownTime * 1000L
            timer = TimeCountdownTimer(it, time).start()
        }
    }

    fun startTimeCount(usedTime: Int) {
        if (mSeconds < usedTime) {
            mSeconds = usedTime
        }
        // Example: usedTime 90 puts the start 90000 ms in the past, so mSeconds becomes 90, and
        // each later tick adds the real elapsed seconds.
        mStartTimestamp = System.currentTimeMillis() - usedTime * 1000
        mSeconds = ((System.currentTimeMillis() - mStartTimestamp) / 1000).toInt()
        val interval = mSeconds
        mBinding?.textTime?.text = DateTimeUtils.formatMinutesSeconds(interval)
        // Removing pending callbacks first keeps only one refresh loop running when this method is
        // called repeatedly.
        mHandler.removeCallbacks(mRefreshRunnable)
        mHandler.postDelayed(mRefreshRunnable, 1000)
    }

    fun stopCountDown() {
        timer?.cancel()
    }

    fun stopCountTime() {
        mHandler.removeCallbacks(mRefreshRunnable)
        mBinding?.textTime?.text = "00:00"
        mSeconds = 0
        mStartTimestamp = 0
    }
}
