package com.velneto.fr.v2.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velneto.fr.v2.fragment.UpdateOverlayFragment

class TotalTopUpPagerAdapterForFragment protected constructor() : FragmentStateAdapter(null as Fragment?) {
    /**
     * Must be assigned before the pager queries the adapter, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragments: List<UpdateOverlayFragment>

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
