package com.alrivio.business.gift.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The ring of GiftRepeatClickView's repeat-send countdown: a full ring in the normal colour with
 * the progress arc drawn over it clockwise from the top. Progress is in degrees (0..360).
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var progress = 0f
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.LTGRAY
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.YELLOW
    }
    private val bounds = RectF()

    fun setProgress(degrees: Float) {
        progress = degrees.coerceIn(0f, 360f)
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setNormalColor(color: Int) {
        normalPaint.color = color
        invalidate()
    }

    /** The ring's width in px, for both the ring and the arc. */
    fun setProgressStrokeWidth(width: Int) {
        normalPaint.strokeWidth = width.toFloat()
        progressPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = progressPaint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, 0f, 360f, false, normalPaint)
        canvas.drawArc(bounds, -90f, progress, false, progressPaint)
    }
}
