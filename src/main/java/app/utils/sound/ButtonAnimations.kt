/*
 * Builds property animations for views: scale pulses, horizontal slides, an alpha blink, a
 * float-up fade and a downward bounce. Methods that return an animator only build it, so the
 * caller must call start(); the two slide methods that return nothing start their animator at
 * once. Slides read the measured width, so the view must already be laid out to move by its full
 * size.
 */
package app.utils.sound

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import com.cydanix.ViewUtils

/**
 * 按钮动画集合 - 统一所有按钮相关的动画逻辑
 */
object ButtonAnimations {

    /**
     * 轻量级脉冲动画（快速闪烁提示）
     */
    fun pulseButtonQuick(button: View, scaleBig: Float = 1.2f): AnimatorSet {
        // Five keyframes over 100 ms make four 25 ms segments, so the view grows to scaleBig and
        // back twice.
        val scaleAnimX = ObjectAnimator.ofFloat(
            button, "scaleX",
            1f, scaleBig, 1f, scaleBig, 1f
        ).apply {
            duration = 100
        }

        val scaleAnimY = ObjectAnimator.ofFloat(
            button, "scaleY",
            1f, scaleBig, 1f, scaleBig, 1f
        ).apply {
            duration = 100
        }

        return AnimatorSet().apply {
            playTogether(scaleAnimX, scaleAnimY)
        }
    }

    /**
     * 滑动飞入动画（从左右同时滑入）
     * 用于 Combo 数字和背景的滑入效果
     */
    fun slideInCombo(comboCount: View, comboBg: View, duration: Long = 200L): AnimatorSet {
        // Combo 数字从左边飞入
        comboCount.translationX = -comboCount.width.toFloat()
        // With a single value the animator takes the current translationX as its start, so the
        // offset set just above is where the slide begins.
        val comboULAnim = ObjectAnimator.ofFloat(comboCount, "translationX", 0f)

        // Combo 背景从右边飞入
        comboBg.translationX = comboBg.width.toFloat() +
                ((comboBg.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)
        // The background starts to the right of its rest position by its width plus end margin,
        // e.g. width 120 and margin 16 give 136 px, and slides back to 0.
        val comboURAnim = ObjectAnimator.ofFloat(comboBg, "translationX", 0f)

        return AnimatorSet().apply {
            playTogether(comboULAnim, comboURAnim)
            // The set's duration overrides each child's own duration, so both slides finish
            // together.
            this.duration = duration
        }
    }

    /**
     * 缓慢脉冲动画
     */
    fun pulseButtonSlow(button: View, scaleBig: Float = 1.2f): AnimatorSet {
        // Same double pulse as the quick version, but each of the four segments lasts 250 ms.
        val scaleAnimX = ObjectAnimator.ofFloat(
            button, "scaleX",
            1f, scaleBig, 1f, scaleBig, 1f
        ).apply {
            duration = 1000
        }

        val scaleAnimY = ObjectAnimator.ofFloat(
            button, "scaleY",
            1f, scaleBig, 1f, scaleBig, 1f
        ).apply {
            duration = 1000
        }

        return AnimatorSet().apply {
            playTogether(scaleAnimX, scaleAnimY)
        }
    }

    /**
     * 淡出动画：透明度降到 0 再回到 1，循环调用时形成闪烁，结束后视图仍可见
     */
    fun fadeOutAnimation(view: View, duration: Long = 2000L): ObjectAnimator {
        // At the default 2000 ms, alpha reaches 0 at 1000 ms and is back at 1 at the end.
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f, 1f).apply {
            this.duration = duration
        }
    }

    /**
     * 上浮消失动画
     */
    fun floatUpFade(view: View, upDp: Int = 60, duration: Long = 1500L): AnimatorSet {
        val ty = -ViewUtils.dp2px(upDp).toFloat()

        // Alpha peaks at full opacity mid-animation and ends at 0, so the caller must restore
        // alpha before showing the view again.
        val alphaAnim = ObjectAnimator.ofFloat(
            view, View.ALPHA,
            0.6f, 1f, 0f
        )

        val scaleXAnim = ObjectAnimator.ofFloat(
            view, View.SCALE_X,
            1f, 1.2f, 1f
        )

        val scaleYAnim = ObjectAnimator.ofFloat(
            view, View.SCALE_Y,
            1f, 1.2f, 1f
        )

        // Starts from 0 rather than the current translationY and reaches half the rise at the
        // midpoint.
        val transYAnim = ObjectAnimator.ofFloat(
            view, View.TRANSLATION_Y,
            0f, ty / 2, ty
        )

        return AnimatorSet().apply {
            playTogether(alphaAnim, scaleXAnim, scaleYAnim, transYAnim)
            this.duration = duration
        }
    }

    /**
     * 轻量级弹跳动画（单次向下弹跳）
     */
    fun bounceDownStep(view: View, downDistance: Float = ViewUtils.dp2px(20).toFloat()): AnimatorSet {
        // Starts and ends at translationY 0, so a view that is already offset jumps to 0 first;
        // HintAnimations.bounceDown keeps the current offset instead.
        val bounceAnim = ObjectAnimator.ofFloat(
            view, "translationY",
            0f, downDistance, 0f
        ).apply {
            duration = 2000
        }

        return AnimatorSet().apply {
            playTogether(bounceAnim)
        }
    }

    /**
     * 从右边飞入
     */
    fun slideInFromRight(targetView: View, duration: Long = 500) {
        targetView.translationX = targetView.width.toFloat() +
                ((targetView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)

        val animator = ObjectAnimator.ofFloat(targetView, "translationX", 0f).apply {
            this.duration = duration
        }
        // The animator is not returned, so callers cannot cancel it or attach listeners.
        animator.start()
    }

    /**
     * 向右滑出
     */
    fun slideOutToRight(targetView: View, duration: Long = 500) {
        // Reset first so the slide always starts from rest, even if an earlier slide left the view
        // offset.
        targetView.translationX = 0f
        val offset = targetView.width.toFloat() +
                ((targetView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)

        val animator = ObjectAnimator.ofFloat(targetView, "translationX", offset).apply {
            this.duration = duration
        }
        animator.start()
    }

}
