/*
 * Opens the chat c2 inside the whole app through AppRun, with a message pull that hands out one
 * card message. It then finds the card's view holder among the list's attached children, taps its
 * button, and checks the request that follows. openChatWith sets run.answer and resets the network
 * client before run.start, then waits for the review config and the start's sync before routing to
 * the chat. The second test builds its invite by text replacement on the first test's card.
 */
package com.cydanix.msg.msg_api.conversation

import app.router2.Router
import com.cydanix.R
import com.cydanix.msg.msg_api.conversation.msgviewholders.InitEnterRoomCardViewHolderLeft
import com.cydanix.msg.msg_api.conversation.msgviewholders.MemberGroupInviteOrJoinHolderLeft
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** Cards that Bob (2002) sends in his chat: a room card's Join enters his room; a group invite's Accept accepts it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ChatRoomCardTest {
    @get:Rule val run = AppRun()

    /** Bob's room card (room 88, "Movie night"), as the server sends it in the chat c2. */
    private val card = """{"id":"12","seq_id":"12","conversation_id":"c2","member_id":"2002","created_at":"1700000000012",
        "meta_type":"IntimateRoomChatCard","content":"{\"room_id\":88,\"room_type\":20001,\"title_theme\":\"Movie night\",\"content\":\"Come and watch\"}",
        "conversation":{"id":"c2","conversation_type":"Normal","hide_flag":false,"user_id":"2002","last_msg_time":"1700000000012",
        "user":{"id":"2002","nick_name":"Bob"}}}"""

    /** Opens the chat c2, whose only message is [msg], once the start's sync is done. */
    private fun openChatWith(msg: String): ConversationFragment {
        run.answer = { call -> when {
            // A pull gets the messages after its seq_id: the card is 12.
            call.path.endsWith("pull_msg") -> Regex("seq_id=(\\d+)").find(call.query)!!.groupValues[1].toInt().let { after ->
                """{"code":0,"data":{"msg_list":[${if (after < 12) msg else ""}],"is_over":true}}""" }
            // Only a member info request for 2002 is answered, with Bob's profile.
            call.path.endsWith("members/v6/info") && "member_id=2002" in call.query -> """{"code":0,"data":{"id":"2002","nickname":"Bob"}}"""
            call.path.endsWith("auth/v6/check_auth") -> """{"code":0,"data":{"is_progress":false,"ads_disable":false}}"""
            call.path.endsWith("members/v6/relations") -> """{"code":0,"data":{"is_black":false}}"""
            else -> null
        } }
        // Drops any existing client so the start's requests go to this run's server.
        app.network.NetworkManager.reset()
        run.start()
        run.waitFor("the review check, 2 s after the login") {
            // Each check moves the main looper 100 ms of fake time, so the 2 s wait named above
            // passes after about 20 checks.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            com.cydanix.DangerousFuncChecker.getCurrentConfig() != null
        }
        // Routing waits for a pull whose query holds is_first=-1.
        run.waitFor("the start's sync") { run.requests.any { it.path.endsWith("pull_msg") && "is_first=-1" in it.query } }
        Router.route("/msg/conversation_detail").addParameter("conversation_id", "c2").build()
        // The chat counts as open once its targetMember has been set.
        run.waitFor("the chat with Bob") { (run.current() as? ConversationFragment)?.targetMember != null }
        return run.current() as ConversationFragment
    }

    @Test
    fun joinOnBobsRoomCardEntersHisRoom() {
        val chat = openChatWith(card)
        // Looks only at attached children, so it gives null until the card has been laid out.
        fun holder() = chat.binding!!.recyclerView.let { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
            .filterIsInstance<InitEnterRoomCardViewHolderLeft>().firstOrNull()
        run.waitFor("Bob's room card") { holder()?.binding?.tvTitle?.text?.toString() == "Movie night" }
        val join = holder()!!.binding!!.btnJoin
        // The Join button's text must match the string resource z77g_join.
        assertEquals(run.activity.getString(R.string.z77g_join), join.text.toString())
        run.screenshot("chat-room-card")
        run.tap(join)
        val joined = run.awaitRequest("join_room").body
        // The join body is JSON, so the room id appears as "room_id":88.
        assertTrue(joined, "\"room_id\":88" in joined)
    }

    @Test
    fun acceptOnBobsGroupInviteAcceptsIt() {
        // Keeps the card's envelope, id 12 and sender, and swaps only the meta type and content.
        // The replaced text must match card's content exactly, or replace changes nothing.
        val invite = card.replace("IntimateRoomChatCard", "MemberGroupJoinCardDef").replace(
            """{\"room_id\":88,\"room_type\":20001,\"title_theme\":\"Movie night\",\"content\":\"Come and watch\"}""",
            """{\"event_type\":\"invite\",\"content\":\"Join my group\"}""")
        val chat = openChatWith(invite)
        fun holder() = chat.binding!!.recyclerView.let { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
            .filterIsInstance<MemberGroupInviteOrJoinHolderLeft>().firstOrNull()
        run.waitFor("Bob's group invite") { holder()?.binding?.tvContent?.text?.toString() == "Join my group" }
        run.tap(holder()!!.binding!!.btnAccept)
        val accepted = run.awaitRequest("groups/invite").body
        // The accept request carries the message's id 12 as msg_id.
        assertTrue(accepted, "msg_id=12" in accepted)
    }
}
