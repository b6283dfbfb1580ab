/*
 * Reads the default display's size in pixels and converts sp or dp to pixels; a null context
 * yields 0 for the size queries.
 */
package com.cydanix

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager

object ScreenUtils2 {
    fun getScreenWidth(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val windowManager: WindowManager? = context.getSystemService("window") as WindowManager
        val displayMetrics = DisplayMetrics()
        // If the window manager or its display is missing, getMetrics never runs and the new
        // DisplayMetrics reports 0.
        windowManager?.getDefaultDisplay()?.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    fun getScreenHeight(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val windowManager: WindowManager? = context.getSystemService("window") as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager?.getDefaultDisplay()?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun spToPx(context: Context, spValue: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 sp at scaledDensity 2.75
        // gives 27.5 + 0.5 = 28.
        return (spValue * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }

    @JvmStatic
    fun dpToPx(dipValue: Float): Int {
        // The density comes from the system resources, not from any context.
        return (dipValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
