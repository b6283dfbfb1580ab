package com.velneto.ca.fragment

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.cydanix.R
import com.cydanix.msg.msg_api.conversation.ConversationFragment
import com.velneto.ca.diaog.OrderExceptionFeedbackDialog
import com.velneto.ca.diaog.SendCAssetsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** I6: the coin agents' list, a chat with the chosen agent, and an agent sending coins on an order. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class CoinAgentTest {
    @get:Rule val run = AppRun()

    private fun answer(call: AppRun.Call): String? = when {
        call.path.endsWith("pays/v6/agent/list") -> """{"code":0,"data":{"agent_list":[
            {"agent_id":51,"member_id":"3051","agent_name":"Coin Cat","agent_online":true,"agent_level":2,"gold_coin":90000,"order_people_count":12,"score":5},
            {"agent_id":52,"member_id":"3052","agent_name":"Gold Bee","agent_level":1,"gold_coin":1000,"order_people_count":3,"score":4}]}}"""
        call.path.endsWith("pays/v6/agent/consult") -> """{"code":0,"data":{"conversation_id":"c3052"}}"""
        call.path.endsWith("pays/v6/agent/order_list") -> """{"code":0,"data":{"list":[]}}"""
        call.path.endsWith("pays/v6/agent/feedback_options") -> """{"code":0,"data":{"feedback_option":["Coins not received","Wrong amount"]}}"""
        call.path.endsWith("member-asset/v6/asset") -> """{"code":0,"data":{"total_transfer_score":1234567}}"""
        else -> null
    }

    @Test
    fun anAgentFromTheListOpensItsChat() {
        run.answer = ::answer
        run.start()
        Router.route("/c_assets/agent/list").build()
        run.waitFor("the agent list") { (run.current() as? CAgentListFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 }
        run.screenshot("coin_agents")
        val list = run.current()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Gold Bee", row.findViewById<TextView>(R.id.tvName).text.toString())
        run.tap(row.findViewById(R.id.btnAction))
        assertTrue(run.awaitRequest("pays/v6/agent/consult").body.contains("target_id=3052"))
        run.waitFor("the agent's chat") { run.current() is ConversationFragment }
    }

    @Test
    fun anAgentSendsTheCoinsOfAnOrder() {
        run.answer = ::answer
        run.start()
        // As the order's card in the agent's chat opens it.
        Router.with("/c_assets/send/dialog").addParameter("order_no", "O7").addParameter("agent_id", 51L)
            .addParameter("msg_id", "m7").addParameter("nickname", "Ann(3051)").build()
        run.waitFor("the send dialog's balance") {
            run.activity.supportFragmentManager.fragments.filterIsInstance<SendCAssetsDialog>().firstOrNull()
                ?.view?.findViewById<TextView>(R.id.tvBalance)?.text?.toString() == "1,234,567"
        }
        val dialog = run.activity.supportFragmentManager.fragments.filterIsInstance<SendCAssetsDialog>().first().requireView()
        dialog.findViewById<EditText>(R.id.etAmount).setText("500")
        run.screenshot("coin_agent_send", dialog.rootView)
        run.tap(dialog.findViewById(R.id.btnSend))
        val send = run.awaitRequest("pays/v6/agent/change_order_progress").body
        assertTrue(send, listOf("msg_id=m7", "order_no=O7", "agent_id=51", "progress_status=3", "amount=500").all { it in send })
    }

    @Test
    fun anOrdersFeedbackIsReadAndSent() {
        run.answer = ::answer
        run.start()
        // As the order card's "order exception" link in the agent's chat opens it.
        Router.with("/c_assets/feedback/dialog").addParameter("order_no", "O7").addParameter("agent_id", 51L).build()
        fun card() = run.activity.supportFragmentManager.fragments.filterIsInstance<OrderExceptionFeedbackDialog>().firstOrNull()?.view
        run.waitFor("the reasons") { card()?.findViewById<RecyclerView>(R.id.rvReasons)?.findViewHolderForAdapterPosition(1) != null }
        val card = card()!!
        val submit = card.findViewById<TextView>(R.id.btnSubmit)
        assertEquals("Submit", submit.text.toString())
        assertTrue("Submit waits for a reason", !submit.isEnabled)
        run.tap(card.findViewById<RecyclerView>(R.id.rvReasons).findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.b))
        run.screenshot("coin_agent_feedback", card.rootView)
        run.tap(submit)
        val sent = run.awaitRequest("pays/v6/agent/order_list/feedback").query
        assertTrue(sent, listOf("order_no=O7", "agent_id=51", "text=Wrong").all { it in sent })
    }
}
