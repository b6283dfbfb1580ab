/*
 * Collects tab titles, fragment classes, per-tab argument bundles and pager and tab styling, then
 * applies them all in bind. Before bind, the setters only store values. After bind, setCurrentItem
 * and setCurrentItemSmooth also move the pager, while the other setters no longer reach it. Every
 * addItemTitle call also adds one argument bundle, so a tab's arguments can be put only after its
 * title is added. bind pairs titles with fragment classes by index, and it forwards fragment
 * creation and page selection to TabFragmentListener.
 */
package com.alrivio.core.uikit.view.tablayout

import android.content.Context
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.alrivio.core.uikit.view.UiKitTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.Bundler
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import java.io.Serializable

class UiKitTabLayoutManager(val context: Context?) {
    /**
     * currentItem and smoothScroll are remembered so that bind can apply them when it attaches the
     * adapter.
     */
    private var currentItem : Int = 0
    private var smoothScroll : Boolean = false
    private var offscreenPageLimit : Int = 0
    private var tabMode : String = "scale"
    private var defaultTextColor : String? = null
    private var selectedTextColor : String? = null
    /**
     * A size of 0 means unset. bind calls setTabSize only when both sizes are nonzero.
     */
    private var defaultTextSize : Float = 0f
    private var selectedTextSize : Float = 0f

    private var fragmentListener : TabFragmentListener? = null //tab页面创建与选中的监听器

    /**
     * Set to true only by a bind call that gets past its checks, and never reset.
     */
    private var bound : Boolean = false //是否已经绑定到Container上
    /**
     * Key under which bind stores each tab's index in that tab's arguments.
     */
    private val fragmentTypeKey = "fragment_type"
    private var pagerAdapter: CustomFragmentPagerAdapter? = null
    private var viewPager: ViewPager? = null
    private var tabLayout: UiKitTabLayout? = null

    /**
     * These three lists run in parallel by tab position. itemArguments grows together with
     * itemTitles.
     */
    private val fragmentClasses = ArrayList<Class<out Fragment>>()
    private val itemTitles = ArrayList<String>()
    private val itemArguments = ArrayList<Bundler>()

    fun addFragment(fragment: Class<out Fragment>) {
        fragmentClasses.add(fragment)
    }
    fun addItemTitle(itemTitle: String) {
        itemTitles.add(itemTitle)
        addItemArguments()
    }
    fun getTabCount() = itemTitles.size
    /**
     * Returns the first index whose title matches, or -1 when none does.
     */
    fun indexOfTitle(title: String) : Int{
        for (i in 0 until itemTitles.size){
            if (title == itemTitles[i]){
                return i
            }
        }
        return -1
    }

    /**
     * A bundle added here, beyond the title count, is never read by bind.
     */
    fun addItemArguments() {
        itemArguments.add(Bundler())
    }

    /**
     * A negative position is ignored, and a position at or past the bundle count throws. Int,
     * String and Boolean are checked before Serializable, so each goes to its typed put; 5, for
     * example, is stored with putInt. A null value, or any other type, is dropped.
     */
    fun putItemArgument(position : Int, key: String, value: Any?) {
        if (position < 0) {
            return
        }

        if (value is Int) {
            itemArguments[position].putInt(key, value)
        } else if (value is String) {
            itemArguments[position].putString(key, value)
        } else if (value is Boolean) {
            itemArguments[position].putBoolean(key, value)
        } else if (value is Serializable) {
            itemArguments[position].putSerializable(key, value)
        } else if (value is Parcelable) {
            itemArguments[position].putParcelable(key, value)
        }
    }

    fun setCurrentItem(currentItem : Int) {
        if (currentItem < 0) {
            return
        }
        // Reuses the smooth flag from the last setCurrentItemSmooth call, which is false until one
        // is made.
        setCurrentItemSmooth(currentItem, smoothScroll)
    }
    fun setCurrentItemSmooth(currentItem : Int, isSmooth : Boolean) {
        if (currentItem < 0) {
            return
        }

        //等ViewPager绑定了以后，生效
        this.currentItem = currentItem
        this.smoothScroll = isSmooth
        if (bound) {
            viewPager?.setCurrentItem(currentItem, isSmooth)
        }
    }

    fun setFragmentListener(initFragmentListener: TabFragmentListener) {
        this.fragmentListener = initFragmentListener
    }

    /**
     * Read only inside bind. This holds for the tab mode, colors and sizes too.
     */
    fun setOffscreenPageLimit(count : Int) {
        this.offscreenPageLimit = count
    }

    fun setTabMode(tabMode: String) {
        this.tabMode = tabMode
    }

    fun setSelectedTextColor(selectedTextColor: String?) {
        this.selectedTextColor = selectedTextColor
    }

    fun setTabTextSize(defaultSize: Float, selectedSize: Float) {
        this.defaultTextSize = defaultSize
        this.selectedTextSize = selectedSize
    }

    fun setDefaultTextColor(tabTextColor: String?) {
        this.defaultTextColor = tabTextColor
    }

    /**
     * 将构建的数据绑定到pager和container
     */
    fun bind(fragmentManager: FragmentManager, viewpager: ViewPager?, tabLayout: UiKitTabLayout?, tabMarginWidth : Int = 0) {
        // On any early return, bound stays false, so later setCurrentItem calls only store the
        // index.
        if (itemTitles.isEmpty()) return
        if (fragmentClasses.isEmpty()) return
        if (viewpager == null || tabLayout == null) return

        bound = true
        this.viewPager = viewpager
        this.tabLayout = tabLayout
        val pages = FragmentPagerItems.with(context)

        //添加页面
        for (i in 0 until itemTitles.size) {
            // Overwrites any caller value under this key; the third tab, for example, gets 2.
            this.itemArguments[i].putInt(fragmentTypeKey, i)
            // Throws if there are fewer fragment classes than titles. Extra classes are ignored.
            pages.add(itemTitles[i], this.fragmentClasses[i], this.itemArguments[i].get())
        }
        this.pagerAdapter = CustomFragmentPagerAdapter(context, fragmentManager, pages.create()!!)
        // fragmentListener is read when the callback fires, so setting it after bind still takes
        // effect.
        this.pagerAdapter?.setInitFragmentListener(object : CustomFragmentPagerAdapter.FragmentInitListener{
            override fun onFragmentInit(fragment: Fragment, position: Int) {
                fragmentListener?.onFragmentCreated(fragment, position)
            }
        })

        viewpager.setAdapter(pagerAdapter)
        viewpager.setOffscreenPageLimit(this@UiKitTabLayoutManager.offscreenPageLimit)
        // Applies the index stored by any earlier setCurrentItem call, or 0 by default.
        viewpager.setCurrentItem(this.currentItem, this.smoothScroll)
        tabLayout.setTabLayoutMode(this@UiKitTabLayoutManager.tabMode)
        if (defaultTextSize != 0f && selectedTextSize != 0f) {
            tabLayout.setTabSize(defaultTextSize, selectedTextSize)
        }
        tabLayout.setDefaultTextColor(defaultTextColor)
        tabLayout.setSelectedTextColor(selectedTextColor)

        tabLayout.setViewPager(context, viewpager, itemTitles, tabMarginWidth)
        // Each bind call adds one more listener to this pager.
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                fragmentListener?.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    interface TabFragmentListener {
        fun onFragmentCreated(fragment: Fragment, position : Int)
        fun onPageSelected(position: Int)
    }
}
