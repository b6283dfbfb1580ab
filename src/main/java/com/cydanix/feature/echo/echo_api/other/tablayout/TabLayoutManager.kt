/*
 * Collects fragments and titles, with one Bundler per title, and wires them into a ViewPager and a
 * UiKitTabLayout in a single setup call. Until setup, the selection, page limit, mode, margin,
 * sizes and colors are only stored; after setup, selectItem also moves the pager. Setup builds a
 * SimplePagerAdapter over the fragments, applies the stored settings, binds pager and tabs, and
 * forwards page selections to an optional listener.
 */
package com.cydanix.feature.echo.echo_api.other.tablayout

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.alrivio.core.common.adapter.SimplePagerAdapter
import com.alrivio.core.uikit.view.UiKitTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.Bundler

class TabLayoutManager {

    private val context: Context?
    private var fragments: ArrayList<Fragment>
    /**
     * addTitle grows this list along with titles and addItem only appends, so it always has at
     * least titles.size entries.
     */
    private var items: ArrayList<Bundler>
    private var titles: ArrayList<String>
    private var tabLayout: UiKitTabLayout? = null
    /**
     * True only after setup has passed its checks; before that, selectItem just stores the index.
     */
    private var attached = false
    private var viewPager: ViewPager? = null
    private var currentItem = 0
    private var offscreenPageLimit = 0
    private var smoothScroll = false
    private var listener: PageSelectedListener? = null
    private var pagerAdapter: SimplePagerAdapter? = null
    private var tabMode = ScaleTabLayout.SCALE
    /**
     * 0f means unset, so setup leaves the tab layout's own sizes.
     */
    private var defaultTextSize: Float = 0f
    private var selectedTextSize: Float = 0f
    private var defaultTextColor: String? = null
    private var selectedTextColor: String? = null
    private var tabMarginWidth = 0

    constructor(context: Context?) {
        fragments = ArrayList()
        titles = ArrayList()
        items = ArrayList()
        this.context = context
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    fun addTitle(itemTitle: String) {
        titles.add(itemTitle)
        this.addItem()
    }

    fun getFragment(position: Int): Fragment? {
        // Out-of-range indexes give null instead of throwing.
        return if (position < fragments.size && position >= 0) fragments[position] else null
    }

    val count: Int
        get() {
            return if (null != this.pagerAdapter) this.pagerAdapter!!.getCount() else 0
        }

    fun addItem() {
        items.add(Bundler())
    }

    fun selectItem(currentItem: Int) {
        // Negative indexes are ignored; the stored smooth-scroll flag is reused.
        if (currentItem < 0) {
            return
        }
        this.selectItem(currentItem, this.smoothScroll)
    }

    fun selectItem(currentItem: Int, isSmooth: Boolean) {
        if (currentItem < 0) {
            return
        }
        this.currentItem = currentItem
        // Remembered as the default for later single-argument calls and for setup.
        this.smoothScroll = isSmooth
        if (this.attached) {
            this.viewPager?.setCurrentItem(currentItem, isSmooth)
        }
    }

    fun setInitFragmentListener(initFragmentListener: PageSelectedListener) {
        this.listener = initFragmentListener
    }

    fun setOffscreenPageLimit(count: Int) {
        this.offscreenPageLimit = count
    }

    fun setTabMode(tabMode: String) {
        this.tabMode = tabMode
    }

    fun setTabMarginWidth(tabMarginWidth: Int) {
        this.tabMarginWidth = tabMarginWidth
    }

    fun setSelectedTextColor(selectedTextColor: String?) {
        this.selectedTextColor = selectedTextColor
    }

    fun setTabSize(defaultSize: Float, selectedSize: Float) {
        defaultTextSize = defaultSize
        selectedTextSize = selectedSize
    }

    fun setDefaultTextColor(tabTextColor: String?) {
        this.defaultTextColor = tabTextColor
    }


    fun setup(fragmentManager: FragmentManager, viewpager: ViewPager?, tabLayout: UiKitTabLayout?) {
        // Any failed check leaves the manager unattached and nothing bound.
        if (this.titles.isEmpty()) return
        if (this.fragments.isEmpty()) return
        if (null == viewpager || null == tabLayout) return
        this.attached = true
        this.viewPager = viewpager
        this.tabLayout = tabLayout
        for (index in 0 until this.titles.size) this.items[index].putInt(
            "fragment_type",
            index
        )
        // The page count follows the fragment list; titles only label the tabs.
        this.pagerAdapter = SimplePagerAdapter(fragmentManager, this.fragments)
        viewpager.setAdapter(this.pagerAdapter)
        viewpager.setOffscreenPageLimit(this.offscreenPageLimit)
        // Applies an index chosen through selectItem before setup.
        viewpager.setCurrentItem(this.currentItem, this.smoothScroll)
        // Style values go in before setViewPager, which in ScaleTabLayout is where they are read.
        tabLayout.setTabLayoutMode(tabMode)
        if (defaultTextSize != 0f && selectedTextSize != 0f) {
            tabLayout.setTabSize(defaultTextSize, selectedTextSize)
        }
        tabLayout.setDefaultTextColor(defaultTextColor)
        tabLayout.setSelectedTextColor(selectedTextColor)
        tabLayout.setViewPager(context, viewpager, titles, tabMarginWidth)
        // Every successful setup call adds another listener, so repeated setups report each
        // selection once per call.
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                this@TabLayoutManager.listener?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Only selections are forwarded; scroll progress and state changes are dropped.
     */
    interface PageSelectedListener {
        fun onPageSelected(position: Int)
    }
}
