/*
 * Flies a bitmap across a ViewGroup while shrinking it. playFly adds a 68dp ImageView at the start
 * point and drives it with a ValueAnimator, wrapped in an AnimatorSet stored in the shared
 * currentSet field. On each frame, updateFlyFrame moves the view to the evaluated point, sets its
 * scale from computeScale and fades it near the end. When the set ends or is cancelled,
 * ScaleFlyEndListener removes the view and invokes the caller's callback.
 */
package app.animation.fly

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.PointF
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import app.util5.dpToPx

object ScaleFlyAnimator {
    /**
     * Holds only the most recent set; the end listener clears it when that set ends.
     */
    private var currentSet: AnimatorSet? = null

    fun playFly(
        viewRoot: ViewGroup?,
        bmp: Bitmap?,
        starPosition: PointF,
        endPosition: PointF,
        finishListener: (() -> Unit)?
    ) {
        // If bmp or viewRoot is null, nothing is added and finishListener is never called.
        bmp?.let {
            viewRoot?.apply {
                val view = ImageView(context)
                view.layoutParams = ViewGroup.MarginLayoutParams(dpToPx(68), dpToPx(68))
                view.setImageBitmap(it)
                view.x = starPosition.x
                view.y = starPosition.y
                addView(view)

                val animator = ValueAnimator.ofObject(
                    ScalePointEvaluator(),
                    starPosition,
                    endPosition
                )
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.duration = 600
                animator.addUpdateListener { updateFlyFrame(view, it) }
                animator.setTarget(view)

                // Overwrites currentSet without cancelling an earlier set, so an earlier flight
                // keeps running but cancelAnimatorSet can no longer reach it.
                currentSet = AnimatorSet().apply {
                    setTarget(view)
                }
                currentSet?.play(animator)
                currentSet?.addListener(ScaleFlyEndListener(this, view, finishListener))
                currentSet?.start()
            }
        }
    }

    fun updateFlyFrame(animationView: ImageView, animation: ValueAnimator) {
        val currentPoint = animation.animatedValue as PointF
        animationView.x = currentPoint.x
        animationView.y = currentPoint.y
        // Fades only in the last 5% of the flight: at fraction 0.96 alpha is 0.52, and at 1.0 it
        // is 0.5, so the view is half transparent when it is removed.
        if (animation.animatedFraction > 0.95) {
            animationView.alpha = 1 - animation.animatedFraction / 2
        }

        val scale = computeScale(animation.animatedFraction)
        animationView.scaleX = scale
        animationView.scaleY = scale
    }

    fun computeScale(faction: Float): Float {
        return when {
            // Both ranges give 3 - 2f, so scale falls from 3 toward 1 (fraction 0.5 gives 2). A
            // fraction of exactly 0 takes the else branch and gives scale 0.
            faction > 0f && faction < 0.3 -> 3 - 2 * faction
            faction >= 0.3 && faction <= 1.0 -> 3 - 2 * faction
            else -> faction
        }
    }

    fun cancelAnimatorSet() {
        currentSet?.cancel()
        currentSet = null
    }

    class ScaleFlyEndListener(
        private val viewRoot: ViewGroup,
        private val view: ImageView,
        private val finishListener: (() -> Unit)?
    ) : AnimatorListenerAdapter() {
        /**
         * currentSet is cleared when it is the set that just finished.
         */
        override fun onAnimationEnd(animation: Animator) {
            // The identity check keeps a newer set stored by a later playFly from being cleared.
            if (currentSet === animation) currentSet = null
            viewRoot.removeView(view)
            finishListener?.invoke()
        }
    }

    class ScalePointEvaluator : TypeEvaluator<PointF> {
        override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
            val result = PointF()
            // Because y follows fraction squared, the view moves along a curve: at fraction 0.5 it
            // has covered half the horizontal distance but only a quarter of the vertical.
            result.x = startValue.x + (endValue.x - startValue.x) * fraction
            result.y = startValue.y + (endValue.y - startValue.y) * (fraction * fraction)
            return result
        }
    }
}
