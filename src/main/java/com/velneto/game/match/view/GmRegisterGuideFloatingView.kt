/*
 * Shows a draggable floating badge for the register guide with an icon, a reward gold amount and a
 * live countdown, all read from GameMatchManager.registerGuideData. Becoming visible runs
 * bindData, which loads the icon, starts the countdown and sets a click listener. Becoming
 * invisible or detaching cancels the timer. When the end time has passed, or the timer finishes,
 * GameMatchManager.onCountDownArriveEnd is called. A click opens the guide dialog, and clicks that
 * come too soon after the last one are dropped.
 */
package com.velneto.game.match.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.date.TimeUtils
import app.image2.ImageLoader
import app.queue.ThreadUtils
import app.util5.DateTimeUtils
import app.util5.dpToPx
import com.imuxuan.floatingview.FloatingMagnetView
import com.imuxuan.floatingview.MagnetViewListener
import com.velneto.game.match.databinding.GmRegisterGuideFloatViewBinding
import gamematch.DrawableRes2
import gamematch.GameMatchManager

class GmRegisterGuideFloatingView : FloatingMagnetView {

    /**
     * Time in milliseconds of the last accepted click. Because it starts at 0, the first click
     * always passes the 1.5 s check.
     */
    private var lastClickTs = 0L
    /**
     * Holds at most one running countdown. startCountDown cancels it before creating a new one, so
     * repeated binds do not stack timers.
     */
    private var timer: CountDownTimer? = null

    /**
     * Inflated during construction and attached to this view. Every binding access uses a safe
     * call.
     */
    private var binding: GmRegisterGuideFloatViewBinding? =
        GmRegisterGuideFloatViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Runs on each change to VISIBLE, so the icon, listener and timer are set up again from the
     * current registerGuideData each time.
     */
    private fun bindData() {
        binding?.apply {
            ImageLoader.instance.loadResourceSizedWithDefaults(
                iconView,
                DrawableRes2.registerGuideIcon,
                dpToPx(66),
                dpToPx(66)
            )

            startCountDown()
            // When there is no guide data the amount shows as "0".
            rewardGoldView.text = (GameMatchManager.registerGuideData?.rewardGold ?: 0).toString()

            setMagnetViewListener(object : MagnetViewListener {
                override fun onRemove(magnetView: FloatingMagnetView?) {

                }

                override fun onClick(magnetView: FloatingMagnetView?) {
                    // Ignore clicks within 1.5 s of the previous one
                    if (System.currentTimeMillis() - lastClickTs < 1500) {
                        return
                    }
                    // Only accepted clicks update the timestamp, so the 1.5 s window is measured
                    // from the last click that opened the dialog.
                    lastClickTs = System.currentTimeMillis()
                    GameMatchManager.showGmRegisterGuideDialog()
                }
            })
        }
    }

    private fun startCountDown() {
        // With no guide data this is 0, which is always in the past, so the end callback fires at
        // once and no timer is created.
        val endTs = GameMatchManager.registerGuideData?.countDownEndTs ?: 0L
        timer?.cancel()

        // countDownEndTs is in seconds
        val currentTimeSeconds = TimeUtils.currentTimeMillis() / 1000
        // Both sides are in seconds. For example, endTs 1000 and now 990 leaves 10 s, so the timer
        // starts.
        if (currentTimeSeconds >= endTs) {
            GameMatchManager.onCountDownArriveEnd()
            return
        }

        // The duration is the remaining seconds plus one extra second, ticking once per second.
        // For example, 10 s left gives 11000 ms.
        timer = object : CountDownTimer((endTs - currentTimeSeconds) * 1000 + 1000, 1000) {
            override fun onFinish() {
                ThreadUtils.runOnMainDelayed {
                    GameMatchManager.onCountDownArriveEnd()
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                ThreadUtils.runOnMainDelayed {
                    binding?.apply {
                        // Integer division drops the partial second. For example, 10999 ms is
                        // shown as 10 seconds in clock format.
                        countdownView.text = DateTimeUtils.formatClockInt((millisUntilFinished / 1000).toInt())
                    }
                }
            }

        }
        timer?.start()
    }

    /**
     * Any state other than VISIBLE only cancels the timer, so no ticks update the text while the
     * badge is hidden.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            bindData()
        } else {
            timer?.cancel()
        }
    }

    // Reattaching reports visibility again, which rebinds and restarts the countdown.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
    }
}
