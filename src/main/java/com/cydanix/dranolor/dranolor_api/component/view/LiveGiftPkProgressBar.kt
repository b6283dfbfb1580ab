package com.cydanix.dranolor.dranolor_api.component.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The gift PK score bar: the red team's share fills from the left, the blue team's from the right.
 * Each side always keeps [setReservedPercent] of the width, so a side with no score still shows;
 * with no score on either side the bar is split in half.
 */
class LiveGiftPkProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val redPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF4D6A") }
    private val bluePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3D8BFF") }
    private var reservedPercent = 0f
    // The red side's share of the width, 0..1.
    private var redShare = 0.5f
    private var animator: ValueAnimator? = null

    fun setReservedPercent(percent: Float) {
        reservedPercent = percent.coerceIn(0f, 0.5f)
        invalidate()
    }

    /** Sets the scores at once. */
    fun setProgress(red: Long, blue: Long) {
        animator?.cancel()
        redShare = shareOf(red, blue)
        invalidate()
    }

    /** Moves the bar to the new scores over 300 ms. */
    fun setProgressSmooth(red: Long, blue: Long) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(redShare, shareOf(red, blue)).apply {
            duration = 300L
            addUpdateListener {
                redShare = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    private fun shareOf(red: Long, blue: Long): Float {
        val total = red + blue
        val raw = if (total <= 0L) 0.5f else red.toFloat() / total
        // The middle part of the bar is split by score; the reserved ends belong to each side.
        return reservedPercent + raw * (1f - 2 * reservedPercent)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val splitX = width * redShare
        canvas.drawRect(0f, 0f, splitX, height.toFloat(), redPaint)
        canvas.drawRect(splitX, 0f, width.toFloat(), height.toFloat(), bluePaint)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
