package com.cydanix

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object AnimationUtils2 {
    /**
     * 渐显 view
     * @param view 要渐显的 view
     * @param duration 渐显的时间
     */
    fun fadeIn(view: View, duration: Long = 200, endAlpha: Float = 1f): ViewPropertyAnimator {
        // Starts from fully transparent and visible, so the fade always runs from 0, even for a
        // view that was already shown.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        // Returned so callers can chain or cancel it. It starts on its own, without start().
        return view.animate().alpha(endAlpha).setDuration(duration).withEndAction {
            // 动画执行结束以后，不用处理其他的
        }
    }

    /**
     * 渐显 view
     * @param view 要渐显的 view
     * @param duration 渐显的时间
     */
    suspend fun fadeInAwait(view: View, duration: Long = 200, endAlpha: Float = 1f) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        // Suspends until the end action, or a cancel of the animation, resumes the coroutine.
        suspendCancellableCoroutine<Unit> {
            view.animate().alpha(endAlpha).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    if (it.isActive) it.resume(Unit)
                }
            }).withEndAction {
                // 动画执行结束以后，不用处理其他的
                if (it.isActive) it.resume(Unit)
            }
        }
    }

    /**
     * 渐隐 view
     * @param view 要渐隐的 view
     * @param duration 渐隐的时间
     * @param endVisibility 渐隐结束后，view 的隐藏方式
     */
    fun fadeOut(
        view: View,
        duration: Long = 200,
        endVisibility: Int = View.GONE,
        endAlpha: Float = 0f
    ): ViewPropertyAnimator {
        // Alpha is put back to 1 after hiding. A later plain show is therefore opaque, and
        // endAlpha affects only the fade.
        return view.animate().alpha(endAlpha).setDuration(duration).withEndAction {
            view.setVisibilityAndResetAlpha(endVisibility)
        }
    }

    /**
     * 隐藏 view，并且将 alpha 设置为 1
     * @param endVisibility 隐藏方式
     */
    private fun View.setVisibilityAndResetAlpha(endVisibility: Int) {
        visibility = endVisibility
        alpha = 1f
    }

    /**
     * 渐隐 view
     * @param view 要渐隐的 view
     * @param duration 渐隐的时间
     * @param endVisibility 渐隐结束后，view 的隐藏方式
     */
    suspend fun fadeOutAwait(
        view: View,
        duration: Long = 200,
        endVisibility: Int = View.GONE,
        endAlpha: Float = 0f
    ) {
        // Resumes only after visibility and alpha have been reset, or when the animation is cancelled.
        suspendCancellableCoroutine<Unit> {
            view.animate().alpha(endAlpha).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    if (it.isActive) it.resume(Unit)
                }
            }).withEndAction {
                view.setVisibilityAndResetAlpha(endVisibility)
                if (it.isActive) it.resume(Unit)
            }
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    @JvmStatic
    fun createObjectAnimator(
        target: Any?,
        propertyName: String,
        count: Int?,
        mode: Int?,
        time: Long?,
        interpolator: Interpolator?,
        vararg start: Float,
    ): ObjectAnimator? {
        // A null target yields null instead of an animator.
        if (null == target) {
            return null
        }
        // The property is looked up by name at runtime, hence the lint suppression. The start
        // values are used as keyframes.
        val animation = ObjectAnimator.ofFloat(target, propertyName, *start)
        // Missing time defaults to 2000 ms and a missing interpolator to linear. Null count and
        // mode keep ObjectAnimator's defaults.
        time?.let { animation.duration = it } ?: let { animation.duration = 2000 }
        count?.let { animation.repeatCount = it }
        mode?.let { animation.repeatMode = it }
        interpolator?.let { animation.interpolator = it } ?: let { animation.interpolator = LinearInterpolator() }
        return animation
    }
}
