/*
 * Shows the quiz entry badge. An open LorraNorEnterInfo plays an SVGA animation with the open
 * label; a closed one counts down to a deadline and invokes the finish callback at zero. update,
 * also reached through updateBannerData, stores the bean, derives endTime and restyles the label.
 * Attach and detach restart or halt the timer and animation from the stored bean.
 */
package com.velneto.game.quiz.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.cydanix.view.banner.BannerItemHolder
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.velneto.game.quiz.databinding.ViewFarmQuizEntryBinding

import app.event.FlowEventBus

import lorranor.LorraNorEnterInfo
import lorranor.LorraNorEvent

import java.util.Locale

import kotlin.math.max

import quizres.QuizDrawables
import quizres.QuizStrings

import locale.getString
import app.gift3.showSvgaOrFallback

/**
 * 农场答题入口
 */
class FarmQuizEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), BannerItemHolder {
    companion object {
        private const val TAG = "FarmGameFarmlandView"

        enum class Scene {
            Farm, Room
        }
    }

    val binding: ViewFarmQuizEntryBinding =
        ViewFarmQuizEntryBinding.inflate(LayoutInflater.from(context), this, true)
    var callback: (() -> Unit)? = null

    private var bannerTag: Any? = null

    override fun getBannerTag(): Any? = bannerTag

    override fun setBannerTag(tag: Any) {
        bannerTag = tag
    }

    private var scene: Scene = Scene.Farm

    /**
     * Only Room installs a tap handler that emits LorraNorEvent(1) on FlowEventBus; passing Farm
     * later leaves an earlier handler in place.
     */
    fun setScene(scene: Scene) {
        this.scene = scene
        if (scene == Scene.Room) {
            setOnNoDoubleClickListener {
                FlowEventBus.tryEmit(LorraNorEvent(1))
            }
        }
    }


    private val handler = Handler(Looper.getMainLooper())
    /**
     * The deadline is in milliseconds on the elapsedRealtime clock and stays 0 until a closed bean
     * with a positive countDownTime arrives. Reattaching reuses it, so time spent detached still
     * counts.
     */
    private var endTime = 0L
    private var isAttached = false
    private var bean: LorraNorEnterInfo? = null
    /**
     * Each run shows the whole seconds left and reposts itself after 1000 ms. Because the division
     * truncates, the tick that finds under 1000 ms left shows 00:00, calls callback once and ends
     * the chain.
     */
    private val timerRunnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            if (!isAttached) {
                return
            }
            val now = SystemClock.elapsedRealtime()
            val remaining = max(0L, (endTime - now) / 1000)
            binding.quizEntryTime.text = getTimeString(remaining)

            if (remaining > 0) {
                handler.postDelayed(this, 1000)
            } else {
                binding.quizEntryTime.text = "00:00"
                callback?.invoke()
            }
        }
    }
    /**
     * This runnable is posted on the view's own queue, not on handler, so stopTimer never cancels
     * it. It reads bean when it runs.
     */
    private val runnable = Runnable {
        playAnimation(bean?.isOpen ?: false)
    }

    init {
        binding.quizEntrySvga.showSvgaOrFallback(
            "game_quiz_enter.svga",
            QuizDrawables.entrySvgaFallback
        )
    }

    /**
     * From one hour up the format is HH:MM, below it MM:SS. For example, 3725 gives "01:02" and
     * 125 gives "02:05". Whole days are dropped by % 86400, so 90000 shows "01:00".
     */
    private fun getTimeString(timeRemaining: Long): String {
        val hours: Long = timeRemaining % 86400 / 3600
        val minutes: Long = timeRemaining % 3600 / 60
        val secs: Long = timeRemaining % 60
        return if (hours > 0) {
            String.format(Locale.ENGLISH, "%02d:%02d", hours, minutes)
        } else {
            String.format(Locale.ENGLISH, "%02d:%02d", minutes, secs)
        }
    }

    private fun playAnimation(isPlay: Boolean) {
        if (isPlay) {
            binding.quizEntryImage.visibility = View.INVISIBLE
            binding.quizEntrySvga.visibility = View.VISIBLE
            binding.quizEntrySvga.startAnimation()
        } else {
            binding.quizEntryImage.visibility = View.VISIBLE
            binding.quizEntrySvga.visibility = View.GONE
            binding.quizEntrySvga.stopAnimation()
        }
    }

    private fun startTimer() {
        // This skips when the view is detached, because onAttachedToWindow restarts the timer. It
        // also skips once the deadline has passed, including when endTime is still 0.
        if (!isAttached || endTime <= SystemClock.elapsedRealtime()) {
            return
        }
        // Removing any queued tick keeps a single chain running, and calling run directly paints
        // the label now rather than a second later.
        stopTimer()
        timerRunnable.run()
    }

    private fun stopTimer() {
        handler.removeCallbacks(timerRunnable)
    }

    private fun updateCountdownEndTime(bean: LorraNorEnterInfo) {
        // With countDownTime 90, endTime becomes now + 90000. An open bean or a non-positive value
        // leaves the previous endTime as it was.
        if (!bean.isOpen && bean.countDownTime > 0) {
            val endSystemClock = SystemClock.elapsedRealtime() + bean.countDownTime * 1000
            endTime = endSystemClock
            return
        }
    }

    private fun updateCountdownView(bean: LorraNorEnterInfo) {
        if (bean.isOpen) {
            stopTimer()
            binding.quizEntryTimeLayout.setBackgroundResource(QuizDrawables.entryOpenBg)
            binding.quizEntryTime.setTextColor(Color.parseColor("#000000"))
            binding.quizEntryTime.text = getString(QuizStrings.entryOpenText)
            binding.quizEntryTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            binding.quizEntryTime.setTypeface(null, Typeface.BOLD)
        } else {
            binding.quizEntryTime.setTypeface(null, Typeface.NORMAL)
            binding.quizEntryTimeLayout.setBackgroundResource(QuizDrawables.entryCountdownBg)
            binding.quizEntryTime.setTextColor(Color.parseColor("#FFEE00"))
            binding.quizEntryTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

            val now = SystemClock.elapsedRealtime()
            // An endTime already passed, including 0, stops ticking and leaves the label text
            // unchanged.
            if (now > endTime) {
                stopTimer()
            } else {

                startTimer()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
        // Reapplies the stored bean so the countdown resumes toward the same deadline, then
        // replaces any pending animation start with one 50 ms later.
        bean?.let {
            updateCountdownView(it)
            removeCallbacks(runnable)
            postDelayed(runnable, 50)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false
        stopTimer()
        bean?.let {
            playAnimation(false)
        }
    }

    fun setCountdownFinishListener(callback: (() -> Unit)) {
        this.callback = callback
    }

    fun update(bean: LorraNorEnterInfo) {
        this.bean = bean
        updateCountdownEndTime(bean)
        updateCountdownView(bean)
        playAnimation(bean.isOpen)
    }

    override fun updateBannerData(data: Any?) {
        // Data of any other type, or null, is ignored.
        if (data is LorraNorEnterInfo) {
            update(data)
        }
    }
}
