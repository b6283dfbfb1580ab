/*
 * Builds hint animations: a repeatable scale pulse and two downward bounces, one relative to the
 * current offset and one from zero. None is started here; the caller runs the returned set.
 */
package app.utils.sound

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import com.cydanix.ViewUtils

/**
 * 提示动画集合 - 统一所有提示相关的动画逻辑
 */
object HintAnimations {

    /**
     * 脉冲提示手动画（可重复）
     */
    fun pulseHand(hand: View, repeatCount: Int = 0): AnimatorSet {
        val scaleAnimX = ObjectAnimator.ofFloat(
            hand, "scaleX",
            1f, 1.2f, 1f, 1.2f, 1f
        ).apply {
            duration = 1000
            // Applied to each child rather than the set; 0 plays once and ValueAnimator.INFINITE
            // repeats forever.
            this.repeatCount = repeatCount
        }

        val scaleAnimY = ObjectAnimator.ofFloat(
            hand, "scaleY",
            1f, 1.2f, 1f, 1.2f, 1f
        ).apply {
            duration = 1000
            this.repeatCount = repeatCount
        }

        return AnimatorSet().apply {
            playTogether(scaleAnimX, scaleAnimY)
        }
    }

    /**
     * 下弹动画（以当前 translationY 为基准）
     */
    fun bounceDown(view: View, downDistance: Float = ViewUtils.dp2px(20).toFloat()): AnimatorSet {
        // The offset is read when this is built, not when it starts: translationY 30 and distance
        // 40 give 30, 70, 30.
        val bounceAnim = ObjectAnimator.ofFloat(
            view, "translationY",
            view.translationY + 0f,
            view.translationY + downDistance,
            view.translationY + 0f
        ).apply {
            duration = 2000
        }

        return AnimatorSet().apply {
            playTogether(bounceAnim)
        }
    }

    /**
     * 下弹动画（从 0 开始，委托给 ButtonAnimations.bounceDownStep）
     */
    fun bounceDownLong(view: View, downDistance: Float = ViewUtils.dp2px(20).toFloat()): AnimatorSet {
        // Starts from 0, so a view that is already offset jumps before bouncing.
        return ButtonAnimations.bounceDownStep(view, downDistance)
    }
}
