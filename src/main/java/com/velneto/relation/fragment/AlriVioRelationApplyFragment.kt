/*
 * Hosts a two-page pager of received requests behind a back button. Router.inject fills topId,
 * jumpId, position and fromPage in onCreate, and onCreateView reads them when it first builds the
 * view. topId goes to the first child as an argument, jumpId goes to the second, and position
 * picks the opening page. The binding is created once and kept, so later onCreateView calls return
 * the same root without rebuilding the pages.
 */
package com.velneto.relation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.util5.dpToPx
import com.alrivio.business.moment.ui.fragment.MemberRalrirelFriendReceivedFragment
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.moment.common.adapter.CommonSimplePagerAdapter
import com.alrivio.feature.moment.friend.databinding.MomentFragmentNewFriendApplyBinding
import com.alrivio.feature.moment.friend.ui.fragment.NewCloseFriendApplyFragment
import com.cydanix.R

/**
 * "/alrivio/relation/apply/list": the requests received, in two tabs: friend requests (tab 0, the
 * push's "top_id" request first) and intimacy relation requests (tab 1, the "jump_id" record
 * first). "position" picks the tab that opens; "from_page" names the caller.
 */
class AlriVioRelationApplyFragment : BaseFragment(false) {

    private var mBinding: MomentFragmentNewFriendApplyBinding? = null

    var topId: String? = null
    var jumpId: Int? = null
    var position: Int = 0
    var fromPage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, since initView reads the injected fields only once.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = MomentFragmentNewFriendApplyBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.backButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigationManager.popBackStack()
            }
        })
        val requests = NewCloseFriendApplyFragment().apply {
            // top_id is left out of the arguments entirely when topId is null.
            arguments = Bundle().apply { this@AlriVioRelationApplyFragment.topId?.let { putString("top_id", it) } }
        }
        // A missing jump_id becomes 0.
        val intimacy = MemberRalrirelFriendReceivedFragment.newInstance(jumpId ?: 0)
        val fragments = listOf<BaseFragment>(requests, intimacy)
        val titles = listOf(
            LocaleManager.getString2(R.string.friend_apply_tab_requests),
            LocaleManager.getString2(R.string.relation_apply_tab_intimacy)
        )
        mBinding?.viewPager?.adapter = CommonSimplePagerAdapter(childFragmentManager, fragments)
        // Only position 1 opens the second tab; 0, 2 or any other value opens the first, without a
        // scroll animation.
        mBinding?.viewPager?.setCurrentItem(if (position == 1) 1 else 0, false)
        mBinding?.tabLayout?.setTabSize(16f, 16f)
        // The adapter is set before the tabs are tied to the pager, and titles follow the same
        // order as fragments.
        mBinding?.tabLayout?.setViewPager(requireContext(), mBinding?.viewPager, titles, 4.dpToPx())
        mBinding?.tabLayout?.setTabLayoutMode("scale")
    }
}
