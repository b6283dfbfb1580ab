/*
 * Restyles the SmartTabLayout tab titles as a ViewPager scrolls, acting as the pager's page
 * transformer. For each page, transformPage maps the page view to a tab index through the adapter,
 * finds that tab's title, new-tips and indicator TextViews, and posts updateTabStyle onto the
 * title view. The posted call sets text size, weight, color and indicator margins from the page's
 * scroll position. The index given to setSelectedPosition is shared state that every posted update
 * reads to decide which tab owns the indicator.
 */
package com.alrivio.core.uikit.view

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.uikit.UiKitLogs
import app.uikit.ViewIds
import screen.ScreenUtils
import com.ogaclejapan.smarttablayout.SmartTabLayout
import kotlin.jvm.internal.Ref
import kotlin.math.absoluteValue

class TabScaleTransformer(
    private val tabLayout: SmartTabLayout?,
    private val adapter: PagerAdapter?,
    private val textSelectSize: Float,
    private val textUnSelectSize: Float,
    private val defaultTextColor: String?,
    private var selectedTextColor: String?,
): ViewPager.PageTransformer {

    private val TAG = TabScaleTransformer::class.java.simpleName

    /**
     * Further transformers that get the same view and position after the tab update is posted;
     * null or empty means none.
     */
    private var transformers: List<IViewPagerTransformer>? = null

    /**
     * Negated result of ScreenUtils.dpToPx(2f), used as an Int margin; every indicator margin is a
     * whole multiple of it.
     */
    private val offset = run { -ScreenUtils.dpToPx(2f) }
    /**
     * Tab index that owns the indicator; -1 means none is set, and then a centered page hides its
     * tab's indicator.
     */
    private var selectedPosition = -1

    companion object {
        private fun updateTabStyle(
            position: Float,
            tab: TextView,
            transform: TabScaleTransformer,
            tabPosition: Ref.IntRef,
            tabIndicator: TextView?,
            tabNewTips: TextView?
        ) {
            if (position in -1f..1f) {
                // diffSize is unselected minus selected size, so the size changes linearly: with
                // 18 selected and 14 unselected, diffSize is -4, position 0.5 gives 18 - 2 = 16sp,
                // and ±1 gives 14sp.
                val diffSize = transform.textUnSelectSize - transform.textSelectSize
                tab.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    transform.textSelectSize - (diffSize * position).absoluteValue
                )
                // 修改铺满大小
                if (transform.selectedPosition == tabPosition.element
                    && tabIndicator != null && tabIndicator.visibility == View.VISIBLE
                ) {
                    (tabIndicator.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                        // With offset o, the margins grow as the page moves from 1 toward -1:
                        // bottom is 2o at position 1, 6o at 0 and 10o at -1, and start is o, 3o
                        // and 5o.
                        val bottomDp = transform.offset * 2
                        val paddingLeftDp = transform.offset
                        val bottomMDp = bottomDp - (bottomDp * 2 * (1 - position)).absoluteValue
                        val paddingLeftMDp =
                            paddingLeftDp - (paddingLeftDp * 2 * (1 - position)).absoluteValue
                        bottomMargin = bottomMDp.toInt()
                        marginStart = paddingLeftMDp.toInt()
                        tabIndicator.layoutParams = this
                    }
                }
                // A centered page whose tab is not the selected one hides its new-tips and
                // indicator views.
                if (position == 0f && (transform.selectedPosition == -1 || transform.selectedPosition != tabPosition.element)) {
                    tabNewTips?.visibility = View.INVISIBLE
                    tabIndicator?.visibility = View.INVISIBLE
                }
            } else {
                // Pages beyond one page away get the unselected size, and the selected tab's
                // indicator returns to the position-1 margins of offset*2 and offset.
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, transform.textUnSelectSize)
                if (transform.selectedPosition == tabPosition.element) {
                    (tabIndicator?.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                        val paddingLeftDp = transform.offset
                        bottomMargin = transform.offset * 2
                        marginStart = paddingLeftDp
                        tabIndicator?.layoutParams = this
                    }
                }
            }
            // 选中加粗
            if (position in -0.7f..0.7f) {
                tab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                tab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            // The default color goes first so the selected color below can override it;
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            if (!transform.defaultTextColor.isNullOrEmpty()) {
                tab.setTextColor(Color.parseColor(transform.defaultTextColor))
            }
            if (position in -0.7f..0.7f && !transform.selectedTextColor.isNullOrEmpty()) {
                tab.setTextColor(Color.parseColor(transform.selectedTextColor))
            }
        }
    }

    //设置当前选择的
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun transformPage(view: View, position: Float) {
        val tabPosition = Ref.IntRef()
        tabPosition.element = adapter?.getItemPosition(view) ?: 0
        UiKitLogs.logger.i(TAG, "transformPage :: position = $position, tab = ${tabPosition.element}")
        // getItemPosition can return a negative constant such as POSITION_UNCHANGED (-1); adding
        // one maps -1 to tab 0.
        if (tabPosition.element < 0) {
            tabPosition.element = adapter?.getItemPosition(view)?.plus(1) ?: 0
        }
        val tab = tabLayout?.getTabAt(tabPosition.element)?.findViewById<TextView>(ViewIds.tab_title)
        val tabNewTips = tabLayout?.getTabAt(tabPosition.element)?.findViewById<TextView>(ViewIds.tab_new_tips)
        val tabIndicator = tabLayout?.getTabAt(tabPosition.element)?.findViewById<TextView>(ViewIds.tab_indicator)
        // With no title view, no styling is done and the extra transformers are skipped too.
        tab ?: return
        // Posting defers the styling; position is captured now, so fast scrolls queue several
        // updates that run in order.
        tab.post {
            updateTabStyle(position, tab, this@TabScaleTransformer, tabPosition, tabIndicator, tabNewTips)
        }
        transformers?.apply {
            if (isNotEmpty()) {
                forEach { transform ->
                    transform.transformPage(view, position)
                }
            }
        }
    }

}
