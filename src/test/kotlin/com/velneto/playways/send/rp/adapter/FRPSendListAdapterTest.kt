package com.velneto.playways.send.rp.adapter

import android.app.Application
import android.widget.FrameLayout
import app.locale2.LocaleManager
import com.cydanix.MoneyUtil
import com.velneto.playways.send.rp.bean.FRPItemBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import redpacket.GroupLangs

/**
 * C14 family red packets: the sender's list shows each packet's amount and people count; a packet
 * for some people is labelled "just", one for nobody in particular "global", and tapping send hands
 * the packet and its count to the listener.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FRPSendListAdapterTest {

    @Test
    fun bindsPacketsAndSendsTheTappedOne() {
        val adapter = FRPSendListAdapter()
        val sent = mutableListOf<Pair<FRPItemBean, Long>>()
        adapter.setOnSendListener { bean, num -> sent += bean to num }
        val forFive = FRPItemBean(id = 1, frpId = "a", size = 500, num = 5)
        val global = FRPItemBean(id = 2, frpId = "b", size = 100, num = 0)
        adapter.updateItems(listOf(forFive, global), isRefresh = true)

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val first = adapter.onCreateViewHolder(parent, 0) as FRPSendListAdapter.ItemHolder
        adapter.onBindViewHolder(first, 0)
        val second = adapter.onCreateViewHolder(parent, 0) as FRPSendListAdapter.ItemHolder
        adapter.onBindViewHolder(second, 1)

        assertEquals(MoneyUtil.formatWithCurrency(500), first.binding.tvAmount.text.toString())
        assertEquals(LocaleManager.getFormattedString(GroupLangs.frpPeopleNum, 5L), first.binding.tvNum.text.toString())
        assertEquals(LocaleManager.getString2(GroupLangs.frpJustLabel), first.binding.tvBtnSend.text.toString())
        assertEquals(LocaleManager.getString2(GroupLangs.frpGlobalLabel), second.binding.tvBtnSend.text.toString())

        first.binding.tvBtnSend.performClick()
        assertEquals(listOf(forFive to 5L), sent)
    }
}
