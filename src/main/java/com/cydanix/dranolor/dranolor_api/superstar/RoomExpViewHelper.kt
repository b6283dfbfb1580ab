/*
 * Plays a queue of floating "+value" experience animations and diamond Lottie animations over one
 * container, one at a time. Each enqueue call appends to a LinkedList and calls processNext, which
 * starts the head item only while the running flag is clear. Each show method converts the
 * anchor's screen position into container coordinates, adds a new view there and, on normal end,
 * removes it and posts a 500 ms delayed onAnimationFinished that clears the flag and starts the
 * next item. Skipped or failed items release the flag at once, with no delay. cleanup, also called
 * from onDestroy, cancels, drops pending callbacks and views, and empties the queue.
 */
package com.cydanix.dranolor.dranolor_api.superstar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.LiveExtraResourceIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.alrivio.core.uikit.view.rtl.RtlLottieAnimationView
import java.util.LinkedList

/**
 * 房间内经验值 / 钻石增加动画辅助类
 *
 * 作用：
 * - 队列管理经验值、钻石动画，依次播放
 * - 每个动画结束后延迟 500ms 再播放下一个
 */
class RoomExpViewHelper(
    private val animationContainer: ViewGroup
) : DefaultLifecycleObserver {

    /**
     * Main-looper handler used only for the 500 ms gap after a played item; cleanup removes all of
     * its pending callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 待展示队列
    private val queue = LinkedList<PendingAnim>()
    /**
     * True from the moment processNext polls an item until onAnimationFinished runs; while true,
     * enqueue calls only append.
     */
    private var running = false

    // 当前显示的 View（用于清理）
    private var currentView: View? = null

    // 当前播放的经验值动画（用于清理）
    private var currentAnimator: Animator? = null

    /**
     * 动画队列项
     */
    sealed class PendingAnim {
        /** 经验值增加 */
        data class ExpAnim(val anchorView: View, val value: Int) : PendingAnim()
        /** 钻石增加 */
        data class DiamondAnim(val anchorView: View, val value: Int) : PendingAnim()
    }

    /**
     * 入队一次经验值增长动画
     * @param anchorView 锚点，用于定位
     * @param value 经验数值
     */
    fun enqueueExpAnim(anchorView: View, value: Int) {
        SuperStarLogger.logInfo("enqueueExpAnim: value=$value")
        // The LinkedList is unbounded, so items pile up while one plays; duplicate values are kept
        // and played separately.
        queue.offer(PendingAnim.ExpAnim(anchorView, value))
        processNext()
    }

    /**
     * 入队一次钻石增长动画
     * @param anchorView 锚点，用于定位
     * @param value 钻石数值
     */
    fun enqueueDiamondAnim(anchorView: View, value: Int) {
        SuperStarLogger.logInfo("enqueueDiamondAnim: value=$value")
        queue.offer(PendingAnim.DiamondAnim(anchorView, value))
        processNext()
    }

    private fun processNext() {
        // This gate lets both enqueue and completion call processNext without starting two
        // animations at once.
        if (running || queue.isEmpty()) return
        val anim = queue.poll() ?: return
        // Set before dispatch so that a synchronous finish inside a show method (skip or
        // exception) can reset it and move on instead of being overwritten afterward.
        running = true

        when (anim) {
            is PendingAnim.ExpAnim -> {
                showExpFlyAnim(anim.anchorView, anim.value)
            }
            is PendingAnim.DiamondAnim -> {
                showDiamondLottieAnim(anim.anchorView, anim.value)
            }
        }
    }

    private fun onAnimationFinished() {
        // Clearing the flag first lets processNext pass its gate; consecutive skipped items are
        // walked through in one call stack this way.
        running = false
        processNext()
    }

    private fun postNextDelayed() {
        // Only the normal-end listeners call this, so the 500 ms gap follows played animations
        // only.
        handler.postDelayed({ onAnimationFinished() }, 500)
    }

    /**
     * Unlike the exp path, this never sets currentAnimator, so the Lottie is reached by cleanup
     * only through currentView.
     */
    private fun showDiamondLottieAnim(anchorView: View, value: Int) {
        // 检查 anchorView 是否可见
        if (!anchorView.isShown || anchorView.visibility != View.VISIBLE) {
            // isShown is false when this view or any ancestor is not VISIBLE or it is detached, so
            // a hidden anchor consumes its item instead of being retried.
            SuperStarLogger.logInfo("showDiamondLottieAnim: anchorView not visible, skip")
            onAnimationFinished()
            return
        }

        val context = anchorView.context ?: run {
            SuperStarLogger.logInfo("showDiamondLottieAnim: context is null")
            onAnimationFinished()
            return
        }

        try {
            // 固定尺寸：33dp x 49dp
            val lottieWidth = ViewUtils.dp(33)
            val lottieHeight = ViewUtils.dp(49)

            // 创建 RTL Lottie 动画视图
            val lottie = RtlLottieAnimationView(context).apply {
                setAnimation(LiveExtraResourceIds.exppkbg)
                // Zero repeats plays the Lottie once, so its end callback fires and the queue
                // advances.
                repeatCount = 0
            }

            // 获取锚点在屏幕上的绝对位置
            val anchorLocation = IntArray(2)
            // Both locations are screen pixels, so subtracting the container origin gives
            // container-local coordinates: an anchor at (300, 800) sized 100x60 in a container at
            // (0, 200) has center (350, 630).
            anchorView.getLocationOnScreen(anchorLocation)
            val anchorScreenX = anchorLocation[0]
            val anchorScreenY = anchorLocation[1]
            val anchorWidth = anchorView.width
            val anchorHeight = anchorView.height

            // 获取容器在屏幕上的绝对位置
            val containerLocation = IntArray(2)
            animationContainer.getLocationOnScreen(containerLocation)
            val containerScreenX = containerLocation[0]
            val containerScreenY = containerLocation[1]

            // 锚点中心（相对于容器）
            val anchorCenterX = anchorScreenX - containerScreenX + anchorWidth / 2f
            val anchorCenterY = anchorScreenY - containerScreenY + anchorHeight / 2f

            // anchor 中心点对应动画中心点
            val lottieX = anchorCenterX - lottieWidth / 2f
            // Offsetting by half the Lottie size centers it on the anchor; with a 99x147 px view
            // that example gives a top-left of (300.5, 556.5).
            val lottieY = anchorCenterY - lottieHeight / 2f

            // 检测 RTL 模式
            val isRtl = animationContainer.layoutDirection == View.LAYOUT_DIRECTION_RTL

            // 确保容器已完成布局
            if (!animationContainer.isLaidOut && animationContainer.width == 0 && animationContainer.measuredWidth == 0) {
                // 容器还未布局，等待布局完成后再执行
                animationContainer.doOnLayout {
                    // Deferral happens only when the container is not laid out and both width and
                    // measured width are 0. The retry recomputes every position, and running stays
                    // true meanwhile, so later items wait.
                    showDiamondLottieAnim(anchorView, value)
                }
                return
            }

            // Falls back to measuredWidth when width is still 0 after a measure pass.
            val containerWidth = if (animationContainer.width == 0) animationContainer.measuredWidth else animationContainer.width

            SuperStarLogger.logInfo("showDiamondLottieAnim: anchorCenter=($anchorCenterX, $anchorCenterY), " +
                    "lottiePos=($lottieX, $lottieY), lottieSize=$lottieWidth, " +
                    "isRtl=$isRtl, containerWidth=$containerWidth")

            // 计算布局位置（RTL 时 marginStart 从容器右侧算起）
            val marginStart = if (isRtl) {
                (containerWidth - lottieX - lottieWidth).toInt()
            } else {
                // In RTL the start margin counts from the right edge: container width 1080,
                // lottieX 300.5 and width 99 give (1080 - 300.5 - 99).toInt() = 680.
                lottieX.toInt()
            }

            val layoutParams = ViewGroup.MarginLayoutParams(lottieWidth, lottieHeight).apply {
                this.marginStart = marginStart
                // leftMargin still gets the left-based x; all margins are truncated toward zero by
                // toInt.
                this.leftMargin = lottieX.toInt()
                this.topMargin = lottieY.toInt()
            }

            animationContainer.addView(lottie, layoutParams)
            currentView = lottie

            lottie.playAnimation()

            lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    SuperStarLogger.logInfo("Diamond lottie animation ended")
                    animationContainer.removeView(lottie)
                    currentView = null
                    // Only this end path schedules the next item; the cancel path below just
                    // detaches the view, and cleanup resets running itself.
                    postNextDelayed()
                }

                override fun onAnimationCancel(animation: Animator) {
                    animationContainer.removeView(lottie)
                    currentView = null
                }
            })

            SuperStarLogger.logInfo("Diamond lottie animation started, value=$value")

        } catch (e: Exception) {
            SuperStarLogger.logError("Failed to show diamond animation", e)
            // Any exception during setup releases the slot so the queue keeps moving.
            onAnimationFinished()
        }
    }

    /**
     * 显示经验值增加动画
     *
     * 核心流程：
     * 1. 用 measure 测出 view 尺寸
     * 2. 以 view 中心为缩放支点
     * 3. 两段动画：上移 70% 距离 → 继续上移到锚点中心并淡出
     */
    private fun showExpFlyAnim(anchorView: View, value: Int) {
        // 检查 anchorView 是否可见
        if (!anchorView.isShown || anchorView.visibility != View.VISIBLE) {
            // Same visibility gate as the diamond path: a hidden anchor drops the item and
            // advances immediately.
            SuperStarLogger.logInfo("showExpFlyAnim: anchorView not visible, skip")
            onAnimationFinished()
            return
        }

        val context = anchorView.context ?: run {
            SuperStarLogger.logInfo("showExpFlyAnim: context is null")
            onAnimationFinished()
            return
        }

        try {
            // 1. 创建动画 View 并用 measure 测出尺寸
            val expView = LayoutInflater.from(context).inflate(
                LiveResourceIds.layout_supper_ex_anim,
                null,
                false
            ).apply {
                // 设置文字
                findViewById<TextView>(ViewIds2.tv_exp).text = "+$value"

                // 不限制尺寸地测量
                measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
            }

            // Measured with UNSPECIFIED specs, these are the content's natural size, so the
            // "+value" text sets the width used for layout params, centering and pivot.
            val expWidth = expView.measuredWidth
            val expHeight = expView.measuredHeight

            // 获取锚点在屏幕上的绝对位置
            val anchorLocation = IntArray(2)
            anchorView.getLocationOnScreen(anchorLocation)
            val anchorScreenX = anchorLocation[0]
            val anchorScreenY = anchorLocation[1]
            val anchorWidth = anchorView.width
            val anchorHeight = anchorView.height

            // 获取容器在屏幕上的绝对位置
            val containerLocation = IntArray(2)
            animationContainer.getLocationOnScreen(containerLocation)
            val containerScreenX = containerLocation[0]
            val containerScreenY = containerLocation[1]

            // 打印关键位置信息
            SuperStarLogger.logInfo("showExpFlyAnim DEBUG: anchorScreen=($anchorScreenX, $anchorScreenY), " +
                    "anchorSize=($anchorWidth x $anchorHeight), " +
                    "containerScreen=($containerScreenX, $containerScreenY), " +
                    "animSize=($expWidth x $expHeight)")

            // 计算相对于容器的锚点中心和底部
            val anchorRelativeX = anchorScreenX - containerScreenX
            val anchorRelativeTop = anchorScreenY - containerScreenY
            val anchorCenterX = anchorRelativeX + anchorWidth / 2f
            val anchorCenterY = anchorRelativeTop + anchorHeight / 2f
            // Example: anchor top 600 and height 60 in container coordinates give center Y 630 and
            // bottom 660.
            val anchorBottomRelative = anchorRelativeTop + anchorHeight

            // 起点：X 中心对齐，Y = 锚点底部 + 6dp
            val startX = anchorCenterX - expWidth / 2f
            // Continuing, with dp(6) = 18 px startY is 678, so the view starts just below the
            // anchor and rises into it.
            val startY = anchorBottomRelative.toFloat() + ViewUtils.dp(6)

            // 结束点：锚点中心
            val endY = anchorCenterY - expHeight / 2f

            // 检测是否为 RTL 模式
            val isRtl = animationContainer.layoutDirection == View.LAYOUT_DIRECTION_RTL

            // 确保容器已完成布局
            if (!animationContainer.isLaidOut && animationContainer.width == 0 && animationContainer.measuredWidth == 0) {
                // 容器还未布局，等待布局完成后再执行
                animationContainer.doOnLayout {
                    showExpFlyAnim(anchorView, value)
                }
                return
            }

            val containerWidth = if (animationContainer.width == 0) animationContainer.measuredWidth else animationContainer.width

            SuperStarLogger.logInfo("showExpFlyAnim POSITION: anchorCenter=($anchorCenterX, $anchorCenterY), " +
                    "anchorBottom=$anchorBottomRelative, " +
                    "start=($startX, $startY), end=($startX, $endY), " +
                    "distance=${startY - endY}, " +
                    "isRtl=$isRtl, containerWidth=$containerWidth")

            // 根据 RTL 计算 marginStart
            val viewMarginStart = if (isRtl) {
                (containerWidth - startX - expWidth).toInt()
            } else {
                startX.toInt()
            }

            // 2. 创建布局参数
            val layoutParams = ViewGroup.MarginLayoutParams(
                expWidth,  // 宽：用测量出来的 measuredWidth
                expHeight  // 高：用测量出来的 measuredHeight
            ).apply {
                this.marginStart = viewMarginStart
                this.leftMargin = startX.toInt()
                this.topMargin = startY.toInt()
            }

            animationContainer.addView(expView, layoutParams)
            currentView = expView

            // 以 view 中心为缩放支点
            expView.pivotX = expWidth / 2f
            expView.pivotY = expHeight / 2f
            // Zero scale keeps the view invisible between addView and the first frame; the first
            // stage's 1f-to-1f scale animators then set it to full size.
            expView.scaleX = 0f
            expView.scaleY = 0f
            expView.alpha = 1f
            expView.translationX = 0f
            // Zeroed translations make translationY relative to the margin position, which both
            // stage animators assume.
            expView.translationY = 0f

            SuperStarLogger.logInfo("showExpFlyAnim VIEW: position=($startX, $startY), " +
                    "size=($expWidth, $expHeight), pivot=(${expWidth / 2f}, ${expHeight / 2f})")

            // 移动距离
            val totalTranslation = endY - startY  // 负数，向上移动

            // 打印动画参数
            SuperStarLogger.logInfo("showExpFlyAnim TRANSLATION: total=${totalTranslation.toInt()}, " +
                    "stage1=${(totalTranslation * 0.7f).toInt()}, " +
                    "stage3=${(totalTranslation * 0.3f).toInt()}")

            // 第一阶段：移动 70% 距离，0.5s
            val scaleX1 = ObjectAnimator.ofFloat(expView, "scaleX", 1f, 1f)
            val scaleY1 = ObjectAnimator.ofFloat(expView, "scaleY", 1f, 1f)
            val alpha1 = ObjectAnimator.ofFloat(expView, "alpha", 1f, 1f)
            // With a 40 px tall view endY is 630 - 20 = 610, so the total is 610 - 678 = -68:
            // stage one moves to -47.6 and stage two continues from -47.6 to -68.
            val translateY1 = ObjectAnimator.ofFloat(
                expView,
                "translationY",
                0f,
                totalTranslation * 0.7f  // 移动 70%
            )

            ObjectAnimator.ofFloat(expView, "alpha", 1f, 1f).setDuration(0)

            // 第二阶段：第一阶段结束点 → 终点，0.3s，淡出
            val scaleX2 = ObjectAnimator.ofFloat(expView, "scaleX", 1f, 1f)
            val scaleY2 = ObjectAnimator.ofFloat(expView, "scaleY", 1f, 1f)
            // Only the second stage fades, from 1 to 0 over the last 30 percent of the distance.
            val alpha2 = ObjectAnimator.ofFloat(expView, "alpha", 1f, 0f)
            val translateY2 = ObjectAnimator.ofFloat(
                expView,
                "translationY",
                totalTranslation * 0.7f,  // 从当前位置
                totalTranslation  // 到终点
            )

            // 组合动画（两个阶段串联）
            val anim1 = AnimatorSet().apply {
                playTogether(scaleX1, scaleY1, alpha1, translateY1)
                // Duration on an AnimatorSet overrides its children's, so the run lasts 500 + 300
                // = 800 ms before the 500 ms gap.
                duration = 500
                interpolator = LinearInterpolator()
            }

            val anim2 = AnimatorSet().apply {
                playTogether(scaleX2, scaleY2, alpha2, translateY2)
                duration = 300
                interpolator = LinearInterpolator()
            }

            val animatorSet = AnimatorSet().apply {
                // anim2 starts only after anim1 ends, and both use the same 0.7 boundary, so
                // translationY has no jump.
                playSequentially(anim1, anim2)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        SuperStarLogger.logInfo("Exp anim finished")
                        animationContainer.removeView(expView)
                        currentView = null
                        postNextDelayed()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // After a cancel, an AnimatorSet also calls onAnimationEnd, so the end
                        // handler above runs too, removing the view again and posting the next
                        // step.
                        animationContainer.removeView(expView)
                        currentView = null
                    }
                })
            }

            // Stored so cleanup can cancel the exp animation.
            currentAnimator = animatorSet
            animatorSet.start()

            SuperStarLogger.logInfo("Exp animation started (3 stages)")

        } catch (e: Exception) {
            SuperStarLogger.logError("Failed to show exp animation", e)
            onAnimationFinished()
        }
    }

    /**
     * 清理资源
     */
    fun cleanup() {
        // Cancelling before removeCallbacksAndMessages matters: the cancel triggers
        // onAnimationEnd, which posts a delayed next step, and the following call drops that post.
        currentAnimator?.cancel()
        currentAnimator = null
        handler.removeCallbacksAndMessages(null)
        // Going through the view's own parent is harmless if a listener already removed it, since
        // the parent is then null and the safe cast skips.
        currentView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }
        currentView = null
        // With the queue empty and running false, a later enqueue starts afresh.
        queue.clear()
        running = false
        SuperStarLogger.logInfo("cleanup")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Runs when a lifecycle this observer is registered with is destroyed, so no gap callback
        // fires afterward.
        cleanup()
    }

    companion object {
    }
}
