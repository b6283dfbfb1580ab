/*
 * Shows a combo-style overlay for repeated gift sends. Each showRepeatClick call adds to a running
 * count, redraws that count as a row of number images, replays the click, progress and number
 * animations, and restarts a countdown that fills the circular progress bar. A main-looper Handler
 * hides the view once the given duration passes without another call. hideRepeatClick clears the
 * count, timer and progress and tells the listener. Every constructor calls init, which loads the
 * binding and animations once, so binding can be read from construction on.
 */
package com.alrivio.business.gift.common.widget

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.gift6.AnimationIds
import app.util5.AppUtils
import com.alrivio.business.gift.common.databinding.GiftViewRepeatClickBinding
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import gift2.GiftNumberToImageUtils

class GiftRepeatClickView : RelativeLayout {
    private val TAG = GiftRepeatClickView::class.java.simpleName
    private var repeatClickAnim: Animation? = null
    private var circleProgressAnim: Animation? = null
    private var numberAnim: Animation? = null
    private  var mHandler: Handler? = null
    private var mTimer: CountDownTimer? = null
    /**
     * Running total shown in the number row; it grows with each showRepeatClick and returns to 0
     * only in hideRepeatClick.
     */
    private var currentGiftCounts : Int = 0
    private var _binding: GiftViewRepeatClickBinding? = null
    /**
     * Throws if read before init has inflated the layout, which is why every constructor calls
     * init first.
     */
    private val binding get() = _binding!!
    var listener : RepeatClickListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Can run more than once: inflation, animation loading and Handler creation are guarded, while
     * the circle click listener is set anew on each call.
     */
    private fun init() {
        if(_binding == null) {
            _binding = GiftViewRepeatClickBinding.inflate(LayoutInflater.from(context),this,true)

            repeatClickAnim = AnimationUtils.loadAnimation(
                context,
                AnimationIds.REPEAT_CLICK
            )
            circleProgressAnim = AnimationUtils.loadAnimation(
                context,
                AnimationIds.CIRCLE_PROGRESS
            )
            numberAnim = AnimationUtils.loadAnimation(context, AnimationIds.NUMBER)
        }

        binding.circleImage.setOnClickListener (object : NoDoubleClickListener(300){
            override fun onNoDoubleClick(v: View?) {
                listener?.onCircleClick()
            }
        })

        if (mHandler == null) {
            mHandler = Handler(Looper.getMainLooper())
        }
    }


    /**
     * Runs both from the delayed Runnable posted in showRepeatClick and from outside; removing
     * pending callbacks first keeps an already queued hide from firing again afterwards.
     */
    fun hideRepeatClick() {
        if (AppUtils.isContextAlive(context)) {
            mHandler?.removeCallbacksAndMessages(null)
            currentGiftCounts = 0
            mTimer?.cancel()
            binding.progressBar.setProgress(0f)
            visibility = GONE
            listener?.onHidden()
        }
    }

    fun setCircleImageRes(res : Int) {
        binding.circleImage.setImageResource(res)
    }

    fun setProgressStyle(progressColor: Int, normalColor: Int, strokeWidth: Int) {
        binding.progressBar.setProgressColor(progressColor)
        binding.progressBar.setNormalColor(normalColor)
        binding.progressBar.setProgressStrokeWidth(strokeWidth)
    }

    fun showRepeatClick(giftCounts: Int, duration: Long) {
        if (AppUtils.isContextAlive(context)) {
            // A count of 0 leaves the view, timer and running total untouched.
            if (giftCounts != 0) {
                init()
                visibility = VISIBLE
                currentGiftCounts += giftCounts
                mHandler?.let {
                    //duration 后自动隐藏
                    it.removeCallbacksAndMessages(null)
                    it.postDelayed(Runnable { hideRepeatClick() }, duration)
                    //进度归零
                    binding.progressBar.setProgress( 0f)
                    mTimer?.cancel()
                    // The timer is built only on the first call, so its span is the first call's
                    // duration minus 500 ms; later calls cancel and restart that same timer.
                    if (mTimer == null) {
                        mTimer = RepeatProgressTimer(duration,this,duration - 500)
                    }
                    mTimer?.start()
                }
                repeatClickAnim?.cancel()
                circleProgressAnim?.cancel()
                binding.circleImage.startAnimation(repeatClickAnim)
                binding.progressBar.startAnimation(circleProgressAnim)
                val images = GiftNumberToImageUtils.createNumberImages(
                    currentGiftCounts,
                    context,
                    GiftNumberToImageUtils.ImageType.YELLOW,
                    9
                )
                binding.numberContainer.removeAllViews()
                // The container is a ConstraintLayout: each image starts where the one before it
                // ends, else all of them would lie on each other at its start.
                var previous = View.NO_ID
                images.forEach {
                    it.id = View.generateViewId()
                    it.layoutParams = ConstraintLayout.LayoutParams(it.layoutParams).apply {
                        if (previous == View.NO_ID) startToStart = ConstraintLayout.LayoutParams.PARENT_ID else startToEnd = previous
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    binding.numberContainer.addView(it)
                    previous = it.id
                }
                numberAnim?.cancel()
                binding.numberContainer.startAnimation(numberAnim)
            }
        }
    }

    /**
     * Ticks every 30 ms over a span 500 ms shorter than the hide delay, so with equal durations
     * onFinish sets the bar to 360 before the view is hidden.
     */
    private class RepeatProgressTimer(private val duration: Long, private val view: GiftRepeatClickView, millisInFuture: Long) : CountDownTimer(millisInFuture, 30) {

        override fun onFinish() {
            view.binding.progressBar.setProgress(360f)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Elapsed share of the span in degrees, computed in Long before toFloat: with duration
            // 3000 the span is 2500, and at 1250 ms left the result is 1250 * 360 / 2500 = 180.
            val percent = ((duration - 500 - millisUntilFinished) * 360 / (duration - 500)).toFloat()
            view.binding.progressBar.setProgress(percent)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        init()
    }

    /**
     * Callbacks for taps on the circle image and for each hideRepeatClick that passes the context
     * check.
     */
    interface RepeatClickListener {
        fun onCircleClick()
        fun onHidden()
    }
}
