/*
 * Adds a touch switch, per-tab text edits and, in scale or spread mode, custom tab views plus a
 * page transformer to the SmartTabLayout tab strip. The mode, size and color setters only store
 * values. setViewPager reads them once, when it builds the TabItemProvider and
 * TabScaleTransformer, so those setters must be called before it. Per-tab edits find each title
 * TextView by ViewIds.tabTitleTv and stop at the page count of the saved pager's adapter.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.uikit.ViewIds
import com.ogaclejapan.smarttablayout.SmartTabLayout

class UiKitTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : SmartTabLayout(context, attrs, defStyle) {
    /**
     * Set only by setViewPager after its checks pass; until then every count-bounded method sees
     * zero pages and does nothing.
     */
    private var mViewPager: ViewPager? = null
    private var mTransformer: TabScaleTransformer? = null
    private var mTabMode = SCALE
    private var defaultTextColor: String? = null
    private var selectedTextColor: String? = null
    private var defaultSize = 14f
    private var selectedSize = 20f
    /**
     * When false, onTouchEvent skips the superclass handling and reports the event as not
     * consumed.
     */
    private var mIsOnTouchEvent = true

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (mIsOnTouchEvent) {
            super.onTouchEvent(ev)
        } else false
    }

    fun setDefaultTextColor(defaultTextColor: String?) {
        this.defaultTextColor = defaultTextColor
    }

    fun setIsOnTouchEvent(isOnTouchEvent: Boolean) {
        mIsOnTouchEvent = isOnTouchEvent
    }

    fun setSelectedTextColor(selectedTextColor: String?) {
        this.selectedTextColor = selectedTextColor
    }

    /**
     * 是否展示提示view
     *
     */
    fun setShowDotTextTabIndex(showDotTextTabIndex: Int = -1) {
        // Does nothing until setViewPager has built the transformer, and in any mode other than
        // scale or spread.
        mTransformer?.setSelectedPosition(showDotTextTabIndex)
    }

    fun setTabLayoutMode(tabMode: String) {
        mTabMode = tabMode
    }

    fun setTabSize(defaultSize: Float, selectedSize: Float) {
        this.defaultSize = defaultSize
        this.selectedSize = selectedSize
    }

    fun setTabText(position: Int, desc: String) {
        // Bounded by the pager adapter's page count. With no pager set, nothing changes.
        if (position < mViewPager?.adapter?.count ?: 0) {
            getTabAt(position)
                    ?.findViewById<TextView>(ViewIds.tabTitleTv)
                    ?.text = desc
        }
    }

    fun setTabTextAlignStart() {
        val count = mViewPager?.adapter?.count ?: 0
        for (i in 0 until count) {
            try {
                val tabTitleTv = getTabAt(i)?.findViewById<TextView>(ViewIds.tabTitleTv)
                // A title whose params are not RelativeLayout.LayoutParams throws
                // ClassCastException; it is printed and the loop moves to the next tab.
                tabTitleTv?.layoutParams?.let { it as RelativeLayout.LayoutParams }?.addRule(RelativeLayout.ALIGN_PARENT_START)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setTabTextColor(position: Int, color: String) {
        if (position < mViewPager?.adapter?.count ?: 0) {
            // Color.parseColor throws IllegalArgumentException for a string such as "FF0000"
            // without the leading #, and nothing here catches it.
            getTabAt(position)?.findViewById<TextView>(ViewIds.tabTitleTv)?.setTextColor(Color.parseColor(color))
        }
    }

    fun setTabTextStyle(position: Int) {
        val tabTitleTv = getTabAt(position)?.findViewById<TextView>(ViewIds.tabTitleTv)
        tabTitleTv?.setTypeface(Typeface.DEFAULT_BOLD)
        tabTitleTv?.postInvalidate()
    }

    fun setViewPager(pContext: Context?, pViewPager: ViewPager?, pStringList: List<String>?, tabMarginWidth: Int = 0) {
        // Null or empty input leaves the layout untouched, including mViewPager.
        if (pContext != null && pViewPager != null && pStringList != null && !pStringList.isEmpty()) {
            if (mTabMode == SCALE || mTabMode == SPREAD) {
                val items = TabItemProvider(pContext, pStringList, mTabMode, tabMarginWidth, defaultTextColor)
                setCustomTabView(items)
                mTransformer = TabScaleTransformer(this, pViewPager.adapter,
                        selectedSize, defaultSize, defaultTextColor, selectedTextColor)
                pViewPager.setPageTransformer(true, mTransformer)
            }
            mViewPager = pViewPager
            // Runs after setCustomTabView, so when a custom provider was set the superclass builds
            // the tabs with it.
            setViewPager(pViewPager)
        }
    }

    companion object {
        const val SCALE = "scale"
        const val SPREAD = "spread"
    }

}
