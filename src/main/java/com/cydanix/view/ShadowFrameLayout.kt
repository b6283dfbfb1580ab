package com.cydanix.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame that lifts its content with a soft drop shadow (the card-like entries of the "my" page).
 */
class ShadowFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        elevation = 4 * resources.displayMetrics.density
    }
}
