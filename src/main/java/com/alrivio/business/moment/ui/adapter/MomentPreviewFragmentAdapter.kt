/*
 * Pages a fixed list of fragments: callers fill the public fragments list, getItem indexes it
 * directly and getCount returns its size, with only the current page resumed.
 */
package com.alrivio.business.moment.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MomentPreviewFragmentAdapter(fgManager: FragmentManager) : FragmentPagerAdapter(fgManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val fragments = ArrayList<Fragment>()

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

}
