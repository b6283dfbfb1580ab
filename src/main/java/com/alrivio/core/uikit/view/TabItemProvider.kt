/*
 * Builds each tab view for a SmartTabLayout by inflating the tab layout and setting the page title
 * and, when one is given, the text color. The tab mode picks extra layout: "scale" adds an end
 * margin, and "spread" adds margins on both sides and sets the tab width to a third of the screen.
 * Any other mode keeps the inflated layout.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.alrivio.core.uikit.databinding.UikitItemTabBinding
import app.util5.dp2px
import app.uikit.ViewIds
import app.util5.ScreenUtils2

class TabItemProvider(
    val mContext: Context,
    val mTitiles: List<String>,
    val mTabMode: String,
    val tabMarginWidth: Int,
    val defaultTextColor: String?
) : SmartTabLayout.TabProvider {
    
    override fun createTabView(
        container: ViewGroup,
        position: Int,
        adapter: PagerAdapter
    ): View? {
        val inflater = LayoutInflater.from(mContext)
        val v = UikitItemTabBinding.inflate(inflater, container, false).apply {
            when (mTabMode) {
                "scale" -> applyEndMargin(root, tabMarginWidth)
                "spread" -> applySpreadWidth(root, tabMarginWidth)
            }
            // position indexes mTitiles directly, so the list must hold a title for every adapter
            // page.
            tabText.text = mTitiles[position]
            try {
                if (!defaultTextColor.isNullOrEmpty()) {
                    // parseColor throws on a string it cannot read; the catch swallows that, so
                    // the tab keeps the layout's own text color.
                    tabText.setTextColor(Color.parseColor(defaultTextColor))
                }
            } catch (ignore: Exception) {
            }
        }
        return v.root
    }
    
    private fun applyEndMargin(view: View?, margin: Int) {
        if (margin == 0) return
        view?.findViewById<View>(ViewIds.tabContainer)?.apply {
            // Takes the root's layout params, sets the converted end margin on them only if they
            // are margin params, and assigns them to the tabContainer child.
            val lp = view?.layoutParams?.apply {
                when (this) {
                    is ViewGroup.MarginLayoutParams -> {
                        marginEnd = dp2px(margin.toFloat())
                    }
                }
            }
            layoutParams = lp
        }
    }
    
    private fun applySpreadWidth(view: View?, margin: Int) {
        if (margin != 0) {
            view?.findViewById<View>(ViewIds.tabContainer)?.apply {
                val lp = view?.layoutParams?.apply {
                    when (this) {
                        is ViewGroup.MarginLayoutParams -> {
                            marginStart = dp2px(margin.toFloat())
                            marginEnd = dp2px(margin.toFloat())
                        }
                    }
                }
                layoutParams = lp
            }
        }
        
        // The width applies even when margin is 0. A 1080 px screen gives a 360 px tab; if both
        // width sources report 0, the width is left alone.
        var width = mContext.resources.displayMetrics.widthPixels
        if (width == 0) width = ScreenUtils2.screenWidth
        if (width != 0) {
            view?.layoutParams?.apply { this.width = width / 3 }
        }
        
    }
}
