/*
 * Draws a circle or ring that fills the view's bounds, inset by half the stroke width so the
 * stroke stays inside the bounds. Fields hold the color, width and fill mode, and resetPaint
 * copies them into a single reused Paint. The constructors call it first with the defaults and
 * again after the XML attributes are read. The chainable setters change the paint without
 * redrawing, so call refresh afterwards; only steStyle redraws by itself.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.util5.dpToPxFloat
import app.util5.dpToPxInt
import app.uikit.CircleProgressAttrs
import uikit.UiKitColors

/**
 * 绘制圆形
 */
class UikitCircleView : View {
    /**
     * Property initializers run before each constructor body, so the first resetPaint call already
     * sees these defaults.
     */
    private var circleColor: Int = resources.getColor(UiKitColors.defaultColor)
    private var strokeWidth: Float = 1.0f.dpToPxFloat()
    private var isFill: Boolean = false
    private var paint: Paint? = null

    constructor(context: Context?) : super(context) {
        resetPaint()
    }

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        resetPaint()
        initAttributes(attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        resetPaint()
        initAttributes(attrs, defStyleAttr)
    }

    private fun initAttributes(attrs: AttributeSet, defStyle: Int) {
        val a = context.obtainStyledAttributes(attrs, CircleProgressAttrs.UikitCircleView, defStyle, 0)
        val circleColor = a.getColor(CircleProgressAttrs.circleColor, resources.getColor(UiKitColors.defaultColor))
        // The attribute is read as a plain float and used as a pixel width without conversion. The
        // fallback is 1dp converted to pixels.
        val strokeWidth = a.getFloat(CircleProgressAttrs.strokeWidth, 1.dpToPxInt().toFloat())
        // A missing attribute or the value 0 means filled; any other value, for example 1, draws
        // only the outline.
        val isFill = a.getInt(CircleProgressAttrs.fillStyle, 0) == 0
        this.circleColor = circleColor
        this.strokeWidth = strokeWidth
        this.isFill = isFill
        resetPaint()
        a.recycle()
    }

    private fun resetPaint() {
        // The paint is created once and reused, so the second call from initAttributes only
        // updates it.
        if (paint == null) {
            paint = Paint()
        }
        paint?.strokeWidth = strokeWidth
        paint?.color = circleColor
        paint?.strokeCap = Paint.Cap.ROUND
        paint?.style = if (isFill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
        paint?.isAntiAlias = true
    }

    /**
     * Changes only the paint style and does not redraw.
     */
    fun isFill(isFill: Boolean): UikitCircleView {
        this.isFill = isFill
        paint?.style = if (isFill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
        return this
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint?.let {
            // With a 100px-wide canvas and a 4px stroke, the oval spans 2 to 98, so the stroke's
            // outer edge reaches 0 and 100. A canvas that is not square gives an ellipse.
            canvas.drawArc(strokeWidth / 2, strokeWidth / 2,
                (canvas.width - strokeWidth / 2),
                (canvas.height - strokeWidth / 2), 0f, 360f, false, it)
        }
    }

    //刷新方法
    fun refresh() {
        invalidate()
    }

    fun setColor(progressColor: Int): UikitCircleView {
        // Changes only the paint; the circleColor field keeps its old value.
        paint?.color = progressColor
        return this
    }

    fun setWidth(strokeWidth: Float): UikitCircleView {
        // The field is updated along with the paint, because onDraw uses it to compute the inset.
        this.strokeWidth = strokeWidth
        paint?.strokeWidth = strokeWidth
        return this
    }

    /**
     * 设置填充和描边 fillAndStroke(Paint.Style.FILL_AND_STROKE)
     * 仅填充 fill(Paint.Style.FILL)
     * 仅描边 stroke(Paint.Style.STROKE)
     * @param style
     */
    fun steStyle(style: Paint.Style) {
        // Sets the paint style directly and leaves the isFill field unchanged.
        paint?.style = style
        invalidate()
    }
}
