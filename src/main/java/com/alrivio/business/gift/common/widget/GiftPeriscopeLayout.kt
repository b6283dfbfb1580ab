package com.alrivio.business.gift.common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import kotlin.random.Random

/**
 * Hearts that float up from the bottom centre along a random curve, fading out, and are removed
 * when they reach the top (a "periscope" like).
 */
class GiftPeriscopeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /** How long one heart takes to float from the bottom to the top. */
    var floatDuration: Long = 3000L

    /**
     * Adds [count] hearts drawn with [drawable] at [scale] times the drawable's size; each floats
     * up and disappears.
     */
    @JvmOverloads
    fun addHeart(drawable: Drawable, scale: Float = 1f, count: Int = 1) {
        repeat(count.coerceAtLeast(1)) {
            val w = (drawable.intrinsicWidth.coerceAtLeast(1) * scale).toInt().coerceAtLeast(1)
            val h = (drawable.intrinsicHeight.coerceAtLeast(1) * scale).toInt().coerceAtLeast(1)
            val heart = ImageView(context)
            heart.setImageDrawable(drawable)
            heart.scaleType = ImageView.ScaleType.FIT_CENTER
            addView(heart, LayoutParams(w, h))
            float(heart, w, h)
        }
    }

    private fun float(heart: ImageView, w: Int, h: Int) {
        val width = width.toFloat()
        val height = height.toFloat()
        val start = PointF((width - w) / 2f, height - h)
        val end = PointF(Random.nextFloat() * (width - w).coerceAtLeast(0f), 0f)
        val p1 = PointF(Random.nextFloat() * width, height * (0.5f + Random.nextFloat() * 0.5f))
        val p2 = PointF(Random.nextFloat() * width, height * Random.nextFloat() * 0.5f)
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = floatDuration
            interpolator = LinearInterpolator()
            addUpdateListener {
                val t = it.animatedValue as Float
                val u = 1 - t
                heart.x = u * u * u * start.x + 3 * u * u * t * p1.x + 3 * u * t * t * p2.x + t * t * t * end.x
                heart.y = u * u * u * start.y + 3 * u * u * t * p1.y + 3 * u * t * t * p2.y + t * t * t * end.y
                heart.alpha = 1f - t
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    removeView(heart)
                }
            })
            start()
        }
    }
}
