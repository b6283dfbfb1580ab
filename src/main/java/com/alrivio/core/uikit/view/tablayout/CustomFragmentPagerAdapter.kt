/*
 * Creates each pager fragment from its page item and hands every new fragment, with its position,
 * to an optional listener before returning it to the pager. For objects that are Views, the pager
 * position is read from the view's tag rather than computed.
 */
package com.alrivio.core.uikit.view.tablayout

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

class CustomFragmentPagerAdapter(private val context: Context?, fm: FragmentManager, pages: FragmentPagerItems) : FragmentPagerItemAdapter(fm, pages) {
    private val pageItems: FragmentPagerItems = pages
    private var initFragmentListener: FragmentInitListener? = null

    /**
     * The fragment is built with the context stored in pageItems, not the constructor's context.
     * The listener runs before the return, so it sees each fragment before the pager uses it.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = getPagerItem(position).instantiate(pageItems.getContext(), position)
        initFragmentListener?.onFragmentInit(fragment!!, position)
        return fragment!!
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setInitFragmentListener(initFragment: FragmentInitListener) {
        this.initFragmentListener = initFragment
    }

    interface FragmentInitListener {
        fun onFragmentInit(fragment: Fragment, position: Int)
    }

    override fun getItemPosition(any: Any): Int {
        val view = if (any is View) any else return super.getItemPosition(any)
        // A View object must carry an Int tag; a missing tag or a non-Int tag throws. Other objects use the default position.
        if (view?.tag == null) throw NullPointerException("")
        return view.tag as Int
    }
}
