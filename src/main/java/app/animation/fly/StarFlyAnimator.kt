/*
 * Flies a bitmap across a ViewGroup while spinning it. playFly adds a 68dp ImageView at the start
 * point and plays a position ValueAnimator and a rotation ObjectAnimator together in one
 * AnimatorSet, kept in the shared currentSet field. updateFlyPosition places the view on each
 * frame and fades it near the end. StarFlyEndListener removes the view, runs the callback, then
 * releases the shared reference.
 */
package app.animation.fly

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.PointF
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import app.util5.dpToPx

object StarFlyAnimator {
    /**
     * Holds the set from the latest playFly; it is reset by cancelAnimatorSet, clearAnimatorSet or
     * the end listener.
     */
    private var currentSet: AnimatorSet? = null

    fun playFly(
        viewRoot: ViewGroup?,
        bmp: Bitmap?,
        starPosition: PointF,
        endPosition: PointF,
        finishListener: (() -> Unit)?
    ) {
        bmp?.let {
            viewRoot?.apply {
                val view = ImageView(context)
                view.layoutParams = ViewGroup.MarginLayoutParams(dpToPx(68), dpToPx(68))
                view.setImageBitmap(it)
                view.x = starPosition.x
                view.y = starPosition.y
                addView(view)

                val animator = ValueAnimator.ofObject(
                    StarPointEvaluator(),
                    starPosition,
                    endPosition
                )
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.duration = 600
                animator.addUpdateListener { updateFlyPosition(view, it) }
                animator.setTarget(view)

                // Spins from 360 to 0 degrees in 300 ms, and repeatCount 1 plays it twice. The 600
                // ms total matches the flight, so both animators finish together.
                val rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 360f, 0f)
                rotateAnimator.repeatCount = 1
                rotateAnimator.duration = 300

                currentSet = AnimatorSet().apply {
                    setTarget(view)
                }
                // The set reports its end only after both animators finish.
                currentSet?.playTogether(animator, rotateAnimator)
                currentSet?.addListener(StarFlyEndListener(this, view, finishListener))
                currentSet?.start()
            }
        }
    }

    fun updateFlyPosition(animationView: ImageView, animation: ValueAnimator) {
        val currentPoint = animation.animatedValue as PointF
        animationView.x = currentPoint.x
        animationView.y = currentPoint.y
        // Applies the same late fade as the scale flight: alpha is 0.52 at fraction 0.96 and 0.5
        // at 1.0.
        if (animation.animatedFraction > 0.95) {
            animationView.alpha = 1 - animation.animatedFraction / 2
        }
    }

    fun cancelAnimatorSet() {
        currentSet?.cancel()
        currentSet = null
    }

    /**
     * Drops the reference without cancelling the set.
     */
    fun clearAnimatorSet() {
        currentSet = null
    }

    class StarPointEvaluator : TypeEvaluator<PointF> {
        override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
            val result = PointF()
            result.x = startValue.x + (endValue.x - startValue.x) * fraction
            // Because y follows fraction squared, vertical motion lags horizontal: at fraction
            // 0.5, x is halfway and y a quarter of the way.
            result.y = startValue.y + (endValue.y - startValue.y) * (fraction * fraction)
            return result
        }
    }

    class StarFlyEndListener(
        private val viewRoot: ViewGroup,
        private val view: ImageView,
        private val finishListener: (() -> Unit)?
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // finishListener runs before the identity check, so a flight started from inside the
            // callback replaces currentSet and keeps its reference.
            viewRoot.removeView(view)
            finishListener?.invoke()
            // Drops the shared reference once the flight has ended or been cancelled, unless it
            // already points to a newer flight.
            if (currentSet === animation) {
                clearAnimatorSet()
            }
        }
    }

}
