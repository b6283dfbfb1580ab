/*
 * Flies a copy of an image from its view to the centre of a target view along a randomly curved
 * cubic Bezier path. The copy is added to the given root, scaled with a ping-pong curve and faded
 * near the end. It is removed when the flight ends, after which the target pulses and the optional
 * callback runs. The object holds one Random and the latest fly and pulse AnimatorSets, and each
 * call replaces the stored set.
 */
package com.alrivio.business.moment.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.ImageView
import java.util.Random
import kotlin.math.pow

object MomentAnimationUtil {

    /**
     * A single Random is shared across calls to vary the control points.
     */
    private val random = Random()

    /**
     * pingpong 效果：
     * Ｘ属于（0，0.5）  Y = 2X + 1，Y属于（1，2）
     * Ｘ属于［0.5，1］  Y = -2X + 3，Y属于［1，2］
     * 其余取值原样返回
     */
    fun pingPongFraction(faction: Float): Float {
        // Values at 0 or outside [0, 1] pass through unchanged, so fraction 0 gives 0, 0.25 gives
        // 1.5, 0.5 gives the peak 2, and 1 gives 1.
        var result = faction
        if (faction > 0 && faction < 0.5) {
            result = 2 * faction + 1
        } else if (0.5 <= faction && faction <= 1) {
            result = -2 * faction + 3
        }
        return result
    }

    // 在容器内随机生成贝塞尔曲线的控制点
    fun randomStartPoint(value: Int, viewGroup: ViewGroup): PointF {
        val point = PointF()
        // x falls between the horizontal centre minus 99 px and the centre, and y anywhere from 0
        // to height - 1; nextInt needs a positive bound, so the container must already have a
        // height.
        point.x = (viewGroup.width / 2f) - random.nextInt(100)
        point.y = random.nextInt(viewGroup.height).toFloat()
        return point
    }

    fun flyToTarget(
        viewRoot: ViewGroup?, startView: ImageView, endView: View,
        finishListener: (() -> Unit)? = null
    ) {
        if (viewRoot == null) {
            return
        }
        val startLoc = IntArray(2)
        val endLoc = IntArray(2)
        startView.getLocationOnScreen(startLoc)
        endView.getLocationOnScreen(endLoc)
        // 向中间偏移
        val dx = (endView.width - startView.width) / 2f
        val dy = (endView.height - startView.height) / 2f
        val start = PointF(startLoc[0].toFloat(), startLoc[1].toFloat())
        val end = PointF(endLoc[0] + dx, endLoc[1] + dy)


        // The copy shares startView's drawable and layout params and starts at its x and y.
        val animationView = ImageView(viewRoot.context)
        animationView.setImageDrawable(startView.drawable)
        animationView.layoutParams = startView.layoutParams
        animationView.x = startView.x
        animationView.y = startView.y
        viewRoot.addView(animationView)

        // Two independent random control points give each flight its own curve.
        val animator = ValueAnimator.ofObject(
            BezierEvaluator(
                randomStartPoint(1, viewRoot),
                randomStartPoint(2, viewRoot)
            ), start, end
        )
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 700
        animator.addUpdateListener { animation ->
            updateFlyPosition(animationView, animation)
        }
        animator.setTarget(animationView)
        flyAnimatorSet = AnimatorSet().apply {
            setTarget(animationView)
        }
        flyAnimatorSet?.play(animator)
        flyAnimatorSet?.addListener(object : AnimatorListenerAdapter() {
            // The copy is removed first, then the target pulses, and only then does the caller's
            // callback run.
            override fun onAnimationEnd(animation: Animator) {
                viewRoot.removeView(animationView)
                startPulseAnimation(endView)
                finishListener?.invoke()
            }
        })
        flyAnimatorSet?.start()
    }

    // evaluator
    class BezierEvaluator(
        private val controlPoint1: PointF,//三阶x2 两个
        private val controlPoint2: PointF,//三阶x2 两个
    ) :
        TypeEvaluator<PointF> {
        /**
         * At t = 0 this yields startValue and at t = 1 endValue; at t = 0.5 the four points are
         * weighted 1/8, 3/8, 3/8 and 1/8.
         */
        override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
            val nowFraction = fraction

            //计算公式
            // B(t) = P0 * (1-t)^3 + 3 * P1 * t * (1 - t)^2 + 3 * P2 * t^2 * (1 - t)  +  P3 * t^3
            val x =
                startValue.x * (1 - nowFraction).pow(3) +
                        3 * (1 - nowFraction).pow(2) * nowFraction * controlPoint1.x +
                        3 * (1 - nowFraction) * nowFraction.pow(2) * controlPoint2.x +
                        endValue.x * nowFraction.pow(3)

            val y =
                startValue.y * (1 - nowFraction).pow(3) +
                        3 * (1 - nowFraction).pow(2) * nowFraction * controlPoint1.y +
                        3 * (1 - nowFraction) * nowFraction.pow(2) * controlPoint2.y +
                        endValue.y * nowFraction.pow(3)
            return PointF(x, y)
        }
    }

    @JvmStatic
    private fun updateFlyPosition(animationView: ImageView, animation: ValueAnimator) {
        val nowPoint = animation.animatedValue as PointF
        animationView.x = nowPoint.x
        animationView.y = nowPoint.y

        // Fading begins only after 90 % of the flight: alpha drops from 1 to about 0.55 at 0.9,
        // then down to 0.5 at the end.
        if (animation.animatedFraction > 0.9) {
            animationView.alpha = 1 - (animation.animatedFraction / 2)
        }
        // Scale follows the ping-pong curve: 0 on the first frame, growing to 2 at the midpoint
        // and back to 1 on arrival.
        pingPongFraction(animation.animatedFraction).apply {
            animationView.scaleX = this
            animationView.scaleY = this
        }
    }

    // animator
    private var flyAnimatorSet: AnimatorSet? = null

    // animator
    private var pulseAnimatorSet: AnimatorSet? = null
    /**
     * Shrinks the view to 0.9 and back; repeatCount 1 plays each scale animation twice, each run
     * lasting 200 ms.
     */
    fun startPulseAnimation(endView: View?, repeatCount: Int = 1) {
        val scaleXAnimation = ObjectAnimator.ofFloat(endView, "scaleX", 1.0f, 0.9f, 1.0f)
        val scaleYAnimation = ObjectAnimator.ofFloat(endView, "scaleY", 1.0f, 0.9f, 1.0f)
        scaleXAnimation.repeatCount = repeatCount
        scaleYAnimation.repeatCount = repeatCount
        pulseAnimatorSet = AnimatorSet()
        pulseAnimatorSet?.interpolator = AnticipateOvershootInterpolator()
        pulseAnimatorSet?.duration = 200
        pulseAnimatorSet?.playTogether(scaleXAnimation, scaleYAnimation)
        pulseAnimatorSet?.start()
    }
}
