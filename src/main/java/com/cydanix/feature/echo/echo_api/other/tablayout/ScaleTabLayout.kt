/*
 * Tab strip on SmartTabLayout whose tab titles grow, turn bold and change color as pages are
 * swiped. The size, color, mode and provider setters only store values. setViewPager copies them
 * into a tab view provider and a TabScaleTransformer installed on the pager, so the setters must
 * come before it. In other modes the pager is bound without either. The stored pager also bounds
 * the per-tab text edits.
 */
package com.cydanix.feature.echo.echo_api.other.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import echo.PrimaryViewIds
import ui.tab.TabViewProvider

class ScaleTabLayout : SmartTabLayout {

    companion object {
        /**
         * Only these two mode values enable custom tabs and the transformer.
         */
        const val SCALE = "scale"
        const val SPREAD = "spread"
    }

    private var mViewPager: ViewPager? = null
    private var mTransformer: TabScaleTransformer? = null
    private var mTabMode: String = SCALE  //tab模式
    private var mTabProvider: SmartTabLayout.TabProvider? = null
    private var mIsOnTouchEvent: Boolean = true

    /**
     * Parsed by the transformer with Color.parseColor; null or empty keeps the tab's own color.
     */
    private var defaultTextColor: String? = null
    private var selectedTextColor: String? = null
    private var defaultSize = 14f
    private var selectedSize = 20f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun setTabSize(defaultSize: Float, selectedSize: Float) {
        this.defaultSize = defaultSize
        this.selectedSize = selectedSize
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

    fun setTabLayoutMode(tabMode: String) {
        mTabMode = tabMode
    }

    fun setViewPager(
        pContext: Context?,
        pViewPager: ViewPager?,
        pStringList: List<String>?,
        tabMarginWidth: Int = 0
    ) {
        // Null context or pager, or no titles, binds nothing and leaves mViewPager as it was.
        if (pContext == null || pViewPager == null || pStringList.isNullOrEmpty()) {
            return
        }
        if (mTabMode == SCALE || mTabMode == SPREAD) {
            // A provider from setCustomTabViewProvider wins over one built from the titles, mode
            // and margin.
            setCustomTabView(
                mTabProvider ?: TabViewProvider(
                    pContext,
                    pStringList,
                    mTabMode,
                    tabMarginWidth
                )
            )
            // The pager's adapter is read now; with none, every page maps to tab 0.
            mTransformer = TabScaleTransformer(
                this,
                pViewPager.adapter,
                selectedSize,
                defaultSize,
                defaultTextColor,
                selectedTextColor
            )
            pViewPager.setPageTransformer(true, mTransformer)
        }
        mViewPager = pViewPager
        setViewPager(pViewPager)
    }

    fun setShowDotTextTabIndex(showDotTextTabIndex: Int = -1) {
        // No effect before setViewPager creates the transformer.
        mTransformer?.setSelectedPosition(showDotTextTabIndex)
    }

    fun setCustomTabViewProvider(tabProvider: SmartTabLayout.TabProvider) {
        mTabProvider = tabProvider
    }

    fun setTabText(position: Int, desc: String) {
        // The bound is the pager's child view count, 0 when no pager is stored.
        val childCt = mViewPager?.childCount ?: 0
        if (position < childCt) {
            val currentTab = getTabAt(position)
            val currentTitleText =
                currentTab?.findViewById<TextView>(PrimaryViewIds.tabTitle)
            currentTitleText?.text = desc
        }
    }

    fun setTabTextAlignStart() {
        val childCt = mViewPager?.childCount ?: 0
        for (i in 0 until childCt) {
            try {
                val currentTab = getTabAt(i)
                val currentTitleText =
                    currentTab?.findViewById<TextView>(PrimaryViewIds.tabTitle)
                val textLayoutParams = currentTitleText?.layoutParams
                // A ClassCastException from params that are not RelativeLayout params is printed
                // and the loop goes on.
                if (textLayoutParams != null) {
                    (textLayoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_START)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * When disabled, touches on the strip are neither handled nor consumed.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (mIsOnTouchEvent)
            super.onTouchEvent(ev)
        else
            false
    }
}
