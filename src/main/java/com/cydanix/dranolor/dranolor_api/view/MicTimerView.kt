/*
 * Shows an elapsed-time counter as hours:minutes:seconds, plus a treasure box button with a click
 * callback. Two start modes share one CountDownTimer field. startTimer counts from a creation
 * timestamp in seconds on the TimeUtils clock. startTimerFromMinutes adds the seconds since its
 * call, measured by System.currentTimeMillis, to a base of whole minutes. Each tick recomputes the
 * total from the clock instead of incrementing a counter.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.databinding.FriendViewMicTimerBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.date.TimeUtils
import java.util.Locale

class MicTimerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: FriendViewMicTimerBinding =
        FriendViewMicTimerBinding.inflate(LayoutInflater.from(context), this, true)

    private var mStartTimestamp = 0L
    private var mTimer: CountDownTimer? = null

    // Accum mode
    private var mBaseSeconds = 0L
    private var mTimerStartMs = 0L

    /** 宝箱按钮点击回调 */
    var onTreasureBoxClick: (() -> Unit)? = null

    init {
        visibility = View.GONE
        binding.treasureBox.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onTreasureBoxClick?.invoke()
            }
        })
    }

    /**
     * Hours are not wrapped at 24. Example: 3725 s gives "01:02:05", and 90000 s gives "25:00:00".
     */
    private fun formatAndSetTime(totalSeconds: Long) {
        val h = totalSeconds / 3600
        val m = (totalSeconds % 3600) / 60
        val s = totalSeconds % 60
        binding.timeText.text = String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s)
    }

    private fun updateAccumTimerText() {
        val elapsed = (System.currentTimeMillis() - mTimerStartMs) / 1000
        val totalSeconds = mBaseSeconds + elapsed
        formatAndSetTime(totalSeconds)
    }

    private fun updateTimerText() {
        val now = TimeUtils.currentTimeMillis() / 1000
        val elapsedTime = now - mStartTimestamp
        // A creation timestamp ahead of the clock would give a negative elapsed time, so it is
        // shown as 00:00:00.
        val totalSeconds = elapsedTime.coerceAtLeast(0L)
        formatAndSetTime(totalSeconds)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mTimer?.cancel()
        // Nothing restarts the timer on reattach, so the text stays frozen until a start method
        // runs again.
        mTimer = null
    }

    fun setTimeVisible(visible: Boolean) {
        binding.timeContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTreasureBoxVisible(visible: Boolean) {
        binding.treasureBox.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun startTimer(micCreateTs: Long) {
        stopTimer()
        if (micCreateTs <= 0) return
        mStartTimestamp = micCreateTs
        visibility = View.VISIBLE
        updateTimerText()
        // 以 Long.MAX_VALUE 为时长，持续每秒刷新
        mTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateTimerText()
            }

            override fun onFinish() {
                // 一般不会触发
            }
        }.start()
    }

    // Accum 模式：以分钟为基数，每秒自动累加
    fun startTimerFromMinutes(accumMinutes: Int) {
        // Unlike startTimer, this does not call stopTimer. A zero or negative count cancels
        // ticking but leaves the view's visibility unchanged.
        mTimer?.cancel()
        mTimer = null
        if (accumMinutes <= 0) return
        // Example: 5 minutes gives a 300 s base, and seven seconds after this call the label reads
        // 00:05:07.
        mBaseSeconds = accumMinutes * 60L
        mTimerStartMs = System.currentTimeMillis()
        visibility = View.VISIBLE
        updateAccumTimerText()
        mTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateAccumTimerText()
            }

            override fun onFinish() {}
        }.start()
    }

    fun stopTimer() {
        mTimer?.cancel()
        mTimer = null
        visibility = View.GONE
    }

}
