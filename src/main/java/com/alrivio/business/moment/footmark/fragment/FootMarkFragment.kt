/*
 * Shows a two-tab pager of footmark lists built from one MomentPartnerListFriends value.
 * newInstance stores the value in the arguments, onCreate reads it back, and onCreateView inflates
 * the binding once and calls initView. initView builds a friend tab from the value's list and a
 * league tab from the whole value, then binds the pages and their titles to the tab layout.
 */
package com.alrivio.business.moment.footmark.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alrivio.business.moment.bean.MomentPartnerListFriends
import com.alrivio.business.moment.databinding.FootmarkFragmentBinding
import com.alrivio.core.common.adapter.SimplePagerAdapter
import com.alrivio.core.uikit.containers.BaseFragment
import com.cydanix.ViewUtils as DisplayUtils
import app.locale2.LocaleManager
import app.ids.group2.StringRes2
import util.CollectionUtils

class FootMarkFragment : BaseFragment() {
    private var mBinding: FootmarkFragmentBinding? = null
    private var mPartnerListData: MomentPartnerListFriends? = null

    companion object {
        const val BUNDLE_KEY_DATA = "bundle_key_data"

        fun newInstance(data: MomentPartnerListFriends?): FootMarkFragment {
            val fragment = FootMarkFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_DATA, data)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves the field null when the argument is absent or of another type; both
        // child tabs then receive null, and the friend tab shows its empty view.
        mPartnerListData = arguments?.getSerializable(BUNDLE_KEY_DATA) as? MomentPartnerListFriends
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in the field, so a repeat call returns the same root without
        // inflating again or rebuilding the tabs.
        if (mBinding == null) {
            mBinding = FootmarkFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        // Pages and titles are paired by index: the friend page at 0 and the league page at 1 must
        // stay in the same order as titleList.
        val tabList = mutableListOf<Fragment>()

        //好友
        tabList.add(
            FootMarkFriendFragment.newInstance(
                "league",
                -1,
                mPartnerListData?.list
            )
        )

        //联盟
        tabList.add(FootMarkLeagueFragment.newInstance(mPartnerListData))

        //tab title
        val titleList = CollectionUtils.arrayToList(
            arrayOf(
                LocaleManager.getString2(StringRes2.tab_friend),
                LocaleManager.getString2(StringRes2.tab_league)
            )
        )
        mBinding?.tabLayout?.setTabLayoutMode("scale")
        // childFragmentManager makes the two pages children of this fragment; the adapter is set
        // before setViewPager, so the pager already holds its pages when the tabs are bound.
        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, tabList)
        mBinding?.tabLayout?.setTabSize(14.0f, 16.0f)
        mBinding?.tabLayout?.setViewPager(
            requireContext(),
            mBinding?.viewPager,
            titleList,
            DisplayUtils.dpToPx(4)
        )
    }


}
