/*
 * Plays a one-shot animation showing a received coin count and hides itself when it ends.
 * showCoinRewardEffect arms a 4000 ms timeout, skips playback when the app or this view is marked
 * as backgrounded, and otherwise starts the animation with the count as its text and sets
 * isPaying. Either the animation's onFinished or the timeout reaches onEffectPlayFinished, which
 * acts once per playback: it clears the timer, hides the view and calls the finish listener.
 * onPause and onResume only toggle the view's own foreground flag.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.opensource.svgaplayer.SVGACallback
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveCoinRewardEffectViewBinding
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import app.common2.AppState

/**
 * 自己获得金币的奖励特效
 */
internal class SelfCoinRewardEffectView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    companion object {
        /** 特效最长播放时间 */
        private const val EFFECT_MAX_DURATION = 4000L
    }

    private var binding: PublicLiveCoinRewardEffectViewBinding? = null

    init {
        binding = PublicLiveCoinRewardEffectViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val handler: Handler = Handler(Looper.getMainLooper())

    /** 特效是否APP在前台 */
    private var isInForeground = true

    /** 是否正在播放特效 */
    private var isPaying = false

    /** 特效结束回调 */
    private var finishListener: (() -> Unit)? = null




    /**
     * 播放获得金币特效
     */
    fun showCoinRewardEffect(coinCount: Long) {

        // The timeout is posted before the early returns. When nothing plays, isPaying stays false
        // and the finish is ignored. Each call replaces any earlier timeout, and the first finish
        // removes it.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ onEffectPlayFinished() }, EFFECT_MAX_DURATION)
       // Both the app-wide background state and this view's own pause flag block playback.
       if (AppState.isInBackground) return
       if (!isInForeground) return

        binding?.run {
            show()
            svgaView.stopEffect()
            // A single loop makes onFinished fire after one play; the count is supplied as the
            // text for the coin_count key.
            svgaView.setmLoops(1)
            svgaView.showEffect(
                "self_receive_coin.svga",
                "coin_count",
                "$coinCount",
                UiKitSVGAImageView.setupTextType,
                null
            )
            // Must be true for either finish source to pass the guard in onEffectPlayFinished.
            isPaying = true
            svgaView.setCallback(object : SVGACallback {
                override fun onFinished() {
                    onEffectPlayFinished()
                }

                override fun onPause() {
                }

                override fun onRepeat() {
                }

                override fun onStep(frame: Int, percentage: Double) {
                }
            })
        }
    }

    private fun onEffectPlayFinished() {
        // Whichever of the timeout and onFinished arrives second sees isPaying false and does
        // nothing, so the listener runs once per playback.
        if (!isPaying) return

        handler.removeCallbacksAndMessages(null)
        isPaying = false
        hide()
        finishListener?.invoke()
    }

    /**
     * 停止特效并清除结束回调
     */
    fun onDestroy() {
        // Leaves the pending timeout and isPaying as they are; with the listener cleared, a later
        // timeout can only hide the view.
        binding?.run {
            svgaView.stopEffect()
        }

        finishListener = null
    }

    /**
     * Affects only later calls; an effect already playing keeps running.
     */
    fun onPause() {
        isInForeground = false
    }

    fun onResume() {
        isInForeground = true
    }

    fun setOnEffectFinishListener(listener: (() -> Unit)?) {
        finishListener = listener
    }

}
