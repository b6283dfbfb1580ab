/*
 * Flips the SVGA image view's drawing horizontally about its center when the layout direction is
 * RTL. It does this by wrapping the parent's onDraw in a canvas save and restore.
 */
package com.alrivio.core.uikit.view.rtl

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.alrivio.core.uikit.view.UiKitSVGAImageView

class RtlUiKitSVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UiKitSVGAImageView(context, attrs, defStyleAttr) {
    override fun onDraw(canvas: Canvas) {
        if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            canvas.save()
            canvas.scale(
                -1f, 1f,
                width / 2f,
                height / 2f
            )
            super.onDraw(canvas)
            // Restoring undoes the flip, so drawing that follows onDraw in the same pass, such as
            // the foreground, is not mirrored.
            canvas.restore()
        } else super.onDraw(canvas)
    }

}
