/*
 * Checks that NewMsgAdapter gives each message a view type by its sender and meta type, and that
 * the holders it builds show the right text. Before each test a member with id "me" is saved, and
 * after each it is cleared. The test hands five messages to the adapter, checks the first four
 * view types, then creates and binds holders for a peer's text, the user's own text, a recalled
 * message and a ring gift.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import app.locale2.LocaleManager
import app.memory.MemoryOptimizer
import app.memory.MemoryOptimizerConfig
import app.msgapi.ViewIds
import com.alrivio.core.common.data.member.Member
import com.cydanix.msg.msg_api.conversation.msgviewholders.TextViewHolderLeft
import com.cydanix.msg.msg_api.databinding.MsgItemHolderRetreatBinding
import com.cydanix.msg.msg_api.databinding.MsgItemHolderSendGiftLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean
import com.cydanix.msg.msg_api.conversation.msgviewholders.TextViewHolderRight
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job E2: the chat screen's list puts each message on its sender's side and shows its text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewMsgAdapterTest {

    /**
     * Runs before each test: sets up the memory optimizer and locale, then saves the member "me",
     * the sender of message 2 below.
     */
    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        MemoryOptimizer.init(app, app, MemoryOptimizerConfig())
        LocaleManager.init(app, false)
        AuthManager.getMemberManager().saveMember2(Member().apply { id = "me" })
    }

    /**
     * Clears the saved member after each test, so the next test starts signed out.
     */
    @After
    fun signOut() = AuthManager.getMemberManager().clearMember()

    /**
     * Wraps a plain bean in MsgBeanImpl with a fixed created_at; content is a JSON string whose
     * fields depend on meta_type.
     */
    private fun msg(id: String, from: String, type: String, content: String) = MsgBeanImpl(MsgBean().apply {
        this.id = id; member_id = from; meta_type = type; this.content = content; created_at = "1000"
    })

    @Test
    fun rowsTakeTheSendersSideAndShowTheText() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = NewMsgAdapter(context)
        // With setLock(-3) and Bob's nick name, this peer message is expected to take view type 6
        // and read as a recall.
        val recalled = msg("3", "peer", "TextDef", "{\"content\":\"gone\"}").apply {
            setLock(-3); data.member = MessageMemberBean().apply { nick_name = "Bob" }
        }
        adapter.setMessages(listOf(
            msg("1", "peer", "TextDef", "{\"content\":\"hello\"}"),
            msg("2", "me", "TextDef", "{\"content\":\"hi there\"}"),
            recalled,
            msg("4", "peer", "SomethingNew", "{}"),
            msg("5", "peer", "ConsumeRecordDef", "{\"gift\":{\"category\":5,\"price\":520,\"gift_type\":0,\"name\":\"Ring\"}}")
        ))
        // Peer text is 10, own text 11, the recalled message 6, and the unknown meta type -1; the
        // gift's type is asked of the adapter below.
        assertEquals(listOf(10, 11, 6, -1), (0..3).map { adapter.getItemViewType(it) })

        // Gives onCreateViewHolder a parent; the list is never attached to a window.
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // Each holder is made from a view type and bound by position, so both must match the
        // checks above.
        val left = adapter.onCreateViewHolder(list, 10)
        adapter.onBindViewHolder(left, 0)
        assertTrue(left is TextViewHolderLeft)
        assertEquals("hello", left.itemView.findViewById<TextView>(ViewIds.contentText).text.toString())

        val right = adapter.onCreateViewHolder(list, 11)
        adapter.onBindViewHolder(right, 1)
        assertTrue(right is TextViewHolderRight)
        assertEquals("hi there", right.itemView.findViewById<TextView>(ViewIds.contentText).text.toString())

        // The peer's recalled message reads as a sentence after the peer's name.
        val retreat = adapter.onCreateViewHolder(list, 6)
        adapter.onBindViewHolder(retreat, 2)
        assertEquals("Bob recalled a message", MsgItemHolderRetreatBinding.bind(retreat.itemView).tvRetreatTip.text.toString())

        // A ring gift's price reads with its unit after a space.
        val ring = adapter.onCreateViewHolder(list, adapter.getItemViewType(4))
        adapter.onBindViewHolder(ring, 4)
        // The 520 comes from the gift JSON's price field.
        assertEquals("520 roses", MsgItemHolderSendGiftLeftBinding.bind(ring.itemView).tvRingPrice.text.toString())
    }
}
