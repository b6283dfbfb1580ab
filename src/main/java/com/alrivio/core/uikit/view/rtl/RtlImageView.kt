/*
 * Mirrors an image view's drawn content horizontally when its resolved layout direction is RTL,
 * and draws it unchanged otherwise. The background is drawn by View before onDraw, so it is not
 * flipped.
 */
package com.alrivio.core.uikit.view.rtl

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat

class RtlImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    override fun onDraw(canvas: Canvas) {
        if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            canvas.save()
            // A negative x scale about the center column flips the drawing horizontally. With
            // width 100 the pivot is 50, so a point at x 10 is drawn at 90.
            canvas.scale(
                -1f, 1f,
                width / 2f,
                height / 2f
            )
            super.onDraw(canvas)
            canvas.restore()
        } else super.onDraw(canvas)
    }
}
