/*
 * Serves a fixed list of fragments to a view pager. A position indexes the list, the count is the
 * list's size, and each page title is the fragment's class name.
 */
package com.alrivio.core.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * With this behavior only the current page's fragment is resumed, and the other fragments are held
 * at the started state.
 */
class SimplePagerAdapter(fm: FragmentManager, val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val className: String = SimplePagerAdapter::class.java.simpleName

    override fun getItem(position: Int): Fragment = fragments[position]
    override fun getCount(): Int = fragments.size

    /**
     * Matches the object against the fragments. If none matches, the page is reported as
     * POSITION_UNCHANGED and kept.
     */
    override fun getItemPosition(`object`: Any): Int {
        val fragment = fragments.find { it == `object` }
        if (fragment != null) {
            // find compares with equals, so indexOf returns the index of the first equal fragment,
            // which is the one find matched.
            return fragments.indexOf(fragment)
        }
        return POSITION_UNCHANGED
    }

    override fun getPageTitle(position: Int): CharSequence = fragments[position].javaClass.simpleName
}
