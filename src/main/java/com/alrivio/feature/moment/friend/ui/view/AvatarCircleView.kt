/*
 * Draws an anti-aliased circle or ellipse outline that fills the view's bounds. Each constructor
 * builds a Paint from the field defaults. The chaining setters change that Paint and return the
 * view, and onDraw reads the Paint on the next draw. setColor, setWidth and isFill do not redraw,
 * so callers follow them with refresh(); steStyle redraws by itself.
 */
package com.alrivio.feature.moment.friend.ui.view

import common.LogManager2
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.util5.dpToPx

class AvatarCircleView : View {
    private var paint: Paint? = null
    /**
     * Field initializers run before each constructor body, so these values are ready when the
     * Paint is built.
     */
    private var progressColor = resources.getColor(LogManager2.progressColor)
    private var strokeWidth = dpToPx(1f).toFloat()
    private var isFill = false

    constructor(context: Context?) : super(context) {
        paint = Paint()
        paint!!.strokeWidth = strokeWidth
        paint?.color = progressColor
        paint?.strokeCap = Paint.Cap.ROUND
        paint?.style = if (isFill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
        paint?.isAntiAlias = true
    }

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        paint = Paint()
        paint!!.strokeWidth = strokeWidth
        paint?.color = progressColor
        paint?.strokeCap = Paint.Cap.ROUND
        paint?.style = if (isFill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
        paint?.isAntiAlias = true
    }

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paint = Paint()
        paint!!.strokeWidth = strokeWidth
        paint?.color = progressColor
        paint?.strokeCap = Paint.Cap.ROUND
        paint?.style = if (isFill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
        paint?.isAntiAlias = true
    }

    /**
     * Switches between outline only and outline plus fill. The Paint style changes at once, but
     * the view keeps its old look until it is invalidated.
     */
    fun isFill(isFill: Boolean): AvatarCircleView {
        this.isFill = isFill
        paint?.style = if (isFill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
        return this
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint?.let {
            // The oval is inset by half the stroke so the stroke stays inside the canvas. With a
            // 2px stroke on a 100x100 view it spans 1,1 to 99,99, and the 360 degree sweep closes
            // it.
            canvas.drawArc(
                strokeWidth/ 2, strokeWidth/ 2, canvas.width.toFloat()- strokeWidth/ 2,
                canvas.height.toFloat()- strokeWidth / 2, 0f, 360f, false, it
            )
        }
    }

    /**
     * 刷新view
     */
    fun refresh() {
        invalidate()
    }

    fun setColor(progressColor: Int): AvatarCircleView {
        this.paint?.color = progressColor
        return this
    }

    fun setWidth(strokeWidth: Float): AvatarCircleView {
        // The field is kept as well as the Paint width because onDraw uses it for the inset.
        this.strokeWidth = strokeWidth
        paint?.strokeWidth = strokeWidth
        return this
    }

    /**
     * 设置paint属性
     */
    fun steStyle(style: Paint.Style) {
        paint?.style = style
        invalidate()
    }

}
