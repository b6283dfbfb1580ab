/*
 * Draws a ring made of a full grey track with a red arc on top, whose length is the share of
 * progress below 100. Its size comes from the measured width and is refreshed on measure and on
 * size change. Progress is set directly or animated linearly by a ValueAnimator, and every change
 * calls invalidate so onDraw repaints.
 */
package com.cydanix.dranolor.dranolor_api.family.redpackage

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.gift3.DensityUtil
import screen.ScreenUtils as ScreenUtil

class FamilyRPProgressView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr) {

    private var backSolidPaint: Paint? =null
    private var progressStrokePaint: Paint? =null
    private var rectF : RectF? = null

    /**
     * Progress in percent; 100 draws no red arc and 0 draws a full red ring.
     */
    private var mCurrentProgress: Int = 100
    private var topArcColor = Color.parseColor("#FF4848")
    private var bottomArcColor = Color.parseColor("#A4A4A4")
    /**
     * Stroke width, also used as the inset of the arc bounds.
     */
    private var mCircleWidth: Float = DensityUtil.dpToPx(3f).toFloat()

    /**
     * Only the width is kept, so the ring is laid out in a square as wide as the view, whatever
     * its height.
     */
    private var mWidth = 0

    private var valueAnimator: ValueAnimator? = null

    init {
        initPaint()
        // In the layout editor, a fixed 80 dp size and progress 37 give a preview.
        if (isInEditMode){
            mWidth = ScreenUtil.dpToPx(80)
            updateSize()
            setProgress(37)
        }
    }

    private fun initPaint() {

        backSolidPaint = Paint().apply {
            isAntiAlias = true//抗锯齿
            style = Paint.Style.STROKE//设置画笔为空心，不填充
            strokeCap = Paint.Cap.ROUND//设置画笔笔刷类型
            isDither = true//设置为true，使用抖动来绘制，颜色更加柔和饱满，不会突兀
            color = bottomArcColor
            strokeWidth = mCircleWidth//设置画笔粗细
        }

        progressStrokePaint = Paint().apply {
            isAntiAlias = true//抗锯齿
            style = Paint.Style.STROKE//设置画笔为空心，不填充
            strokeCap = Paint.Cap.ROUND//设置画笔笔刷类型
            isDither = true//设置为true，使用抖动来绘制，颜色更加柔和饱满，不会突兀
            color = topArcColor
            strokeWidth = mCircleWidth//设置画笔粗细
        }

        rectF = RectF()
    }

    private fun updateSize(){
        // Insetting by a full stroke width on each side keeps the stroke, which is centred on the
        // bounds, inside the view; e.g. width 100 px with stroke 9 px gives bounds 9..91.
        rectF?.set(mCircleWidth, mCircleWidth, mWidth - mCircleWidth, mWidth - mCircleWidth)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Paints are copied to locals so the nullable fields can be smart-cast.
        val backPaint = backSolidPaint
        val progressPaint = progressStrokePaint
        rectF?.let { rectF ->
            if (backPaint != null) {
                canvas.drawArc(rectF, 0f, 360f, false, backPaint)
            }
            if (progressPaint != null) {
                // Sweep is 360 × (progress − 100) / 100, which is negative below 100, so the arc
                // runs counter-clockwise from 12 o'clock; progress 37 gives −226.8°, 63% of the
                // ring.
                canvas.drawArc(rectF, -90f, 360 * (mCurrentProgress - 100).toFloat() / 100, false, progressPaint)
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
     * Clears the red arc, then stops any running animation so no later frame redraws it.
     */
    fun rest(){
        setProgress(100)
        valueAnimator?.let {
            if (it.isRunning){
                it.cancel()
            }
        }
    }

    fun setProgress(progress: Int){
        mCurrentProgress = progress
        invalidate()
    }

    /**
     * Cancels any earlier animation first so two animators never write mCurrentProgress; duration
     * is in milliseconds, and values step linearly from starProgress to maxProgress.
     */
    public fun startAnimationProgress(starProgress: Int, maxProgress:Int,  duration: Int){
        valueAnimator?.cancel()
        mCurrentProgress = starProgress
        valueAnimator = ValueAnimator.ofInt(starProgress, maxProgress)
        valueAnimator?.let {
            it.duration = duration.toLong()
            it.addUpdateListener { valueAnimator ->
                mCurrentProgress = valueAnimator.animatedValue as Int
                invalidate()
            }
            it.interpolator = LinearInterpolator()
            it.start()
        }
    }
}
