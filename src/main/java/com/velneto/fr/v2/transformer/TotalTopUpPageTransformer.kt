/*
 * Gives ViewPager2 a carousel look. Pages in [-1, 1] shrink linearly from full size at the centre
 * to MIN_SCALE at the edges. They are shifted toward the centre by the gap the shrinking leaves,
 * less a share of pageMargin. A child tagged OVERLAY is darkened, and the centred page is raised
 * in Z. Pages farther out are set to MIN_SCALE.
 */
package com.velneto.fr.v2.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class TotalTopUpPageTransformer(private val pageMargin: Int = 0) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val w = page.width
        val pos = abs(position)
        when {
            position < -1f -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.alpha = 1f
                page.scaleX = MIN_SCALE
                page.scaleY = MIN_SCALE
            }

            position <= 1f -> { // [-1,1]
                // Worked example: position 0.5 gives a scale of 0.85 + 0.15 × 0.5 = 0.925. For a
                // 400 px page the margin is 400 × 0.075 / 2 = 15, and with pageMargin 20 the
                // translate is 10. That gives translationX = -15 + 10 = -5.
                val scaleFactor = 1 - pos
                val verticalScaleFactor = MIN_SCALE + (1 - MIN_SCALE) * scaleFactor // 纵向缩放
                page.scaleX = verticalScaleFactor
                page.scaleY = verticalScaleFactor

                // 水平移动
                val horizontalMargin =
                    (w * (1 - verticalScaleFactor) / 2) // 默认缩放布局后 page 的左右剩余宽度
                val horizontalTranslateX =
                    (pageMargin * pos) // 根据总页面的 padding 及缩放比例得到当前页面的左右 padding
                if (position < 0) {
                    // 往左滑动
                    page.translationX = (horizontalMargin - horizontalTranslateX)
                } else {
                    // 往右滑动
                    page.translationX = (-horizontalMargin + horizontalTranslateX)
                }

                page.findViewWithTag<View>(OVERLAY)?.run {
                    // Overlay alpha goes from 0 at the centre to 0.4 at ±1.
                    alpha = pos * 0.4f
                }

                page.alpha = 1f
                // Z is 1 at the centre and 0 at the edges, so the focused page draws above its
                // neighbours.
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
        const val OVERLAY = "overlay"
    }
}
