/*
 * Builds each tab view for a SmartTabLayout. It inflates the tab item layout, sets the title for
 * that position, and adjusts the tab indicator according to the mode string. In "scale" mode, a
 * nonzero margin in dp is applied to both sides of the indicator. "spread" does the same, but a
 * zero margin instead divides the screen width evenly among the tabs. Any other mode leaves the
 * inflated layout unchanged.
 */
package ui.tab

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.gift3.DensityUtil
import com.ogaclejapan.smarttablayout.SmartTabLayout
import echo.LayoutIds
import echo.PrimaryViewIds

open class TabViewProvider(val mContext: Context, val mTitiles: List<String>, val mTabMode: String, val tabMarginWidth: Int): SmartTabLayout.TabProvider {

    override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter): View? {
        val view = LayoutInflater.from(mContext).inflate(LayoutIds.tabItem, container, false)
        if (mTabMode == "scale") {
            applyScaleMargins(view, tabMarginWidth)
        } else if (mTabMode == "spread") {
            applySpreadWidth(view, tabMarginWidth)
        }
        val title = view.findViewById<TextView>(PrimaryViewIds.tabTitle)
        // position indexes mTitiles directly, so the list must have at least as many entries as
        // the adapter has pages.
        title?.text = mTitiles[position]
        return view
    }

    fun applyScaleMargins(view: View?, tabMarginWidth: Int) {
        if (tabMarginWidth != 0) {
            val indicator = view?.findViewById<View>(PrimaryViewIds.tabIndicator)
            val layoutParams = indicator?.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.marginStart = DensityUtil.dpToPx(tabMarginWidth.toFloat())
                layoutParams.marginEnd = DensityUtil.dpToPx(tabMarginWidth.toFloat())
            }
            // Reassigning the params requests a new layout so the changed margins take effect.
            indicator?.layoutParams = layoutParams
        }
    }

    fun applySpreadWidth(view: View?, tabMarginWidth: Int) {
        val indicator = view?.findViewById<View>(PrimaryViewIds.tabIndicator)
        val layoutParams = indicator?.layoutParams
        if (tabMarginWidth != 0) {
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.marginStart = DensityUtil.dpToPx(tabMarginWidth.toFloat())
                layoutParams.marginEnd = DensityUtil.dpToPx(tabMarginWidth.toFloat())
            }
            indicator?.layoutParams = layoutParams
        } else {
            // Without a margin, the tabs share the screen width evenly
            val screenWidth = mContext.resources.displayMetrics.widthPixels
            if (screenWidth != 0) {
                // Integer division: 1080 px over 4 titles gives 270 px per indicator, and any
                // remainder is dropped.
                layoutParams?.width = screenWidth / mTitiles.size
            }
        }
    }
}
