/*
 * Turns the drawable's level into a stroked arc. Each draw works out the sweep again from level
 * and MAX_LEVEL, and pulls the bounds in by half the stroke width so the round caps stay inside
 * them. It paints with a single Paint, which setAlpha and setColorFilter change in place.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * 圆弧进度：ProgressBar 通过 level（0..10000）传入进度，从顶部顺时针画出对应角度的圆弧。
 */
class RoundProgressDrawable(color: Int, private val strokeWidth: Float) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        this.color = color
        this.strokeWidth = this@RoundProgressDrawable.strokeWidth
    }

    private val arcRect = RectF()

    override fun draw(canvas: Canvas) {
        // Example: level 2500 gives 360 * 2500 / 10000 = 90 degrees, a quarter ring. Level 0 gives
        // 0, so nothing is drawn.
        val sweep = 360f * level / MAX_LEVEL
        if (sweep <= 0f) return
        val half = strokeWidth / 2f
        val b = bounds
        arcRect.set(b.left + half, b.top + half, b.right - half, b.bottom - half)
        canvas.drawArc(arcRect, -90f, sweep, false, paint)
    }

    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val MAX_LEVEL = 10000
    }
}
