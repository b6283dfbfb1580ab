/*
 * Shows a countdown overlay with a label and a bar that shrinks each second. `startCountDown`
 * stores the remaining and maximum seconds, shows the view and posts a runnable on the main
 * looper. Each tick updates the label and sets the width of bar `b` to the remaining fraction of
 * the width of track `c`, while child `d` loops an effect. After the last tick the view releases
 * itself and calls `onFinish`. Detaching or calling `release` stops the ticks without notifying
 * the listener.
 */
package com.cydanix.dranolor.dranolor_api.view.packetrain.fallingview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import locale.getFormattedString
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePacketRainFallingCountDownViewBinding

class PacketRainFallingCountDownView : ConstraintLayout {
    private val TAG = PacketRainFallingCountDownView::class.java.simpleName

    private var mBinding: PublicLivePacketRainFallingCountDownViewBinding? = null
    /**
     * The seconds still to show, decreased after each tick. `maxCountDownSeconds` is the divisor
     * for the bar fraction.
     */
    private var mCountDownSeconds : Int = 20
    private var maxCountDownSeconds : Int = 20
    private val mCountDownHandler = Handler(Looper.getMainLooper())

    private var mListener : FinishListener? = null

    constructor(context: Context):super(context) {
        mBinding = PublicLivePacketRainFallingCountDownViewBinding.inflate(LayoutInflater.from(context), this, true)
        hide()
    }

    constructor(context: Context, attrs: AttributeSet):super(context, attrs) {
        mBinding = PublicLivePacketRainFallingCountDownViewBinding.inflate(LayoutInflater.from(context), this, true)
        hide()
    }


    private fun stopCountDown(){
        // Removes only the tick runnable. The listener is not called.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mBinding?.d?.stopEffect()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticking once the view leaves the window.
        stopCountDown()
    }

    fun release() {
        stopCountDown()
        hide()
    }

    fun setListener(listener: FinishListener?) {
        this.mListener = listener
    }
    /**
     * `maxSecond` must be nonzero, since it divides the bar width.
     */
    fun startCountDown(seconds : Int, maxSecond : Int, showView : Boolean = true) {
        this.maxCountDownSeconds = maxSecond
        this.mCountDownSeconds = seconds
        if(showView){
            show()
        }
        startCountDown()
    }

    private val countDownRunnable = object : Runnable {
        override fun run() {
            mBinding?.e?.text = getFormattedString(StringRes2.packet_rain_countdown_seconds, mCountDownSeconds)
            val width  = mBinding?.c?.width ?: 0
            // Multiplying before dividing avoids truncating to 0. For example, a track 300 px wide
            // with 15 of 20 seconds left gives 225.
            val newWidth = (width * mCountDownSeconds / maxCountDownSeconds)
            mBinding?.b?.layoutParams?.let {
                it.width = newWidth
            }
            mCountDownSeconds -= 1
            // With `seconds` = 3 the ticks show 3, 2, 1 and 0, one second apart. On the tick that
            // shows 0 the count drops to -1, so the view finishes about 3 seconds after the start.
            if (mCountDownSeconds >= 0) {
                mCountDownHandler.postDelayed(this, 1000)
            } else {
                // Releasing before the callback means that a restart from `onFinish` posts a tick
                // that stays posted.
                release()
                mListener?.onFinish()
            }
        }
    }

    private fun startCountDown(){
        // Removing the runnable first keeps repeated starts from running two chains that would
        // tick twice per second.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
        mBinding?.d?.setmLoops(-1)
        mBinding?.d?.showEffect("public_live_packet_rain_item_shake.svga")
    }

    interface FinishListener{
        fun onFinish()
    }
}
