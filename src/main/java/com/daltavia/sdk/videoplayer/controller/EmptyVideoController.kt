/*
 * Supplies a controller with no layout of its own; a layoutId of 0 skips inflation, leaving the
 * black background and any added components.
 */
package com.daltavia.sdk.videoplayer.controller

import android.content.Context
import android.util.AttributeSet

class EmptyVideoController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoController(context, attrs, defStyleAttr) {
    override val layoutId: Int
        get() = 0
}
