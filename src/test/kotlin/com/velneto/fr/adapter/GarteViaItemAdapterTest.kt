/*
 * Checks GarteViaItemAdapter's binding under Robolectric: rewards arrive through two refreshItems
 * calls, each position is bound through a new holder, and the bound views' text and visibility are
 * checked against each reward's price, description, obtained flag and placeholder flag.
 */
package com.velneto.fr.adapter

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import com.cydanix.feature.common.bean.bean.FRRewardBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** I4: the first-recharge reward grid shows each reward's price, obtained state and placeholder slots. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GarteViaItemAdapterTest {

    private fun reward(init: FRRewardBean.() -> Unit) = FRRewardBean().apply(init)

    /**
     * Creates a new holder in a throwaway FrameLayout parent and binds it, so each position is
     * checked on its own views with no recycling between binds.
     */
    private fun bind(adapter: GarteViaItemAdapter, position: Int): GarteViaItemAdapter.ItemHolder {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.onCreateViewHolder(parent, 0) as GarteViaItemAdapter.ItemHolder
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun rewardsShowPriceObtainedStateAndKeepPlaceholderSlots() {
        val adapter = GarteViaItemAdapter()
        adapter.refreshItems(listOf(reward { title = "Frame"; coinPrice = 300; hasObtained = true }), true)
        // The false flag adds these two after the first reward instead of replacing it, as the
        // count of 3 shows.
        adapter.refreshItems(listOf(reward { title = "Car"; des = "7 days" }, reward { isEmpty = true }), false)
        assertEquals(3, adapter.itemCount)

        val obtained = bind(adapter, 0).binding
        assertEquals("Frame", obtained.tvTitle.text.toString())
        assertEquals("300", obtained.tvSign.text.toString())
        assertEquals(View.VISIBLE, obtained.ivSignCoin.visibility)
        assertEquals(View.VISIBLE, obtained.tvObtained.visibility)

        val described = bind(adapter, 1).binding
        assertEquals("7 days", described.tvSign.text.toString())
        assertEquals(View.GONE, described.ivSignCoin.visibility)
        assertEquals(View.GONE, described.tvObtained.visibility)

        // A reward flagged isEmpty binds as INVISIBLE, so its slot keeps its space in the grid.
        assertEquals(View.INVISIBLE, bind(adapter, 2).binding.root.visibility)

        adapter.refreshItems(null, true)
        assertEquals(0, adapter.itemCount)
    }
}
