/*
 * Draws a circular progress ring: a full background circle plus an arc that starts at the top and
 * sweeps clockwise by the current percentage of 360 degrees. Measuring and size changes both
 * rebuild the drawing bounds from the view width, and setProgress clamps the value and invalidates
 * the view so onDraw repaints with it.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.cydanix.ScreenUtils2

class CrystalCountdownProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var mWidth: Int = 0
    private var mCurrentProgress: Int = 0
    private val backSolidPaint: Paint
    /**
     * Used as the inset on every side of the drawing rectangle and equal to the stroke width, so
     * the stroke, which is centered on the path, stays inside the view.
     */
    private var mCircleWidth: Float = ScreenUtils2.dpToPx(2f).toFloat()
    private var rectF: RectF
    private val progressStrokePaint: Paint

    init {
        this.backSolidPaint = Paint().apply {
            isAntiAlias= true
            style=Paint.Style.STROKE
            strokeCap=Paint.Cap.ROUND
            isDither= true
            color=Color.parseColor("#00000000")
            strokeWidth=ScreenUtils2.dpToPx(2f).toFloat()
        }
        this.progressStrokePaint =  Paint().apply {
            isAntiAlias= true
            style=Paint.Style.STROKE
            strokeCap=Paint.Cap.ROUND
            isDither= true
            color = Color.parseColor("#25D366")
            strokeWidth=ScreenUtils2.dpToPx(2f).toFloat()
        }
        this.rectF = RectF()
    }

    private fun updateSize() {
        // Width alone sets both axes, so the ring is square; for a width of 100 and an inset of 6
        // the rect runs from 6,6 to 94,94.
        this.rectF.set(this.mCircleWidth, this.mCircleWidth, mWidth.toFloat() - this.mCircleWidth, mWidth.toFloat() - this.mCircleWidth)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(this.rectF, 0.0f, 360.0f, false, this.backSolidPaint)
        if (this.mCurrentProgress > 0) {
            // Starting at -90 puts the arc's origin at the top; progress 25 gives a sweep of 360 *
            // 0.25 = 90 degrees, ending at the right side.
            canvas.drawArc(this.rectF, -90.0f, 360.0f * (this.mCurrentProgress.toFloat() / 100.0f), false, this.progressStrokePaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth
        updateSize()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = measuredWidth
        updateSize()
    }

    fun setProgress(progress: Int) {
        // Out-of-range input is clamped, so 150 draws a full ring and -5 draws no arc at all.
        this.mCurrentProgress = progress.coerceIn(0, 100)
        invalidate()
    }
}
