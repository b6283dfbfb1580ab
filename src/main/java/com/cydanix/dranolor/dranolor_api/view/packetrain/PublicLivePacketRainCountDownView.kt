/*
 * Shows a packet rain countdown as text beside a looping shake effect played from an SVGA asset.
 * bindData turns the rain's countdown timestamp into seconds left and starts a runnable on a
 * main-looper handler that ticks once a second. When the count runs out, or is already over at
 * bind time, release stops the timer and effect and hides the view, and an AssistResultEvent with
 * the assisted flag is posted.
 */
package com.cydanix.dranolor.dranolor_api.view.packetrain

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePacketRainCountDownViewBinding
import com.cydanix.visibilityOff
import com.cydanix.visibilityOn
import app.date.TimeUtils
import app.event7.AssistResultEvent
import app.event.EventBusHelper

class PublicLivePacketRainCountDownView : ConstraintLayout {

    @JvmOverloads
    constructor(context: Context) : super(context)

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    private val TAG = PublicLivePacketRainCountDownView::class.java.simpleName

    private var mBinding: PublicLivePacketRainCountDownViewBinding? = null

    private var mData: PacketRainMemberInfo? = null
    private var mCountDownSeconds = 30
    private var mCountDownHandler: Handler = Handler(Looper.getMainLooper())

    init {
        // 加载布局
        mBinding = PublicLivePacketRainCountDownViewBinding.inflate(LayoutInflater.from(getContext()), this, true)

        visibilityOff()
    }

    private val countDownRunnable = object : Runnable {
        override fun run() {
            // The text is drawn before the count drops. With 3 seconds left it reads 3, 2, 1, 0,
            // and the tick after 0 reaches -1, releases and posts the result.
            mBinding?.countDownText?.text = mCountDownSeconds.toString()
            mCountDownSeconds -= 1
            if (mCountDownSeconds >= 0) {
                mCountDownHandler?.postDelayed(this, 1 * 1000)
            } else {
                release()
                EventBusHelper.post(AssistResultEvent(mData?.assisted ?: false))
            }
        }
    }

    private fun startCountDown() {
        // Clearing a pending tick first keeps a second bindData from doubling the rate of
        // decrement.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)

        mBinding?.svgaImage?.visibilityOn()
        mBinding?.svgaImage?.setmLoops(-1)
        mBinding?.svgaImage?.showEffect("public_live_packet_rain_item_shake.svga")
    }

    private fun stopCountDown() {
        mCountDownHandler.removeCallbacks(countDownRunnable)

        mBinding?.svgaImage?.visibilityOff()
        mBinding?.svgaImage?.stopEffect()
    }

    fun bindData(data: PacketRainMemberInfo?) {
        mData = data
        if (mData?.rain_data?.progress_status == 2) {
            // 倒计时
            mCountDownSeconds = ((mData?.rain_data?.countdown_timestamp ?: 0L) - (TimeUtils.now() / 1000)).toInt()
            if (mCountDownSeconds > 0) {
                startCountDown()
            } else {
                release()
                EventBusHelper.post(AssistResultEvent(mData?.assisted ?: false))
            }
        } else {
            // Other progress_status values hide the view without posting an event.
            release()
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The effect restarts only if this view and the effect view are both visible and it is not
        // animating. A view re-attached mid-countdown resumes the shake, while one that was
        // released stays stopped.
        if (visibility == View.VISIBLE && mBinding?.svgaImage?.visibility == View.VISIBLE && mBinding?.svgaImage?.isAnimating == false) {
            mBinding?.svgaImage?.setmLoops(-1)
            mBinding?.svgaImage?.showEffect("public_live_packet_rain_item_shake.svga")
        }
    }

    fun release() {
        stopCountDown()
        visibilityOff()
    }
}
