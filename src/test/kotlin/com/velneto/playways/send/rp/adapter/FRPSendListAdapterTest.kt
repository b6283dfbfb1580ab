/*
 * Checks the family red packet send list inside a live room. Canned answers give the room, one
 * chat message holding a packet and the list of my packets; a stored flag marks that packet as
 * opened, so tapping its chat row opens the send sheet. The test then reads the two bound rows of
 * the sheet's list and checks that tapping send on the first posts only that packet.
 */
package com.velneto.playways.send.rp.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.locale2.LocaleManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import com.alrivio.core.common.data.live.LiveParamsBean
import com.cydanix.MoneyUtil
import com.cydanix.R
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.velneto.playways.send.rp.dialog.FRPSendRedPacketListDialog
import format.DataFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import redpacket.GroupLangs
import testing.AppRun

/**
 * C14 family red packets: an opened packet in the room chat offers my own packets; the list shows each
 * packet's amount and people count, a packet for some people is labelled "just", one for nobody in
 * particular "global", and tapping send sends the tapped packet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class FRPSendListAdapterTest {
    @get:Rule val run = AppRun()

    @Test
    fun bindsPacketsAndSendsTheTappedOne() {
        // Room 77 has the owner 9 on seat 1 of six; the chat has one f_red_package message with
        // frp_id "11"; my packets are id 1 (size 500, num 5) and id 2 (size 100, num 0).
        run.answer = { c -> when {
            c.path.endsWith("join_room") -> """{"code":0,"error":"","data":{"id":"77","room_type":20001,"mode":20,"status":1,"title_theme":"Room 77",
                "ext":{"leader":{"id":"9","nickname":"owner9"}},"member_list":[{"id":"9","nickname":"owner9","mic_num":1,"mic_state":1},{"id":"7","nickname":"user7"}],
                "mic_areas":[{"mic_num":1,"uid":"9","state":1},{"mic_num":2,"state":0},{"mic_num":3,"state":0},{"mic_num":4,"state":0},{"mic_num":5,"state":0},{"mic_num":6,"state":0}]}}"""
            c.path.endsWith("pull_room_msgs") -> """{"code":0,"data":{"msg_list":[{"meta_type":"f_red_package","member":{"id":"9","nickname":"owner9"},"meta":{"frp":{"frp_id":"11","size":500}}}]}}"""
            c.path.endsWith("frp/list") -> """{"code":0,"data":{"list":[{"id":1,"frp_id":"a","size":500,"num":5},{"id":2,"frp_id":"b","size":100,"num":0}]}}"""
            else -> null
        } }
        run.start()
        // An empty JSON object is stored as the module config before the room opens.
        StorageManager.fallbackStorage.putString("pref_key_config_v3_module_config", "{}")
        // I opened the owner's packet before: its row now offers my own packets.
        StorageManager.getStorage(AuthManager.getUserId()).putBoolean("frp_11", true)
        // room_id 77 matches the joined room in the canned answer; the bean travels as JSON.
        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply { room_id = 77; come_from = "room_list" }, DataFormat.JSON).build()
        run.waitFor("the room screen") { run.current() is PublicLiveFragment }
        // A lambda, so each call looks the list up again on the current fragment instead of
        // holding a stale view.
        val chat = { (run.current() as PublicLiveFragment).mBinding!!.messageView.findViewById<RecyclerView>(R.id.rvChatList) }
        // width > 0 means the row has been laid out; position 0 is the only chat message.
        run.waitFor("the opened packet in the chat") { chat().findViewHolderForAdapterPosition(0)?.itemView?.run { isShown && width > 0 } == true }
        run.tap(chat().findViewHolderForAdapterPosition(0)!!.itemView)

        // The sheet is looked for in the activity's fragment manager first, then in the current
        // fragment's child manager.
        fun sheet() = run.activity.supportFragmentManager.fragments.filterIsInstance<FRPSendRedPacketListDialog>().firstOrNull()
            ?: run.current()?.childFragmentManager?.fragments?.filterIsInstance<FRPSendRedPacketListDialog>()?.firstOrNull()
        val list = { sheet()!!.requireView().findViewById<RecyclerView>(R.id.rvList) }
        // Waiting for position 1 makes sure both packet rows are bound before they are read.
        run.waitFor("my packets") { list().findViewHolderForAdapterPosition(1)?.itemView?.run { isShown && width > 0 } == true }
        val first = list().findViewHolderForAdapterPosition(0) as FRPSendListAdapter.ItemHolder
        val second = list().findViewHolderForAdapterPosition(1) as FRPSendListAdapter.ItemHolder
        assertEquals(MoneyUtil.formatWithCurrency(500), first.binding.tvAmount.text.toString())
        // The people count is passed as the Long 5L.
        assertEquals(LocaleManager.getFormattedString(GroupLangs.frpPeopleNum, 5L), first.binding.tvNum.text.toString())
        // The packet with num 5 shows the "just" label; the one with num 0, checked next, shows
        // "global".
        assertEquals(LocaleManager.getString2(GroupLangs.frpJustLabel), first.binding.tvBtnSend.text.toString())
        assertEquals(LocaleManager.getString2(GroupLangs.frpGlobalLabel), second.binding.tvBtnSend.text.toString())
        run.screenshot("c14-send-list", sheet()!!.requireDialog().window!!.decorView)

        run.tap(first.binding.tvBtnSend)
        val send = run.awaitRequest("frp/send").body
        // The body has "id":1 and not "id":2, so only the tapped packet is sent.
        assertTrue(send, "\"id\":1" in send && "\"id\":2" !in send)
    }
}
