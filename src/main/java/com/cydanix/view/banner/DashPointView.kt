/*
 * Draws a row of rounded indicators, one per page, with the selected page stretched into a wider
 * dash in its own colour. Each setter stores its value and invalidates the view. setCount also
 * requests layout, because the measured width depends on the count. Sizes are fixed dp values
 * scaled by density, and onDraw centres the row inside the padding.
 */
package com.cydanix.view.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Page indicator of a [Banner]: one round point per page, the current page drawn as a wider dash
 * in the select colour.
 */
class DashPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = context.resources.displayMetrics.density
    /**
     * 4dp (8px at density 2) serves as both the dot diameter and the row height that onMeasure
     * reports.
     */
    private val pointSize = 4f * density
    private val dashWidth = 10f * density
    private val gap = 4f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    private var pointColor = Color.parseColor("#80FFFFFF")
    private var pointSelectColor = Color.WHITE
    private var count = 0
    private var selected = 0

    fun setPointColor(color: Int) {
        pointColor = color
        invalidate()
    }

    fun setPointSelectColor(color: Int) {
        pointSelectColor = color
        invalidate()
    }

    /** Number of pages; a change re-measures the view. */
    fun setCount(count: Int) {
        if (this.count != count) {
            this.count = count
            // Falls back to the first page so the selection stays in range; selected 4 with a new
            // count of 3 becomes 0.
            if (selected >= count) selected = 0
            requestLayout()
            invalidate()
        }
    }

    fun setSelected(position: Int) {
        if (selected != position) {
            selected = position
            invalidate()
        }
    }

    /**
     * Always one dash plus count-1 dots and count-1 gaps; at density 2 with count 3 that is 20 +
     * 16 + 16 = 52px.
     */
    private fun contentWidth(): Float =
        if (count <= 0) 0f else dashWidth + (count - 1) * pointSize + (count - 1) * gap

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = (contentWidth() + paddingLeft + paddingRight).toInt()
        val h = (pointSize + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A single page draws nothing, though onMeasure still reserves room for one dash.
        if (count <= 1) return
        var left = paddingLeft + (width - paddingLeft - paddingRight - contentWidth()) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - pointSize) / 2f
        val radius = pointSize / 2f
        for (i in 0 until count) {
            val w = if (i == selected) dashWidth else pointSize
            paint.color = if (i == selected) pointSelectColor else pointColor
            rect.set(left, top, left + w, top + pointSize)
            canvas.drawRoundRect(rect, radius, radius, paint)
            left += w + gap
        }
    }
}
