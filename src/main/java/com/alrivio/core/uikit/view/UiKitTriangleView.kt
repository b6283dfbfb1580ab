/*
 * Draws a filled triangle that spans its measured bounds and points up, down, left or right.
 * Color, direction and corner radius come from XML attributes in init, which also builds the
 * paint. onMeasure stores the size, and onDraw rebuilds the path from that size and the current
 * direction before every draw. setDirection and setPaintColor only change state, so their effect
 * shows on the next draw.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import app.util5.dpToPxFloat
import app.uikit.CircleProgressAttrs
import app.uikit.UiKitLogs

class UiKitTriangleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    private val TAG = UiKitTriangleView::class.java.simpleName

    private var mColor = 0

    /**
     * 0 is up, 1 down, 2 left and 3 right; any other value leaves the path empty, so nothing is
     * drawn.
     */
    private var mDirection = 0

    /**
     * Treated as dp and converted with dpToPxFloat when the paint is built.
     */
    private var mCorner = 0f

    private var mPaint: Paint? = null
    private var mPath: Path? = null

    private var mMeasuredWidth = 0
    private var mMeasuredHeight = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, CircleProgressAttrs.TriangleView)
        mColor = ta.getColor(CircleProgressAttrs.TriangleView_paintColor, Color.WHITE)
        mDirection = ta.getInt(CircleProgressAttrs.TriangleView_direction, 0)
        mCorner = ta.getFloat(CircleProgressAttrs.TriangleView_corner, 0f)

        ta.recycle()

        initView()
    }

    private fun initPath() {
        //如果想获取较好的view展示，请把三角形全部放在此view内
        mPath = Path()
        when (mDirection) {
            0 -> {
                // 向上
                mPath?.moveTo(0f, mMeasuredHeight.toFloat())
                // Integer halving drops the fraction, so width 21 puts the apex at x = 10. For
                // width 20 and height 10 the points are (0,10), (10,0) and (20,10).
                mPath?.lineTo((mMeasuredWidth / 2).toFloat(), 0f)
                mPath?.lineTo(mMeasuredWidth.toFloat(), mMeasuredHeight.toFloat())
                //闭合形成一个新的封闭的形状
                mPath?.close()
            }
            1 -> {
                // 向下
                mPath?.moveTo(0f, 0f)
                mPath?.lineTo((mMeasuredWidth / 2).toFloat(), mMeasuredHeight.toFloat())
                mPath?.lineTo(mMeasuredWidth.toFloat(), 0f)
                mPath?.close()
            }
            2 -> {
                // 向左
                mPath?.moveTo(mMeasuredWidth.toFloat(), 0f)
                mPath?.lineTo(0f, (mMeasuredHeight / 2).toFloat())
                mPath?.lineTo(mMeasuredWidth.toFloat(), mMeasuredHeight.toFloat())
                mPath?.close()
            }
            3 -> {
                // 向右
                mPath?.moveTo(0f, 0f)
                mPath?.lineTo(mMeasuredWidth.toFloat(), (mMeasuredHeight / 2).toFloat())
                mPath?.lineTo(0f, mMeasuredHeight.toFloat())
                mPath?.close()
            }
        }
    }

    private fun initView() {
        UiKitLogs.logger.info(TAG,"initView ::")
        mPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            // Only a radius above a tiny threshold gets a CornerPathEffect, which rounds the
            // vertices; 0 keeps sharp corners.
            if (mCorner > 0.0001) {
                // The radius is applied only here, so it is fixed after construction.
                pathEffect = CornerPathEffect(mCorner.dpToPxFloat())
            }
            color = mColor
            strokeWidth = 10f
        }
    }

    private fun measureHeight(measureSpec: Int): Int {
        var result = 0
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            // Without an exact size the default height is 10 dp, and under AT_MOST it is capped at
            // the offered size. For example, if 10 dp is 30 px and 25 px is offered, the result is
            // 25.
            result = 10f.dpToPxFloat().toInt()
            // wrap_content情况
            if (specMode == MeasureSpec.AT_MOST) {
                result = result.coerceAtMost(specSize)
            }
        }
        return result
    }

    private fun measureWidth(measureSpec: Int): Int {
        var result = 0
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            // Follows the same rule as measureHeight with a 20 dp default, so the wrap-size
            // triangle is twice as wide as it is tall.
            result = 20f.dpToPxFloat().toInt()
            // wrap_content情况
            if (specMode == MeasureSpec.AT_MOST) {
                result = result.coerceAtMost(specSize)
            }
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        UiKitLogs.logger.info(TAG,"onDraw ::")
        initPath()
        // mPaint is set in init, so the !! holds once the view exists.
        mPath?.let { canvas.drawPath(it, mPaint!!) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        UiKitLogs.logger.info(TAG,"onMeasure ::")
        mMeasuredWidth = measureWidth(widthMeasureSpec)
        mMeasuredHeight = measureHeight(heightMeasureSpec)
        // Replaces the size the super call set; this stored pair is what initPath reads.
        setMeasuredDimension(mMeasuredWidth, mMeasuredHeight)
    }

    fun setDirection(direction: Int) {
        mDirection = direction
    }

    fun setPaintColor(@ColorInt color: Int) {
        UiKitLogs.logger.info(TAG,"setPaintColor :: mPaint = ${mPaint}")
        mColor = color
        mPaint?.color = color
    }
}
