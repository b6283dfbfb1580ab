package com.cydanix

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/** Draws a view in grey (the home tabs on days the config's gray switch is on). */
object GrayModeHelper {
    fun setGray(view: View) {
        val matrix = ColorMatrix().apply { setSaturation(0f) }
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) }
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
