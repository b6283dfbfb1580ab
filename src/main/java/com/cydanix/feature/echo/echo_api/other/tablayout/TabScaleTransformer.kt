/*
 * Restyles the tab that belongs to each page as ViewPager reports the page's offset from center.
 * It sets the title's size, weight and color, and for one chosen tab it also sets the underline's
 * margins and whether the dot and underline show. transformPage maps the page to a tab through the
 * adapter's getItemPosition, looks up the tab's title, dot and underline views, and posts the
 * styling to the title view. Extra transformers in the transformers list then receive the same
 * page and offset, in list order.
 */
package com.cydanix.feature.echo.echo_api.other.tablayout

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.alrivio.core.uikit.view.IViewPagerTransformer
import echo.PrimaryViewIds
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.gift3.DensityUtil

class TabScaleTransformer(
        val tabLayout: SmartTabLayout?,
        val pagerAdapter: PagerAdapter?,
        val selectedTextSize: Float,
        val unselectedTextSize: Float,
        val defaultTextColor: String?,
        val selectedTextColor: String?,
) : ViewPager.PageTransformer {

    /**
     * -1 means no chosen tab.
     */
    private var selectedPosition: Int = -1

    /**
     * Negative pixel base for the underline's bottom and start margins.
     */
    private val offsetDp = -DensityUtil.dp2px(2f)

    var transformers: List<IViewPagerTransformer>? = null

    override fun transformPage(page: View, position: Float) {
        // Boxed so the posted update sees the index computed here.
        val tabPosition = Ref.IntRef()
        tabPosition.element = this.pagerAdapter?.getItemPosition(page) ?: 0
        // A negative result is asked for again and raised by one, so -1 gives tab 0; with no
        // adapter the index is 0.
        if (tabPosition.element < 0) {
            tabPosition.element = this.pagerAdapter?.getItemPosition(page)?.let { it + 1 } ?: 0
        }
        val currentTitleText =
                tabLayout?.getTabAt(tabPosition.element)
                        ?.findViewById<TextView>(PrimaryViewIds.tabTitle)
        val currentDotText =
                tabLayout?.getTabAt(tabPosition.element)
                        ?.findViewById<TextView>(PrimaryViewIds.tabDot)
        val currentLine =
                tabLayout?.getTabAt(tabPosition.element)
                        ?.findViewById<TextView>(PrimaryViewIds.tabUnderline)
        // Pages whose tab has no title view skip both the styling and the extra transformers.
        if (currentTitleText == null) return
        // Runs later from the title view's queue, not inside the transform pass.
        currentTitleText.post {
            updateTabStyle(
                    position,
                    currentTitleText,
                    this,
                    tabPosition,
                    currentLine,
                    currentDotText
            )
        }
        val list = this.transformers
        if (null != list && list.isNotEmpty()) {
            val iterator: Iterator<*> = list.iterator()
            while (iterator.hasNext()) {
                val transformer = iterator.next() as IViewPagerTransformer
                transformer.transformPage(page, position)
            }
        }
    }

    companion object {
        private fun updateTabStyle(
                position: Float,
                currentTitleText: TextView?,
                start: TabScaleTransformer,
                tabPosition: Ref.IntRef,
                currentLine: TextView?,
                currentDotText: TextView?
        ) {

            // Fully off-center pages get the unselected size, and the chosen tab's underline
            // returns to margins of 2x and 1x offsetDp.
            if (!(position >= -1f && position <= 1f)) {

                currentTitleText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, start.unselectedTextSize)

                if (start.selectedPosition == tabPosition.element) {
                    val ll = (currentLine?.layoutParams) as? RelativeLayout.LayoutParams
                    ll?.let {
                        ll.bottomMargin = (start.offsetDp * 2)
                        ll.marginStart = start.offsetDp
                        currentLine?.layoutParams = ll
                    }
                }

            } else {
                //选中的点或者线 缩放
                val size = start.selectedTextSize - abs(
                        (start.selectedTextSize - start.unselectedTextSize) * position
                )
                // The size shrinks linearly with distance: sizes 20 and 14 give 20 at position 0,
                // 17 at ±0.5 and 14 at ±1.
                currentTitleText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
                if (start.selectedPosition == tabPosition.element) {
                    if (currentLine == null || currentLine.visibility != View.VISIBLE) {
                    } else {
                        val ll = (currentLine.layoutParams) as? RelativeLayout.LayoutParams
                        ll?.let {
                            // With offsetDp -4, position 1 gives bottom -8 and start -4; position
                            // 0 gives bottom -24 and start -12.
                            val offset = start.offsetDp * 2 - abs(4 *  start.offsetDp * (1 - position))
                            val offsetStart = start.offsetDp - abs( (2 *  start.offsetDp * (1 - position)))
                            ll.bottomMargin = offset.toInt()
                            ll.marginStart = offsetStart.toInt()
                            currentLine.layoutParams = ll
                        }
                    }
                }

            }


            // Titles within 0.7 of center are bold.
            if (position >= -0.7f && position <= 0.7f) {
                currentTitleText?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                currentTitleText?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            //改默认和选中状态字体颜色
            if (!start.defaultTextColor.isNullOrEmpty()) {
                // The default color is set on each pass, then replaced near center by the selected
                // color; Color.parseColor throws IllegalArgumentException on strings it cannot
                // parse.
                currentTitleText?.setTextColor(Color.parseColor(start.defaultTextColor))
            }
            if (position >= -0.7f && position <= 0.7f && !start.selectedTextColor.isNullOrEmpty()) {
                currentTitleText?.setTextColor(Color.parseColor(start.selectedTextColor))
            }
            // A centered tab hides its dot and underline unless it is the chosen tab; this method
            // never shows them again.
            if (position == 0f) {
                if (start.selectedPosition == -1 || start.selectedPosition != tabPosition.element) {
                    currentDotText?.visibility = View.INVISIBLE
                    currentLine?.visibility = View.INVISIBLE
                }
            }
        }

    }

    /**
     * Read on the next posted style update.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }
}
