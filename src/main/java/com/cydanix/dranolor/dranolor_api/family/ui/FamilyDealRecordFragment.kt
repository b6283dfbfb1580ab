/*
 * Shows the family coin records as two swipeable pages, received and spent, with a horizontal tab
 * strip above them that stays in sync with the pager in both directions. The pager's page-change
 * listener reports the selected page to the tab adapter, and a tab click moves the pager, which in
 * turn fires that listener. The binding and all wiring are created once, on the first
 * onCreateView.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveFamilyDealRecordFragmentBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyDealRecordTabAdapter
import com.alrivio.core.common.adapter.SimplePagerAdapter
import com.alrivio.core.uikit.containers.BaseFragment

/**
 * 家族币明细
 */
class FamilyDealRecordFragment : BaseFragment() {
    private var binding: PublicLiveFamilyDealRecordFragmentBinding? = null
    /**
     * Selected tab index shared by the pager listener and the tab adapter; 0 opens on the received
     * page.
     */
    private var currentPosition = 0
    private var tabAdapter:FamilyDealRecordTabAdapter?=null


    private fun initView(){
        binding?.dealRecordContainer?.setOnClickListener { NavigationManager.popToRoot() }
        // Page order must match the title order below: index 0 is received, index 1 is spent.
        val fragments = arrayListOf(FamilyCoinReceiveFragment(),FamilyCoinCostFragment())
        val title = arrayListOf(LocaleManager.getString(StringRes2.familyCoinReceiveTab), LocaleManager.getString(StringRes2.familyCoinCostTab))

        binding?.dealRecordPager?.adapter = SimplePagerAdapter(childFragmentManager,fragments)
        binding?.dealRecordPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                onTabSelected(position)
            }
        })
        // A tab click only moves the pager; the highlight changes later through onPageSelected,
        // e.g. clicking tab 1 leads to onPageSelected(1) and then onTabSelected(1).
        tabAdapter = FamilyDealRecordTabAdapter {
            binding?.dealRecordPager?.currentItem = it
        }

        binding?.dealRecordList?.layoutManager =
            LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        binding?.dealRecordList?.adapter = tabAdapter
        tabAdapter?.setData(title,currentPosition)
        binding?.dealRecordPager?.currentItem = currentPosition
    }

    private fun onTabSelected(position: Int) {
        // Skips a page that is already selected, so the adapter is not updated again for the same
        // index.
        if (position == currentPosition)
            return
        this.currentPosition = position

        tabAdapter?.setSelectedPosition(currentPosition)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Later calls reuse the existing binding and skip initView, so listeners are not added
        // twice.
        if (binding == null) {
            binding = PublicLiveFamilyDealRecordFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }
}
