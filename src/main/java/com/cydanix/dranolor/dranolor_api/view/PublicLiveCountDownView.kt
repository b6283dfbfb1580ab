/*
 * Shows a countdown that ticks once a second on the main looper. startCountDown sets the count,
 * cancels any pending tick and schedules the first one, so calling it again restarts the countdown
 * rather than stacking timers. The runnable built in the constructor reposts itself until the
 * count reaches 0. stopCountDown drops the pending tick and shows 00:00 without notifying the
 * listener.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.util5.DateTimeUtils
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveCountDownViewBinding

class PublicLiveCountDownView : RelativeLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle : Int = 0) : super(context, attrs, defStyle) {
        mBinding = PublicLiveCountDownViewBinding.inflate(LayoutInflater.from(context), this, true)
        mRefreshRunnable = object : Runnable {
            override fun run() {
                // Decrements before notifying, so the listener first gets second - 1 after one
                // second and last gets 0. Starting at 0 or below posts no tick.
                mSeconds--
                mCountDownListener?.invoke(mSeconds)
                mBinding?.tvCountDown?.text = DateTimeUtils.formatMinutesSeconds(mSeconds.toLong())
                if (mSeconds > 0) {
                    mHandler.postDelayed(this, 1000)
                }
            }
        }
    }
    
    private var mSeconds = 0
    private var mHandler = Handler(Looper.getMainLooper())
    private var mCountDownListener: ((seconds : Int)->Unit)? = null
    private var mBinding: PublicLiveCountDownViewBinding? = null
    private val mRefreshRunnable: Runnable
    
    fun setCountDownListener(listener: ((seconds : Int)->Unit)? = null) {
        mCountDownListener = listener
    }
    
    /**
     * Example: startCountDown(3) makes the listener receive 2, 1 and 0 at one, two and three
     * seconds, after which no further tick is posted.
     */
    fun startCountDown(second: Int) {
        mSeconds = second
        mBinding?.tvCountDown?.text = DateTimeUtils.formatMinutesSeconds(second.toLong())
        
        // Removing first guarantees at most one pending tick even if this is called while a
        // countdown is running.
        mHandler.removeCallbacks(mRefreshRunnable)
        if (second > 0) {
            mHandler.postDelayed(mRefreshRunnable,1000)
        }
    }
    
    /**
     * Leaves mSeconds at its current value; only a later startCountDown resets it.
     */
    fun stopCountDown() {
        mHandler.removeCallbacks(mRefreshRunnable)
        mBinding?.tvCountDown?.text = "00:00"
    }
}
