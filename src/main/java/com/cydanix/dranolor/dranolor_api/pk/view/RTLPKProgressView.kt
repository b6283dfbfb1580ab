/*
 * A PKProgressView that mirrors its drawing horizontally when the layout direction is
 * right-to-left. Other directions draw unchanged.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.core.view.ViewCompat

class RTLPKProgressView : PKProgressView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            // Scaling x by -1 around the view's centre flips the drawing in place, and
            // save/restore keeps the flip from reaching later drawing on this canvas.
            canvas.save()
            canvas.scale(
                -1f,
                1f,
                width / 2f,
                height / 2f
            )
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }

}
