/*
 * Shows a per-second countdown while a rain event is waiting, and announces when it reaches zero.
 * bindData shows the view only when the rain's progress_status is 2, derives the remaining seconds
 * from the countdown timestamp, and starts or stops the tick chain; any other status releases the
 * view. Each tick runs on a main-thread Handler: it writes the remaining seconds, decrements them
 * and reposts itself one second later. After showing zero it releases the view and posts
 * AssistResultEvent(true) on the event bus. A looping shake SVGA runs alongside the countdown and
 * is resumed when the view is attached to a window again.
 */
package com.cydanix.dranolor.dranolor_api.view.ktvrain

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMusicalNoteRainCountDownViewBinding
import app.event.EventBusHelper
import app.event7.AssistResultEvent
import app.date.TimeUtils

class PublicLiveMusicalNoteRainCountDownView : ConstraintLayout {
    private val TAG = PublicLiveMusicalNoteRainCountDownView::class.java.simpleName
    private var mBinding: PublicLiveMusicalNoteRainCountDownViewBinding? = null
    private var mData: PacketRainMemberInfo? = null
    /**
     * Remaining seconds. The 30 is always replaced by bindData before any tick runs, because only
     * bindData starts the chain.
     */
    private var mCountDownLastSeconds = 30L
    private val mCountDownHandler = Handler(Looper.getMainLooper())
    private val countDownRunnable = object : Runnable {
        override fun run() {
            mBinding?.tvCountDown?.text = "$mCountDownLastSeconds"
            // The value is shown before it is decremented. From 3 the ticks show 3, 2, 1, 0, and
            // then the counter reaches -1, which ends the chain.
            mCountDownLastSeconds--
            if (mCountDownLastSeconds >= 0) {
                mCountDownHandler?.postDelayed(this, 1000L)
            } else {
                // Ends the chain by not reposting, hides the view and only then posts the result
                // event, so the event is posted once per finished countdown.
                release()
                EventBusHelper.post(AssistResultEvent(true))
            }
        }
    }

    constructor(context: Context) : super(context) {
        ViewUtils.hide(this)
        mBinding = PublicLiveMusicalNoteRainCountDownViewBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        ViewUtils.hide(this)
        mBinding = PublicLiveMusicalNoteRainCountDownViewBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
    }

    private fun getLastTimeFormat(): String {
        val second = mCountDownLastSeconds / 60
        val minStr = if (second == 0L) {
            "00"
        } else if (second in 1..9) {
            "0${second}"
        } else {
            "$second"
        }

        val minute = mCountDownLastSeconds % 60
        val miniStr = if (minute == 0L) {
            "00"
        } else if (minute in 1..9) {
            "0${minute}"
        } else {
            "$minute"
        }
        return "$minStr:$miniStr"
    }

    private fun startCountDown() {
        // Removing pending ticks first keeps a single chain alive. Without it, a second bindData
        // would start another chain and count down twice per second.
        mCountDownHandler?.removeCallbacks(countDownRunnable)
        mCountDownHandler?.post(countDownRunnable)
        mBinding?.svgaShake?.let { ViewUtils.show(it) }
        mBinding?.svgaShake?.setmLoops(-1)
        mBinding?.svgaShake?.showEffect("public_live_packet_rain_item_shake.svga")
    }

    private fun stopCountDown() {
        mCountDownHandler?.removeCallbacks(countDownRunnable)
        mBinding?.svgaShake?.let { ViewUtils.hide(it) }
        mBinding?.svgaShake?.stopEffect()
    }

    fun bindData(data: PacketRainMemberInfo?) {
        mData = data
        if (mData?.rain_data?.progress_status == 2) {
            ViewUtils.show(this)
            // Compares countdown_timestamp as seconds with the current time in milliseconds
            // divided by 1000, so a timestamp 45 s ahead gives 45. A null timestamp yields 0 minus
            // the current time, a large negative value.
            mCountDownLastSeconds =
                (mData?.rain_data?.countdown_timestamp ?: 0L) - TimeUtils.currentTimeMillis() / 1000
            if (mCountDownLastSeconds > 0) {
                startCountDown()
            } else {
                // A countdown that has already passed leaves the view visible, with no ticking and
                // no shake effect. The text keeps whatever it last showed.
                stopCountDown()
            }
        } else {
            release()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the shake only when this view and the effect view are both visible but the
        // effect is not animating, so reattaching never restarts a running animation.
        if (visibility == VISIBLE && mBinding?.svgaShake?.visibility == VISIBLE && mBinding?.svgaShake?.isAnimating == false) {
            mBinding?.svgaShake?.setmLoops(-1)
            mBinding?.svgaShake?.showEffect("public_live_packet_rain_item_shake.svga")
        }
    }

    /**
     * Stops ticks and the shake effect and hides the view. Called from outside, it ends the
     * countdown without posting the result event.
     */
    fun release() {
        stopCountDown()
        ViewUtils.hide(this)
    }
}
