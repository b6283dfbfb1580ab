package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The room's avatar in the top bar: an image with a round border that the room level colours
 * (setBorderWidth in dp, 0 hides it; setBorderColor).
 */
class BorderAvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }
    private var borderWidthPx = 0f

    fun setBorderWidth(widthDp: Int) {
        borderWidthPx = widthDp * resources.displayMetrics.density
        borderPaint.strokeWidth = borderWidthPx
        invalidate()
    }

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (borderWidthPx > 0f) {
            val radius = (minOf(width, height) - borderWidthPx) / 2f
            canvas.drawCircle(width / 2f, height / 2f, radius, borderPaint)
        }
    }
}
