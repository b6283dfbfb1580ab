/*
 * Serves a fixed list of fragments to a pager, one page per entry, titled by each fragment's class
 * name; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the shown page resumed.
 */
package com.alrivio.feature.moment.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import moment.common.MomentLog

class CommonSimplePagerAdapter(
    fm: FragmentManager,
    val fragments: List<Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    // 标签
    private val tag = CommonSimplePagerAdapter::class.java.simpleName


    override fun getItem(position: Int): Fragment {
        MomentLog.logger.debug(tag, "getItem :: position = $position")
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Returns the index of the fragment whose view equals obj; anything unmatched gives
     * POSITION_UNCHANGED, so the pager leaves that page in place.
     */
    override fun getItemPosition(obj: Any): Int {
        val fragment = fragments.firstOrNull { it.view == obj }
        if (fragment != null) {
            return fragments.indexOf(fragment)
        }
        return POSITION_UNCHANGED
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragments[position].javaClass.simpleName
    }

}
