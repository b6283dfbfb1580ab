/*
 * Draws a ring made of a full track circle with a progress arc over it, both stroked 4 dp wide
 * with round caps. The paints and the RectF are built once in init. onMeasure and onSizeChanged
 * copy the measured width into mWidth and refit the rect, and onDraw strokes both arcs inside it.
 * setProgress stores a value and requests a redraw.
 */
package com.velneto.member.face_auth.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import screen.ScreenUtils
import com.cydanix.ViewUtils

class FaceAuthProgressView @JvmOverloads constructor (context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr){
    private var mWidth = 0

    private var topArcColor = 0

    private var bottomArcColor = 0

    private var mCurrentProgress = 0

    private var mCircleWidth = 0f

    private var progressStrokePaint: Paint? = null

    private var backSolidPaint: Paint? = null

    private var rectF: RectF? = null

    private fun initPaint() {
        // Starts at 100, which gives the progress arc a zero sweep, so only the track shows until
        // setProgress is called.
        mCurrentProgress = 100
        topArcColor = Color.parseColor("#B241FF")
        bottomArcColor = Color.parseColor("#33000000")
        mCircleWidth = ScreenUtils.dpToPx(4f).toFloat()
        backSolidPaint = Paint().apply {
            isAntiAlias = true
        }
        backSolidPaint?.style = Paint.Style.STROKE
        backSolidPaint?.strokeCap = Paint.Cap.ROUND
        backSolidPaint?.isDither = true
        backSolidPaint?.color = bottomArcColor
        backSolidPaint?.strokeWidth = mCircleWidth
        progressStrokePaint = Paint().apply {
            isAntiAlias = true
        }
        progressStrokePaint?.style = Paint.Style.STROKE
        progressStrokePaint?.strokeCap = Paint.Cap.ROUND
        progressStrokePaint?.isDither = true
        progressStrokePaint?.color = topArcColor
        progressStrokePaint?.strokeWidth = mCircleWidth
        rectF = RectF()
    }

    init {
        initPaint()
        // Only in the layout editor: fixes an 80 dp width and sample progress so the preview shows
        // a partial arc.
        if (isInEditMode) {
            mWidth = ViewUtils.dpToPx(80)
            updateSize()
            setProgress(37)
        }
    }

    /**
     * Uses the width for both axes, so the ring is always square. The stroke width is inset on
     * every side to keep the centered stroke inside the view; with mWidth 200 and a 12 px stroke
     * the rect spans 12 to 188.
     */
    private fun updateSize() {
        rectF?.apply {
            set(mCircleWidth, mCircleWidth, mWidth - mCircleWidth, mWidth - mCircleWidth)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val backArc = backSolidPaint
        val progressArc = progressStrokePaint
        rectF?.also {
            backArc?.also { paint ->
                canvas.drawArc(it, 0F, 360F, false, paint)
            }
            // The arc starts at the top (-90°) and sweeps counterclockwise over the part not yet
            // done. For progress 37 the sweep is -(63/100)×360 = -226.8°, and for progress 100 it
            // is 0.
            progressArc?.also { paint ->
                canvas.drawArc(it, -90F,
                        -(100 - mCurrentProgress).toFloat() / 100 * 360F, false, paint)
            }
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

    /**
     * There is no range check: 120 gives a +72° sweep, drawn clockwise, and -50 gives -540°.
     */
    fun setProgress(progress: Int) {
        mCurrentProgress = progress
        invalidate()
    }
}
