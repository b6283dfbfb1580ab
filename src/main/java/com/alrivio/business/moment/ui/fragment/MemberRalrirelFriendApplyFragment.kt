/*
 * Hosts two tabbed child pages, received and sent, in a ViewPager and opens on one of them. jumpId
 * and isJumpReceive choose both the starting tab and which child page gets jumpId; the other child
 * gets 0. initView runs only on the first onCreateView, after onCreate has called Router.inject.
 */
package com.alrivio.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alrivio.business.moment.databinding.FragmentRalrirelFriendApplyBinding
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.moment.common.adapter.CommonSimplePagerAdapter
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.ids.group2.StringRes2
import app.router2.Router
import app.util5.dpToPx
import com.cydanix.R

class MemberRalrirelFriendApplyFragment : BaseFragment() {

    var jumpId: Int? = null

    var isJumpReceive: Boolean? = null

    companion object {
        fun newInstance() = MemberRalrirelFriendApplyFragment()
    }

    var mBinding: FragmentRalrirelFriendApplyBinding? = null

    private fun initListener() {

        mBinding?.titleBar?.leftImg?.setOnClickListener {
            NavigationManager.popToRoot()
        }
    }

    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle(LocaleManager.getString2(R.string.relation_apply_tab_intimacy))
        mBinding?.titleBar?.setBottomDivideWithVisibility(View.GONE)
        // Example: isJumpReceive false and jumpId 42 gives received 0, send 42 and starting tab 1;
        // a null isJumpReceive gives both pages 0 and tab 0.
        val received = MemberRalrirelFriendReceivedFragment.newInstance(if (isJumpReceive == true) jumpId else 0)
        val send = MemberRalrirelFriendSendFragment.newInstance(if (isJumpReceive == false) jumpId else 0)
        val tabInfo = mutableListOf<BaseFragment>(
            received,
            send
        )
        // Listed in the same order as the pages in tabInfo: received first, sent second.
        val tabTitle = mutableListOf(LocaleManager.getString2(StringRes2.tabReceived), LocaleManager.getString2(StringRes2.tabSent))
        mBinding?.viewPager?.adapter = CommonSimplePagerAdapter(childFragmentManager, tabInfo)
        // Passing false skips the scroll animation, so the chosen tab appears directly.
        mBinding?.viewPager?.setCurrentItem(if (isJumpReceive == false) 1 else 0 , false)

        mBinding?.tabLayout?.setTabSize(14f, 15f)
        mBinding?.tabLayout?.setSelectedTextColor("#B241FF")
        mBinding?.tabLayout?.setViewPager(requireContext(), mBinding?.viewPager, tabTitle, 4.dpToPx())
        mBinding?.tabLayout?.setTabLayoutMode("scale")
        // Posted to the view's message queue, so the alignment runs after the current setup calls
        // have finished.
        mBinding?.tabLayout?.post{
            mBinding?.tabLayout?.setTabTextAlignStart()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentRalrirelFriendApplyBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

}
