/*
 * Makes a smooth scroll stop with the target view's center on the center of the box that
 * LinearSmoothScroller passes in, at 100 ms per inch.
 */
package com.alrivio.business.gift.view.panel.panel.v2

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller(
    context: Context
) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // snapPreference is ignored. Example: view 100..200 and box 0..400 give 200 - 150 = 50.
        val viewCenter = (viewStart + viewEnd) / 2
        val boxCenter = (boxStart + boxEnd) / 2
        return boxCenter - viewCenter
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        val msPerInch = 100f
        return msPerInch / displayMetrics.densityDpi
    }
}
