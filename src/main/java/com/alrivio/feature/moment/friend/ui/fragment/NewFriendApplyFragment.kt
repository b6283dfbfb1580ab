package com.alrivio.feature.moment.friend.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.util5.dpToPx
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import com.alrivio.feature.moment.common.adapter.CommonSimplePagerAdapter
import com.alrivio.feature.moment.friend.databinding.MomentFragmentNewFriendApplyBinding
import com.cydanix.R

/**
 * "/moment/close_friend/new_apply_list": the new-friends page, two tabs in the way of the close
 * friend invite page: the friend requests ([NewCloseFriendApplyFragment], opened at the route's
 * "top_id" request) and the new followers ([NewFollowFriendApplyFragment]).
 */
class NewFriendApplyFragment : BaseFragment(false) {

    private var mBinding: MomentFragmentNewFriendApplyBinding? = null

    /** The request to show first, from the route's "top_id"; null when none is named. */
    var topId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, as on the invite page.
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
            arguments = Bundle().apply { this@NewFriendApplyFragment.topId?.let { putString("top_id", it) } }
        }
        val fragments = listOf<BaseFragment>(requests, NewFollowFriendApplyFragment())
        val titles = listOf(
            LocaleManager.getString2(R.string.friend_apply_tab_requests),
            LocaleManager.getString2(R.string.friend_apply_tab_followers)
        )
        mBinding?.viewPager?.adapter = CommonSimplePagerAdapter(childFragmentManager, fragments)
        mBinding?.viewPager?.setCurrentItem(0, false)
        mBinding?.tabLayout?.setTabSize(16f, 16f)
        mBinding?.tabLayout?.setViewPager(requireContext(), mBinding?.viewPager, titles, 4.dpToPx())
        mBinding?.tabLayout?.setTabLayoutMode("scale")
    }
}
