/*
 * Shrinks a dialog's view uniformly when the device screen is narrower in dp than a base width
 * (414 dp by default). The check runs in a posted task, and wider screens are left unscaled.
 */
package com.alrivio.core.uikit.dialog

import android.view.View
import com.alrivio.core.uikit.containers.BaseDialogFragment

/**
 * 解决：不同手机，dp值大，dialog宽度大于手机宽度 会导致显示不全的情况
 */
const val DEFAULT_SCREEN_WIDTH = 414f

/**
 * @param rootView 根View,都可以传null
 * @param baseWidthDp 以哪个宽度为基准
 */
fun BaseDialogFragment.applyScreenAdaptation(rootView: View? = null, baseWidthDp: Float = DEFAULT_SCREEN_WIDTH) {
    // Uses the given view if there is one, otherwise the dialog window's decor view; if neither
    // exists, nothing happens.
    val targetView = rootView ?: dialog?.window?.decorView
    targetView?.post {
        val ctx = context ?: return@post

        val screenWidthPx = ctx.resources.displayMetrics.widthPixels
        val density = ctx.resources.displayMetrics.density
        val screenWidthDp = screenWidthPx / density

        if (screenWidthDp < baseWidthDp) {
            // Example: 1080 px at density 3 gives 360 dp, so scale is 360/414 ≈ 0.87 on both axes.
            val scale = screenWidthDp / baseWidthDp
            targetView.scaleX = scale
            targetView.scaleY = scale
        }
    }
}
