/*
 * Draws one full circle, either a ring or a filled disc, inset by half the stroke width so the
 * stroke stays inside the canvas. A single Paint is configured in init. isFill, setColor and
 * setWidth change that paint and return the view for chaining. These setters do not redraw, so
 * callers chain refresh to invalidate.
 */
package com.alrivio.business.moment.publish.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import common.LogManager2
import app.util5.dpToPx

class CircleView : View {

    private var progressColor = resources.getColor(LogManager2.progressColor)
    /**
     * The default is 3dp converted to pixels. setWidth later takes a raw pixel value instead.
     */
    private var strokeWidth = 3f.dpToPx().toFloat()
    private var isFill = false

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)

    private var paint: Paint? = Paint()

    /**
     * This runs after the paint property initializer above, so paint is set. isFill is still false
     * here, so the style always starts as STROKE.
     */
    init {
        paint?.strokeWidth = strokeWidth
        paint?.color = progressColor
        paint?.strokeCap = Paint.Cap.ROUND
        paint?.style = if(isFill)Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
        paint?.isAntiAlias = true
    }

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun isFill(isFill:Boolean) :CircleView{
        this.isFill = isFill
        paint?.style = if(isFill)Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
        return this
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (paint != null) {
            // Example: on a 100-pixel canvas with a stroke of 6, the oval spans 3 to 97. The
            // stroke is centred on that path, so its outer edge reaches 0 and 100. A 0-to-360
            // sweep without the centre draws a closed ring.
            canvas.drawArc(
                strokeWidth / 2, strokeWidth / 2, canvas.width - strokeWidth / 2,
                canvas
                    .height - strokeWidth / 2, 0f, 360f, false, paint!!
            );
        }
    }

    fun refresh() = invalidate()

    fun setColor(color:Int) : CircleView {
        paint?.color = color
        return this as CircleView
    }

    /**
     * Updates the field as well as the paint, because onDraw reads strokeWidth to compute the
     * inset.
     */
    fun setWidth(width:Float) : CircleView {
        strokeWidth = width
        paint?.strokeWidth = strokeWidth
        return this as CircleView
    }
}
