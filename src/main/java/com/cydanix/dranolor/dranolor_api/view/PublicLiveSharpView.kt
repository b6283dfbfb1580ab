/*
 * Draws a filled, anti-aliased triangle whose base runs along the bottom edge and whose apex sits
 * at the top center. The fill color is taken from a solid-color background if one is present at
 * construction, and otherwise is #FFD966.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View

class PublicLiveSharpView : View {
    private var mColor = "#FFD966"
    private var mPaint: Paint? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        mPaint = Paint()
        // The XML background has already been applied by the super constructor here, so its color
        // can be read.
        if (background is ColorDrawable) {
            mPaint?.color = (background as ColorDrawable).color
        } else {
            mPaint?.color = Color.parseColor(mColor)
        }
        mPaint?.isAntiAlias = true
        mPaint?.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val path = Path().apply {
            // For a 20×10 view the points are (0,10), (20,10) and (10,0), giving an
            // upward-pointing triangle.
            moveTo(0f, height.toFloat())
            lineTo(width.toFloat(), height.toFloat())
            lineTo(width / 2f, 0f)
            close()
        }
        mPaint?.let {
            canvas.drawPath(path, it)
        }
    }
}
