package com.velneto.fr.v2.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velneto.fr.v2.fragment.UpdateOverlayFragment

class TotalTopUpPagerAdapterForFragment(fragment: Fragment, fragments: List<UpdateOverlayFragment>) : FragmentStateAdapter(fragment) {
    /**
     * The pages, in order; set from the constructor.
     */
    var fragments: List<UpdateOverlayFragment> = fragments

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /** Hands the page at [position] the alpha of its overlay (the dialog dims the pages beside the centred one). */
    fun setOverlayAlpha(position: Int, alpha: Float) {
        fragments.getOrNull(position)?.updateOverlay(alpha)
    }
}
