/*
 * Supplies ViewPager2 pages from pageDataList, one page per entry. Each entry's showType picks the
 * fragment class, and each fragment receives the entry's data, selectLevel, centPrice and the
 * current buy listener. The adapter keeps the last created fragment of each type so it can enable
 * or disable their buy buttons together.
 */
package com.velneto.fr.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cydanix.feature.common.bean.bean.GarteViaBean
import com.velneto.fr.bean.GarteViaPageBean
import com.velneto.fr.fragment.DailyRechargeFragment
import com.velneto.fr.fragment.GarteViaFragment

/**
 * pageDataList is fixed when the adapter is built, and getItemCount always follows its size.
 */
class RechargeDialogAdapter(fra: Fragment, val pageDataList: List<GarteViaPageBean>) : FragmentStateAdapter(fra) {
    private var garteViaFragment: GarteViaFragment? = null
    private var dailyFragment: DailyRechargeFragment? = null
    /**
     * Read only inside createFragment, so setBuyListener must be called before the pager creates
     * its pages, or those pages keep the older listener.
     */
    private var buyListener: ((GarteViaBean, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return pageDataList.size
    }

    override fun createFragment(position: Int): Fragment {
        val pageBean = pageDataList[position]
        // showType 0 gives GarteViaFragment, 1 gives DailyRechargeFragment, and any other value
        // throws. Each creation overwrites the stored reference, so with several pages of one type
        // only the latest is kept.
        when (pageBean.showType) {
            0 -> {
                garteViaFragment = GarteViaFragment.newInstance(
                    pageBean.data,
                    pageBean.selectLevel,
                    pageBean.centPrice
                ).apply {
                    buyListener = this@RechargeDialogAdapter.buyListener
                }
                return garteViaFragment!!
            }
            1 -> {
                dailyFragment = DailyRechargeFragment.newInstance(
                    pageBean.data,
                    pageBean.selectLevel,
                    pageBean.centPrice
                ).apply {
                    buyListener = this@RechargeDialogAdapter.buyListener
                }

                return dailyFragment!!
            }
            else -> throw IllegalArgumentException("not support show type")
        }
    }
    /**
     * 禁用购买按钮
     */
    fun disableBuyButtons() {
        // The safe calls make this do nothing for a page type whose fragment has not been created
        // yet.
        garteViaFragment?.disableBuyBtn()
        dailyFragment?.disableBuyBtn()
    }

    /**
     * 启用购买按钮
     */
    fun enableBuyButtons() {
        garteViaFragment?.enableBuyBtn()
        dailyFragment?.enableBuyBtn()
    }
    fun setBuyListener(listener: ((GarteViaBean, Int) -> Unit)?) {
        buyListener = listener
    }
}
