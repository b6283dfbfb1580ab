package com.cydanix.msg.msg_api.conversation.adapter

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.report.ConversationListPresenter
import chat.ui.ConversationListView
import com.cydanix.msg.msg_api.conversation.viewholder.ConversationListViewHolder
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import core.common.CoreCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job E1: synced messages become the conversation list (pinned first, newest next, hidden ones gone) and its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConversationListAdapterTest {
    private var shown: List<ConversationBean>? = null
    private val appContext = CoreCommon.contextRef

    @Before
    fun setUp() = CoreCommon.init(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = CoreCommon.init(appContext?.get())

    private val view = object : ConversationListView {
        override fun loadConversationList(list: MutableList<ConversationBean>, showLeague: Boolean) { shown = ArrayList(list) }
        override fun notifyConversationList() {}
        override fun unMatchConversation(position: Int) {}
    }

    private fun msg(id: String, rank: Int, time: String, hide: Boolean = false, type: String = "Normal") = MsgBean().apply {
        conversation_id = id
        conversation = ConversationBean().apply {
            this.id = id; this.rank = rank; last_msg_time = time; hide_flag = hide; conversation_type = type
            unreadCount = 3; msg_preview = "hi $id"; user = MessageMemberBean().apply { this.id = "u$id"; nick_name = "N$id" }
        }
    }

    @Test
    fun syncedConversationsAreListedAndShown() {
        val presenter = ConversationListPresenter(view)
        presenter.updateConversations(listOf(msg("a", 0, "100"), msg("b", 10, "50"), msg("c", 0, "300"),
            msg("d", 0, "400", type = "Notification")), true, true)
        presenter.updateConversations(listOf(msg("a", 0, "100", hide = true)), true, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("b", "d", "c"), shown!!.map { it.id })

        val adapter = ConversationListAdapter(null, presenter)
        adapter.setConversations(shown!!)
        adapter.setHeaderVisible(true)
        assertEquals(4, adapter.itemCount)
        assertNull(adapter.getConversation(0))
        assertEquals("b", adapter.getConversation(1)?.id)

        val parent = RecyclerView(ApplicationProvider.getApplicationContext()).apply { layoutManager = LinearLayoutManager(context) }
        // The row inflates with every view it binds (the bind itself needs the app's avatar setup).
        val holder = adapter.onCreateViewHolder(parent, adapter.normalViewType) as ConversationListViewHolder
        assertEquals(View.GONE, holder.binding.selectBox.visibility)

        // Select mode ticks only one-to-one conversations; deleting one drops it from the list.
        adapter.setSelectMode(true)
        adapter.selectAll(true)
        assertEquals(listOf("b", "c"), adapter.selectedIdList)
        adapter.removeById("b")
        assertEquals(listOf("c"), adapter.selectedIdList)
        assertEquals("d", adapter.getConversation(1)?.id)
    }
}
