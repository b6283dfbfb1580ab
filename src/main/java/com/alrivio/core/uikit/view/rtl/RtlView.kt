/*
 * An internal View that, in RTL layouts, runs the base onDraw under a horizontal flip about its
 * center and then restores the canvas.
 */
package com.alrivio.core.uikit.view.rtl

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat

internal class RtlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    override fun onDraw(canvas: Canvas) {
        // ViewCompat returns the resolved direction, which comes from the view's own setting or is
        // inherited from its parent.
        if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            canvas.save()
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
