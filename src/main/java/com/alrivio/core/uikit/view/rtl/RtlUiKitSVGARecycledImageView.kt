/*
 * In RTL layouts, flips the canvas about the view's vertical center line while the recycled SVGA
 * parent's onDraw runs. In LTR the parent draws unchanged.
 */
package com.alrivio.core.uikit.view.rtl

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView

class RtlUiKitSVGARecycledImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UiKitSVGARecycledImageView(context, attrs, defStyleAttr) {
    override fun onDraw(canvas: Canvas) {
        if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            canvas.save()
            // Width and height are read at draw time, so the pivot follows the view's current size
            // after any resize.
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
