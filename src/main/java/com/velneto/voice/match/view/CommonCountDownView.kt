/*
 * Displays a countdown of seconds formatted as minutes and seconds, driven by a main-looper
 * Handler. startCountDown shows the start value and posts the runnable one second later. Each run
 * lowers the count, notifies the listener, updates the text and reposts itself while the count is
 * above zero. For a start of 2, the listener gets 1 after one second, then 0 after two seconds,
 * and the ticking ends.
 */
package com.velneto.voice.match.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import app.util5.DateTimeUtils
import com.velneto.voice.match.databinding.CommonCountDownViewBinding

/**
 * 通用的倒计时View
 */
class CommonCountDownView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
  private val mHandler = Handler(Looper.getMainLooper())
  private var mSeconds = 0
  private var mCountDownListener: ((Int) -> Unit)? = null
  private var mBinding: CommonCountDownViewBinding? = null
  private val mRefreshRunnable: Runnable = object : Runnable {
    override fun run() {
      // The count is clamped at 0, so a start of 0 or less still fires once with 0.
      mSeconds = maxOf(mSeconds - 1, 0)
      mCountDownListener?.invoke(mSeconds)
      mBinding?.tvCountDown?.text = DateTimeUtils.formatMinutesSeconds(mSeconds)
      if (mSeconds > 0) {
        mHandler.postDelayed(this, 1000)
      }
    }
  }

  init {
    mBinding = CommonCountDownViewBinding.inflate(LayoutInflater.from(context), this, true)
  }

  /**
   * 设置倒计时监听器
   */
  fun setCountDownListener(listener: ((Int) -> Unit)? = null) {
    this.mCountDownListener = listener
  }

  /**
   * 开始倒计时
   */
  fun startCountDown(second: Int) {
    this.mSeconds = second
    mBinding?.tvCountDown?.text = DateTimeUtils.formatMinutesSeconds(second)
    // Cancelling first keeps a restart from running two tick chains at once.
    mHandler.removeCallbacks(mRefreshRunnable)
    mHandler.postDelayed(mRefreshRunnable, 1000)
  }

  /**
   * 停止倒计时
   */
  fun stopCountDown() {
    mHandler.removeCallbacks(mRefreshRunnable)
    mBinding?.tvCountDown?.text = "00:00"
  }
}
