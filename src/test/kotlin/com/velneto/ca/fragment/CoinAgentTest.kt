/*
 * Runs three coin-agent flows in the app under Robolectric, with server answers matched on path
 * endings. In the first, an agent from the list opens a chat. In the second, an agent pays out the
 * order card found in a chat. In the third, the order feedback dialog sends a chosen reason.
 * answer holds the shared replies, and the second test wraps it with its own replies for member
 * info, config and message pulls, falling back to answer for anything else. order is the message
 * that pull_msg hands back, so the chat can show its card. Each test ends by asserting on the form
 * body or query of the request its final tap sends.
 */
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
        // Two agents, 51 (member 3051) and 52 (member 3052). The first test taps row 1, so the
        // consult request must name member 3052.
        call.path.endsWith("pays/v6/agent/list") -> """{"code":0,"data":{"agent_list":[
            {"agent_id":51,"member_id":"3051","agent_name":"Coin Cat","agent_online":true,"agent_level":2,"gold_coin":90000,"order_people_count":12,"score":5},
            {"agent_id":52,"member_id":"3052","agent_name":"Gold Bee","agent_level":1,"gold_coin":1000,"order_people_count":3,"score":4}]}}"""
        call.path.endsWith("pays/v6/agent/consult") -> """{"code":0,"data":{"conversation_id":"c3052"}}"""
        call.path.endsWith("pays/v6/agent/order_list") -> """{"code":0,"data":{"list":[]}}"""
        call.path.endsWith("pays/v6/agent/feedback_options") -> """{"code":0,"data":{"feedback_option":["Coins not received","Wrong amount"]}}"""
        // A total_transfer_score of 1234567, which the send dialog is expected to show with
        // grouping as 1,234,567.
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
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. Position 1
        // is Gold Bee.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Gold Bee", row.findViewById<TextView>(R.id.tvName).text.toString())
        run.tap(row.findViewById(R.id.btnAction))
        // target_id carries the agent's member_id, not its agent_id.
        assertTrue(run.awaitRequest("pays/v6/agent/consult").body.contains("target_id=3052"))
        run.waitFor("the agent's chat") { run.current() is ConversationFragment }
    }

    /** Ann's (3051) order of coins from me, agent 51, in her chat with me: she has 15 minutes to pay. */
    private val order by lazy {
        // Built on first use, with timeout_at set 900 seconds after that moment in epoch seconds.
        // content is itself JSON, so JSONObject.quote turns it into a string field inside the
        // message. The message's seq_id 21 is the one the next pull starts from.
        val content = """{"order_no":"O7","agent_id":51,"progress":1,"status":1,"timeout_interval":900,"timeout_at":${System.currentTimeMillis() / 1000 + 900},""" +
            """"agent_config":[{"type":"Bank","account":"6222 0000 1234"}]}"""
        """{"id":"m7","seq_id":"21","conversation_id":"c3051","member_id":"3051","created_at":"1700000000000","meta_type":"CaBcPmtV2",
        "content":${org.json.JSONObject.quote(content)},"conversation":{"id":"c3051","conversation_type":"Normal",
        "hide_flag":false,"user_id":"3051","last_msg_time":"1700000000000","user":{"id":"3051","member_id":3051,"nick_name":"Ann"}}}"""
    }

    @Test
    fun anAgentSendsTheCoinsOfAnOrder() {
        run.answer = { call ->
            when {
                // My own info, whose query has no member_id=3051, makes me agent 51, the order's
                // agent. A lookup of Ann falls through to answer, which has no members/v6/info
                // reply.
                call.path.endsWith("members/v6/info") && "member_id=3051" !in call.query -> """{"code":0,"data":{"id":"7","member_id":"7","agent_id":51}}"""
                call.path.endsWith("getcfg") -> """{"code":0,"data":{"android_client_text":{"ca_msg_order_confirm_p":"Confirm the buyer's payment",
                    "ca_msg_method_title":"Ways to pay","ca_msg_pmt_desc":"Pay within %s minutes","ca_msg_t_p_remark":"Send the coins once paid"}}}"""
                // Only a pull from seq_id 0 gets the order; every later pull gets an empty list,
                // so the message arrives once.
                call.path.endsWith("pull_msg") -> """{"code":0,"data":{"msg_list":[${if ("seq_id=0" in call.query) order else ""}],"is_over":true}}"""
                else -> answer(call)
            }
        }
        run.start()
        // As a user opens it from the chat list: once the start's sync has stored the order (its next pull asks from it).
        run.waitFor("the start's sync") { run.requests.any { it.path.endsWith("pull_msg") && "seq_id=21" in it.query } }
        Router.route("/msg/conversation_detail").addParameter("conversation_id", "c3051").build()
        run.waitFor("the order's card") {
            (run.current() as? ConversationFragment)?.view?.findViewById<TextView>(R.id.tvBtn)?.isShown == true
        }
        val card = run.current()!!.requireView().findViewById<TextView>(R.id.tvBtn)
        run.screenshot("coin_agent_order_card")
        // The expected label is read from string resources rather than written out.
        assertEquals(run.activity.getString(R.string.btnAgentOrder), card.text.toString())
        run.tap(card)
        run.waitFor("the send dialog's balance") {
            run.activity.supportFragmentManager.fragments.filterIsInstance<SendCAssetsDialog>().firstOrNull()
                ?.view?.findViewById<TextView>(R.id.tvBalance)?.text?.toString() == "1,234,567"
        }
        val dialog = run.activity.supportFragmentManager.fragments.filterIsInstance<SendCAssetsDialog>().first().requireView()
        // Nickname and member id come from the order message's user; the expected text keeps a
        // trailing space.
        assertEquals("Ann(3051) ", dialog.findViewById<TextView>(R.id.tvNickname).text.toString())
        // setText fills the field directly; 500 is the amount the request must carry.
        dialog.findViewById<EditText>(R.id.etAmount).setText("500")
        run.screenshot("coin_agent_send", dialog.rootView)
        run.tap(dialog.findViewById(R.id.btnSend))
        val send = run.awaitRequest("pays/v6/agent/change_order_progress").body
        // The body must hold message m7, order O7, agent 51, progress_status 3 and the typed
        // amount. Passing send as the message prints the whole body if the check fails.
        assertTrue(send, listOf("msg_id=m7", "order_no=O7", "agent_id=51", "progress_status=3", "amount=500").all { it in send })
    }

    @Test
    fun anOrdersFeedbackIsReadAndSent() {
        run.answer = ::answer
        run.start()
        // As the order card's "order exception" link in the agent's chat opens it.
        Router.with("/c_assets/feedback/dialog").addParameter("order_no", "O7").addParameter("agent_id", 51L).build()
        // Reads the dialog's view again from the fragment manager on each call; it is null until
        // the dialog is added.
        fun card() = run.activity.supportFragmentManager.fragments.filterIsInstance<OrderExceptionFeedbackDialog>().firstOrNull()?.view
        run.waitFor("the reasons") { card()?.findViewById<RecyclerView>(R.id.rvReasons)?.findViewHolderForAdapterPosition(1) != null }
        val card = card()!!
        val submit = card.findViewById<TextView>(R.id.btnSubmit)
        assertEquals("Submit", submit.text.toString())
        // Submit starts disabled while no reason is picked.
        assertTrue("Submit waits for a reason", !submit.isEnabled)
        // Taps within the second option's row, Wrong amount.
        run.tap(card.findViewById<RecyclerView>(R.id.rvReasons).findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.b))
        run.screenshot("coin_agent_feedback", card.rootView)
        run.tap(submit)
        // Feedback goes in the query, not the body. text=Wrong matches as a prefix whether the
        // space in Wrong amount is encoded as + or %20.
        val sent = run.awaitRequest("pays/v6/agent/order_list/feedback").query
        assertTrue(sent, listOf("order_no=O7", "agent_id=51", "text=Wrong").all { it in sent })
    }
}
