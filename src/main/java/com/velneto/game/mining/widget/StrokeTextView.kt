/*
 * Draws the text twice: first as a white 1dp outline with a separate stroke paint, then the normal
 * fill from the base class on top of it.
 */
package com.velneto.game.mining.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.cydanix.ViewUtils

/**
 * @description 描边TextView
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val strokePaint = Paint()

    init {
        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.WHITE
        strokePaint.strokeWidth = ViewUtils.dpToPx(1f).toFloat()
        strokePaint.textSize = textSize
    }

    public override fun onDraw(canvas: Canvas) {
        val text = text.toString()
        // Size and typeface are copied on every draw, so later setTextSize or setTypeface calls
        // are picked up.
        strokePaint.textSize = textSize
        strokePaint.typeface = typeface
        strokePaint.isFakeBoldText = true
        // The whole string is drawn as one line at the left padding and baseline, and the fill
        // drawn after it covers the stroke's inner half.
        canvas.drawText(text, paddingLeft.toFloat(), baseline.toFloat(), strokePaint)
        super.onDraw(canvas)
    }
}
