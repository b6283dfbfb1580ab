/*
 * Splits the league part of a MomentPartnerListFriends value into three tabs: families, room3 and
 * room6. The value travels through the arguments in the same way as in the parent pager, and
 * onCreateView inflates the binding once. initView builds one FootMarkFriendFragment per group,
 * each tagged "league" with its sub type constant, then binds them and their matching titles to
 * the tab layout.
 */
package com.alrivio.business.moment.footmark.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydanix.ViewUtils
import com.alrivio.business.moment.bean.MomentPartnerListFriends
import com.alrivio.business.moment.databinding.FootmarkLeagueFragmentBinding
import com.alrivio.core.common.adapter.SimplePagerAdapter
import com.alrivio.core.uikit.containers.BaseFragment
import app.locale2.LocaleManager
import app.ids.group2.StringRes2
import util.CollectionUtils

class FootMarkLeagueFragment : BaseFragment() {
    private var mBinding: FootmarkLeagueFragmentBinding? = null
    private var mPartnerListData: MomentPartnerListFriends? = null

    companion object {
        const val BUNDLE_KEY_DATA = "bundle_key_data"

        fun newInstance(data: MomentPartnerListFriends?): FootMarkLeagueFragment {
            val fragment = FootMarkLeagueFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_DATA, data)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or mistyped argument leaves this null, so every leagues lookup below yields
        // null and all three tabs show their empty view.
        mPartnerListData = arguments?.getSerializable(BUNDLE_KEY_DATA) as? MomentPartnerListFriends
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reusing the stored binding keeps the three child pages from being created again on a
        // later call.
        if (mBinding == null) {
            mBinding = FootmarkLeagueFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        // Index order is families 0, room3 1, room6 2, matching both the sub type constants and
        // titleList; adding or moving a tab means changing all three together.
        val tabList = mutableListOf<Fragment>()
        //联盟-家族
        tabList.add(
            FootMarkFriendFragment.newInstance(
                "league",
                FootMarkFriendFragment.SUB_TYPE_FAMILY,
                mPartnerListData?.leagues?.families
            )
        )
        //房间3
        tabList.add(
            FootMarkFriendFragment.newInstance(
                "league",
                FootMarkFriendFragment.SUB_TYPE_ROOM3,
                mPartnerListData?.leagues?.room3
            )
        )
        // 房间6
        tabList.add(
            FootMarkFriendFragment.newInstance(
                "league",
                FootMarkFriendFragment.SUB_TYPE_ROOM6,
                mPartnerListData?.leagues?.room6
            )
        )

        //tab title
        val titleList = CollectionUtils.arrayToList(
            arrayOf(
                LocaleManager.getString2(StringRes2.tab_family),
                LocaleManager.getString2(StringRes2.tab_room3),
                LocaleManager.getString2(StringRes2.tab_room6)
            )
        )
        mBinding?.tabLayout?.setTabLayoutMode("scale")
        // The pages are owned by childFragmentManager and attached to the pager before
        // setViewPager links it to the tabs.
        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, tabList)
        // Both tab sizes are 14 here, while the parent pager passes 14 and 16.
        mBinding?.tabLayout?.setTabSize(14.0f, 14.0f)
        mBinding?.tabLayout?.setViewPager(
            requireContext(),
            mBinding?.viewPager,
            titleList,
            ViewUtils.dpToPx(4)
        )
    }


}
