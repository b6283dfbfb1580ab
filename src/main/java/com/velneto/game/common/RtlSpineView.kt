/*
 * Mirrors Spine rendering horizontally when the view's layout direction is right-to-left, and
 * draws it unchanged otherwise.
 */
package com.velneto.game.common

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.esotericsoftware.spine.android.SpineView

class RtlSpineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SpineView(context, attrs, defStyleAttr) {
    override fun onDraw(canvas: Canvas) {
        if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            // The save and restore pair keeps the mirror from affecting anything drawn on this
            // canvas afterwards.
            canvas.save()
            // Flips around the center, so content stays in place; with width 200, x=10 is drawn at
            // 190.
            canvas.scale(-1.0f, 1.0f, width / 2.0f, height / 2.0f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
