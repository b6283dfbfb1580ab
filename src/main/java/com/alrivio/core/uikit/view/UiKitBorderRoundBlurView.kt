package com.alrivio.core.uikit.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A rounded, see-through dark panel with a light border, laid behind text shown over a camera
 * preview (the recording timer). The frosted blur itself is left to the platform: the panel is a
 * translucent fill.
 */
class UiKitBorderRoundBlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val density = resources.displayMetrics.density
        background = GradientDrawable().apply {
            cornerRadius = 16 * density
            setColor(Color.argb(0x66, 0, 0, 0))
            setStroke(density.toInt().coerceAtLeast(1), Color.argb(0x99, 0xFF, 0xFF, 0xFF))
        }
    }
}
