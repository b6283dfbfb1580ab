/*
 * Passes page selection in the wealth class card pager on to WealthLevelDialog, so the rewards
 * list and header texts follow the card in view; scroll events are only logged.
 */
package com.alrivio.business.gift.view.panel.dialog

import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.alrivio.business.gift.view.panel.adapter.WealthLevelClassCardAdapter

class ClassCardPageCallback(
    private val adapter: WealthLevelClassCardAdapter,
    private val dialog: WealthLevelDialog,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        Log.i(
            "WealthLevelDialog",
            "onPageScrolled position:$position positionOffset:$positionOffset positionOffsetPixels:$positionOffsetPixels"
        )
    }

    /**
     * Looks up the card at the selected position and rebinds it together with the wealth info the
     * dialog kept from its last response, which is null before any data arrives.
     */
    override fun onPageSelected(position: Int) {
        val wealthClassBean = adapter.getItem(position)
        dialog.bindWealthLevelCardData(wealthClassBean, dialog.currentWealthInfo)
        Log.i("WealthLevelDialog", "onPageSelected position:$position")
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        Log.i("WealthLevelDialog", "onPageScrollStateChanged state:$state")
    }

}
