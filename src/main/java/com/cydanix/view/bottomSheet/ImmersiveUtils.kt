package com.cydanix.view.bottomSheet

import android.content.Context
import app.gift3.DensityUtil

/**
 * Window helpers for the immersive bottom sheets of this package.
 */
object ImmersiveUtils {

    /** The status bar height in pixels; 0 when the context is null or the system has none. */
    fun getStatusBarHeight(context: Context?): Int = DensityUtil.getStatusBarHeight(context)
}
