/*
 * Hosts three PlaymateListFragment pages (applying, agreed, playmates) in a view pager with
 * localized tab titles. Router.inject in onCreate fills mRankName and index from the route before
 * any view exists, and initView later uses index to pick the starting page. The pager and tabs are
 * set up only on the first onCreateView, because the binding is kept after that.
 */
package com.velneto.relation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alrivio.core.common.adapter.SimplePagerAdapter
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.relation.databinding.FragmentRelationPlaymatesListMainBinding
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import relation.RelationStrings
import app.router2.Router

class PlaymateListMainFragment : BaseFragment() {

    private var mBinding: FragmentRelationPlaymatesListMainBinding? = null

    var mRankName: String? = null

    /**
     * Starting page position from the route; values of 3 or more are ignored and the first page
     * stays selected.
     */
    var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentRelationPlaymatesListMainBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        val context = context ?: return
        val binding = mBinding ?: return

        binding.btnBack.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Back pops the whole navigation stack to its root, not just this page.
                NavigationManager.popToRoot()
            }
        })

        val fragments: MutableList<PlaymateListFragment> = ArrayList()
        fragments.add(PlaymateListFragment.create(PlaymateListFragment.PAGE_TYPE_APPLYING))
        fragments.add(PlaymateListFragment.create(PlaymateListFragment.PAGE_TYPE_AGREE))
        fragments.add(PlaymateListFragment.create(PlaymateListFragment.PAGE_TYPE_PLAYMATES))
        val titles = mutableListOf<String>()
        titles.add(LocaleManager.getString(RelationStrings.tabApplying))
        titles.add(LocaleManager.getString(RelationStrings.tabAgreed))
        titles.add(LocaleManager.getString(RelationStrings.tabPlaymates))
        binding.tabLayout.setDefaultTextColor("#99000000")
        binding.tabLayout.setSelectedTextColor("#d9000000")
        binding.tabLayout.setTabLayoutMode("scale")
        // If the fragment is not attached, setup stops here and the pager gets no adapter, since
        // childFragmentManager needs an attached host.
        if (!this.isAdded) return
        binding.viewPager.adapter = SimplePagerAdapter(childFragmentManager, fragments)
        binding.tabLayout.setTabSize(16f, 16f)
        // Titles pair with fragments by list position, so both lists must keep the same order.
        binding.tabLayout.setViewPager(context, binding.viewPager, titles, 0)
        if (index < fragments.size) {
            binding.viewPager.setCurrentItem(index, false)
        }
    }
}
