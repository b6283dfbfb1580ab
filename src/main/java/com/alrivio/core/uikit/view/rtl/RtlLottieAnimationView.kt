/*
 * A Lottie view whose drawing is flipped horizontally when exactly one of two conditions holds:
 * the mirror flag is set, or the layout is RTL. The flag is read from an XML attribute at
 * construction, defaults to false, and can be changed later through setMirrorEnabled. onDraw
 * combines it with the current direction on every frame.
 */
package com.alrivio.core.uikit.view.rtl

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView
import app.uikit.CircleProgressAttrs

class RtlLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {
    private var isMirror = false
    val isMirrorEnabled: Boolean
        get() = isMirror

    /**
     * Without attrs, as when the view is built from code, the flag keeps its false default.
     */
    init {
        if (attrs != null) {
            val obtainStyledAttributes = context.obtainStyledAttributes(attrs, CircleProgressAttrs.RtlLottieAnimationView)
            isMirror =
                obtainStyledAttributes.getBoolean(CircleProgressAttrs.RtlLottieAnimationView_isMirror, false)
            // The typed array is recycled right after the single read, so it is not held past
            // construction.
            obtainStyledAttributes.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val flag = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        // Mirrored drawing is flipped once more in RTL layouts
        if (isMirror != flag) {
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

    fun setMirrorEnabled(isMirrored: Boolean) {
        // An unchanged value skips invalidate, so repeated calls with the same flag trigger no
        // redraw.
        if (isMirror != isMirrored) {
            isMirror = isMirrored
            invalidate()
        }
    }
}
