/*
 * Plays a jackpot win effect: a transparent video with an amount view placed over it by scaling
 * the video's 1656x1840 frame to the screen. play stores the callback and path, lays out the
 * amount view hidden, wires the video listeners, arms a timeout and starts the video 200 ms after
 * the first layout. Half a second after the video starts, the amount pops in and then pulses.
 * Video end, error and timeout all go through finishPlay, which frees everything, removes the view
 * and calls back; release and detaching free the same resources silently.
 */
package com.velneto.ui.res.jackpot

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2
import com.velneto.ui.res.databinding.ViewJackpotWinEffectBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import resources.Drawables
import screen.ScreenUtils

/**
 * Jackpot 中奖视频特效播放控件。
 *
 * 播放透明视频，视频开始后 0.5s 以动画展示中奖金额（JackpotNumberView），
 * 视频结束、出错或超时后结束播放并回调。
 *
 * 尺寸：数字控件按视频原始分辨率 1656x1840 换算，宽 681、高 168，水平居中，顶部位于视频 1146 处。
 */
class JackpotWinEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Pixel sizes and positions are in the video's own 1656x1840 frame and are scaled to screen
     * pixels in setupNumberView.
     */
    companion object {
        /** 视频原始分辨率 宽 */
        private const val VIDEO_WIDTH = 1656
        /** 视频原始分辨率 高 */
        private const val VIDEO_HEIGHT = 1840
        /** 数字控件原始宽度（与视频同比例） */
        private const val NUM_VIEW_WIDTH = 681
        /** 数字控件原始高度 */
        private const val NUM_VIEW_HEIGHT = 168
        /** 数字控件在视频内的顶部距离，相对 VIDEO_HEIGHT */
        private const val NUM_VIEW_TOP_IN_VIDEO = 1146
        /** t=0.5s 展示数值 */
        private const val NUMBER_SHOW_DELAY_MS = 500L
        /** 完成后延迟再回调 */
        private const val NEXT_PLAY_DELAY_MS = 300L
        /** 布局就绪后等待再设置视频 */
        private const val SURFACE_WAIT_MS = 200L
    }

    private val binding: ViewJackpotWinEffectBinding =
        ViewJackpotWinEffectBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Carries the timeout, the surface wait and the number-show delay, so one
     * removeCallbacksAndMessages(null) in releaseInternal cancels all three.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var onCompleteCallback: (() -> Unit)? = null

    /** 待播放的视频路径 */
    private var pendingVideoPath: String? = null

    /**
     * Set true once by finishPlay, release or onDetachedFromWindow; every delayed task and
     * animation-end listener checks it, so nothing restarts after the effect has stopped.
     */
    @Volatile
    private var completed = false

    /** 数值出现动画 */
    private var numberAnimator: AnimatorSet? = null

    /** 呼吸循环动画 */
    private var breathAnimator: AnimatorSet? = null

    /**
     * Posted in play with maxDuration; ends the effect the same way a video end does, so the
     * callback still fires.
     */
    private val timeoutRunnable = Runnable { finishPlay() }

    /**
     * Read on each access: the lifecycleScope when the context is a LifecycleOwner, otherwise a
     * new main-thread scope.
     */
    private val viewScope: CoroutineScope
        get() = (context as? LifecycleOwner)?.lifecycleScope
            ?: CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * 播放中奖特效。
     * @param videoPath 本地视频路径
     * @param amount    中奖金额（显示用）
     * @param maxDuration 特效最长时长，超时后强制结束
     * @param onComplete 播放完成时回调（若被 [release] 中断则不回调）
     */
    fun play(
        videoPath: String,
        amount: Long,
        maxDuration: Long,
        onComplete: () -> Unit
    ) {
        // Cleared here so the completed checks in the listeners and delayed tasks set up below let
        // them run.
        completed = false
        onCompleteCallback = onComplete
        pendingVideoPath = videoPath
        setupNumberView(amount)
        setupVideoListeners()
        // 保底：超时后强制结束
        handler.postDelayed(timeoutRunnable, maxDuration)
        // 等 layout 就绪后再设置视频路径
        binding.videoView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Removes itself first so later layout passes post nothing more; a null path means
            // release already ran.
            override fun onGlobalLayout() {
                binding.videoView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val path = pendingVideoPath ?: return
                // Rechecks completed after the wait, so a timeout or release during those 200 ms
                // keeps the video from starting.
                handler.postDelayed({
                    if (completed) return@postDelayed
                    viewScope.launchSafe { binding.videoView.setVideoFromSD(path) }
                }, SURFACE_WAIT_MS)
            }
        })
    }

    /** 立刻中断，不回调 */
    fun release() {
        // Only the first of release, finishPlay and detach does the cleanup; later calls return
        // here.
        if (completed) return
        completed = true
        releaseInternal()
        onCompleteCallback = null
    }

    /** 不回调，只释放资源并停止所有监听 */
    private fun releaseInternal() {
        // Nulling the path makes a layout listener that has not fired yet return without starting
        // the video.
        pendingVideoPath = null
        handler.removeCallbacksAndMessages(null)
        stopAnimations()
        // Listeners are detached before the video view is released, so events it raises afterwards
        // reach none of this class's handlers.
        binding.videoView.setOnVideoEndedListener(null)
        binding.videoView.setOnVideoStartedListener(null)
        binding.videoView.setErrorListener(null)
        // Any Throwable from the video view's release is caught and dropped.
        try { binding.videoView.release() } catch (_: Throwable) {}
    }

    /** 配置 JackpotNumberView：水平居中，宽高与顶部距离由视频比例换算 */
    private fun setupNumberView(amount: Long) {
        // Width and height scale by screen width, the top margin by screen height. For a 1080x2400
        // screen: scale 0.652, width 444, height 109, digit height 65, top margin 1494.
        val screenW = ScreenUtils.screenWidth
        val screenH = ScreenUtils.getScreenHeight()
        val videoScale = screenW / VIDEO_WIDTH.toFloat()
        // 按视频比例算宽高
        val h = (NUM_VIEW_HEIGHT * videoScale).toInt()
        // The cast expects FrameLayout.LayoutParams, which the binding gives when it inflates into
        // this FrameLayout.
        binding.jackpotNumber.layoutParams = (binding.jackpotNumber.layoutParams as LayoutParams).apply {
            width = (NUM_VIEW_WIDTH * videoScale).toInt()
            height = h
            gravity = Gravity.CENTER_HORIZONTAL
            // 顶部距视频顶部按比例换算，落到屏幕位置
            topMargin = (NUM_VIEW_TOP_IN_VIDEO * (screenH / VIDEO_HEIGHT.toFloat())).toInt()
        }
        binding.jackpotNumber.setBackgroundResource(Drawables.jackpotNumberBackground)
        // 数字高度为控件高的 60%
        binding.jackpotNumber.setDigitHeight((h * 0.6f).toInt())
        binding.jackpotNumber.setAmount(amount)
        // Stays invisible until showNumberWithAnimation runs 500 ms after the video starts.
        binding.jackpotNumber.visibility = View.INVISIBLE
    }

    /** 监听视频开始/结束/出错 */
    private fun setupVideoListeners() {
        binding.videoView.setOnVideoStartedListener {
            // 视频开始后 0.5s 以动画显示数字
            handler.postDelayed({
                if (!completed) {
                    showNumberWithAnimation()
                }
            }, NUMBER_SHOW_DELAY_MS)
        }
        // End and error both finish with the callback, the same as the timeout.
        binding.videoView.setOnVideoEndedListener {
            finishPlay()
        }
        binding.videoView.setErrorListener(object : GiftTransparentVideoViewV2.ErrorListener {
            override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {}

            override fun onError(msg: String) {
                finishPlay()
            }
        })
    }

    /**
     * 数值出现动画：scale 0.5→1.15→1.0，然后启动呼吸循环
     */
    private fun showNumberWithAnimation() {
        // Made visible already at 0.5 scale, matching the first frame of the appear animation.
        val target = binding.jackpotNumber
        target.visibility = VISIBLE
        target.scaleX = 0.5f
        target.scaleY = 0.5f

        // Cancels any earlier appear or breath set so two sets never drive the scale at once.
        stopAnimations()
        // 出现动画
        val appearX = ObjectAnimator.ofFloat(target, "scaleX", 0.5f, 1.15f)
        val appearY = ObjectAnimator.ofFloat(target, "scaleY", 0.5f, 1.15f)
        val appear = AnimatorSet().apply {
            playTogether(appearX, appearY)
            // Appear takes 300 ms and settle 150 ms, 450 ms in all; the overshoot can push past
            // 1.15 before settling.
            duration = 300
            interpolator = OvershootInterpolator(1.5f)
        }
        // 收回一点：1.15 → 1.0
        val settleX = ObjectAnimator.ofFloat(target, "scaleX", 1.15f, 1f)
        val settleY = ObjectAnimator.ofFloat(target, "scaleY", 1.15f, 1f)
        val settle = AnimatorSet().apply {
            playTogether(settleX, settleY)
            duration = 150
        }

        numberAnimator = AnimatorSet().apply {
            playSequentially(appear, settle)
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // Chains into the pulse loop only if the effect is still running.
                    if (!completed) startBreathLoop()
                }
            })
            start()
        }
    }

    /**
     * 呼吸脉冲：scale 1x ↔ 1.3x 无限循环（到 finish 时打断）
     */
    private fun startBreathLoop() {
        // Each cycle is 400 ms up to 1.3 and 400 ms back; its end listener builds a fresh set, so
        // the pulse repeats until completed is set.
        if (completed) return
        val target = binding.jackpotNumber
        // Listeners go before cancel because cancel also fires onAnimationEnd, which would start
        // another cycle.
        breathAnimator?.removeAllListeners()
        breathAnimator?.cancel()
        breathAnimator = AnimatorSet().apply {
            var p = ObjectAnimator.ofFloat(target, "scaleX", 1f, 1.3f)
            var q = ObjectAnimator.ofFloat(target, "scaleY", 1f, 1.3f)
            val up = AnimatorSet().apply {
                playTogether(p, q)
                duration = 400
            }
            // Reassigning p and q only affects the down set; the up set keeps the animators it was
            // given.
            p = ObjectAnimator.ofFloat(target, "scaleX", 1.3f, 1f)
            q = ObjectAnimator.ofFloat(target, "scaleY", 1.3f, 1f)
            val down = AnimatorSet().apply {
                playTogether(p, q)
                duration = 400
            }
            playSequentially(up, down)
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (!completed) startBreathLoop()
                }
            })
            start()
        }
    }

    /** 停止并清理所有动画（出现 + 呼吸） */
    private fun stopAnimations() {
        // Same order as in startBreathLoop: dropping listeners first stops the end listeners from
        // chaining a new animation during cancel.
        numberAnimator?.removeAllListeners()
        numberAnimator?.cancel()
        numberAnimator = null
        breathAnimator?.removeAllListeners()
        breathAnimator?.cancel()
        breathAnimator = null
    }

    /** 播放结束（视频结束、出错或超时） */
    private fun finishPlay() {
        if (completed) return
        completed = true
        releaseInternal()
        // The callback is captured and cleared before removeView; the detach that removeView
        // causes sees completed already true and does nothing.
        val callback = onCompleteCallback
        onCompleteCallback = null
        (parent as? android.view.ViewGroup)?.removeView(this)
        // 稍等一下再回调
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs 300 ms later on a separate main Handler, outside the handler that
            // releaseInternal clears.
            callback?.invoke()
        }, NEXT_PLAY_DELAY_MS)
    }

    /**
     * When the view leaves the window mid-play, resources are freed and the callback is dropped,
     * as in release.
     */
    override fun onDetachedFromWindow() {
        // 视图被销毁时确保资源释放，但不回调
        if (!completed) {
            completed = true
            releaseInternal()
            onCompleteCallback = null
        }
        super.onDetachedFromWindow()
    }
}
