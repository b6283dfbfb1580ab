/*
 * Scales ViewPager2 pages linearly from full size at the centre to MIN_SCALE at ±1, with no
 * sideways shift and no overlay. Pages beyond ±1 are held at MIN_SCALE.
 */
package com.velneto.fr.v2.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class TotalTopUpSimplePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            position < -1f -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.alpha = 1f
                page.scaleX = MIN_SCALE
                page.scaleY = MIN_SCALE
            }

            position <= 1f -> { // [-1,1]
                // For example, position -0.2 gives a scaleFactor of 0.8 and a scale of 0.85 + 0.15
                // × 0.8 = 0.97.
                val scaleFactor = 1 - abs(position)
                val verticalScaleFactor = MIN_SCALE + (1 - MIN_SCALE) * scaleFactor // 纵向缩放
                page.scaleX = verticalScaleFactor
                page.scaleY = verticalScaleFactor

                page.alpha = 1f
                // Raises the page nearest the centre so it is drawn over the pages beside it.
                page.translationZ = scaleFactor
            }

            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                page.alpha = 1f
                page.scaleX = MIN_SCALE
                page.scaleY = MIN_SCALE
            }
        }
    }

    companion object {
        const val MIN_SCALE = 0.85f
    }
}
