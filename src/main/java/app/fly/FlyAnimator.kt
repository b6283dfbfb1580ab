/*
 * Animates a view flying in a straight line from a start point to an end point inside a parent.
 * fly adds the view to the parent, then runs one AnimatorSet that moves it while scaling it up and
 * back and fading it in and out. The set is kept in a field so cancelAnimation can stop it.
 * FlyEndListener removes the view and calls the optional callback.
 */
package app.fly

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

class FlyAnimator {

    private var animatorSet: AnimatorSet? = null

    fun fly(
        viewRoot: ViewGroup?,
        animationView: View,
        starPosition: PointF,
        endPosition: PointF,
        animDuration: Long = 1500,
        finishListener: (() -> Unit)? = null
    ) {
        // With no parent or a non-positive duration, nothing is added or animated and
        // finishListener is never called.
        if (viewRoot == null || animDuration <= 0) {
            return
        }

        animationView.x = starPosition.x
        animationView.y = starPosition.y

        // animationView must not already have a parent, or addView throws.
        viewRoot.addView(animationView)

        val pointEvaluator = ValueAnimator.ofObject(
            PointEvaluator(),
            starPosition, endPosition
        ).also { anim ->
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.duration = animDuration
            anim.addUpdateListener { animation ->
                val p = animation.animatedValue as PointF
                animationView.x = p.x
                animationView.y = p.y
            }
            anim.setTarget(animationView)
        }

        val scaleXAnim = ObjectAnimator.ofFloat(
            animationView,
            "scaleX",
            1.0f, 1.2f, 1.0f
        )
        val scaleYAnim = ObjectAnimator.ofFloat(
            animationView,
            "scaleY",
            1.0f, 1.2f, 1.0f
        )
        // Alpha runs 0 to 1 to 0, so the view is invisible at both ends, while scale peaks at 1.2
        // halfway through.
        val alphaAnim = ObjectAnimator.ofFloat(
            animationView,
            "alpha",
            0.0f, 1.0f, 0.0f
        )

        // The set's duration and interpolator are applied to every child, overriding the values
        // set on the position animator.
        animatorSet = AnimatorSet().apply {
            playTogether(scaleXAnim, scaleYAnim, alphaAnim, pointEvaluator)
            duration = animDuration
            interpolator = AccelerateDecelerateInterpolator()
            // Cancelling also triggers onAnimationEnd, so cancelAnimation still removes the view
            // and runs finishListener.
            addListener(FlyEndListener(viewRoot, animationView, finishListener))
            start()
        }
    }

    fun cancelAnimation() {
        animatorSet?.cancel()
        animatorSet = null
    }

    class PointEvaluator : TypeEvaluator<PointF> {
        override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
            val point = PointF()
            // Each axis is interpolated linearly by the already-eased fraction; for start (0, 0),
            // end (100, 200) and fraction 0.25 the result is (25, 50).
            point.x = startValue.x + (endValue.x - startValue.x) * fraction
            point.y = startValue.y + (endValue.y - startValue.y) * fraction
            return point
        }
    }

    private class FlyEndListener(
        private val viewRoot: ViewGroup,
        private val animationView: View,
        private val finishListener: (() -> Unit)?
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // runCatching swallows any exception from the removal or the callback.
            runCatching {
                viewRoot.removeView(animationView)
                finishListener?.invoke()
            }
        }
    }

}
