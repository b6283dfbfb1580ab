/*
 * Feeds ViewPager2 a fixed list of fragments built by the caller, using its size as the page count
 * and returning the fragment at each position as given.
 */
package com.velneto.fr.v3.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 首充弹窗 V3 样式 ViewPager2 适配器
 */
class GarteViaV3PagerAdapter(
    fragment: Fragment,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = this.fragments.size

    override fun createFragment(position: Int): Fragment = this.fragments[position]
}
