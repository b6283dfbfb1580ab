package com.cydanix.msg.msg_api.conversation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** The Messages tab of a user who has 3 messages waiting in two conversations. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MessagesTabTest {
    @get:Rule val run = AppRun()

    private fun msg(id: Int, conversation: String, from: String, name: String, text: String) =
        """{"id":"m$id","seq_id":"$id","conversation_id":"$conversation","member_id":"$from","created_at":"${1700000000000 + id}",
        "meta_type":"TextDef","content":"{\"content\":\"$text\"}","msg_preview":"$text",
        "conversation":{"id":"$conversation","conversation_type":"Normal","hide_flag":false,"user_id":"$from","last_msg_time":"${1700000000000 + id}",
        "msg_preview":"$text","user":{"id":"$from","nick_name":"$name"}}}"""

    /** The messages on the server, by seq id; a pull gets those after its seq_id. */
    private val messages = java.util.concurrent.ConcurrentSkipListMap(mapOf(11 to msg(11, "c1", "2001", "Alice", "hi"),
        12 to msg(12, "c2", "2002", "Bob", "yo"), 13 to msg(13, "c1", "2001", "Alice", "there?")))

    private fun answer(call: AppRun.Call): String? = when {
        call.path.endsWith("pull_msg") -> {
            val after = Regex("seq_id=(\\d+)").find(call.query)!!.groupValues[1].toInt()
            """{"code":0,"data":{"msg_list":${messages.tailMap(after, false).values.joinToString(",", "[", "]")},"is_over":true}}"""
        }
        else -> null
    }

    /** The texts that show on the Messages tab (its title and its badge). */
    private fun messageTab(): List<String> = mutableListOf<String>().also { texts ->
        fun walk(v: View) {
            if (v is android.widget.TextView && v.isShown) texts += v.text.toString()
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(run.activity.findViewById(R.id.tab_message))
    }

    /**
     * E4: a message that the socket hands on while the user is on /home shows its banner and counts on
     * the Messages tab; the banner's tap opens the chat, and system back leaves it.
     */
    /**
     * An earlier test's message pull may have built its API again, on that test's server, after that
     * test cleared the network's services: the start's pull must reach this test's server.
     */
    private fun startApp() {
        run.answer = ::answer
        app.network.NetworkManager.reset()
        run.start()
    }

    @Test
    fun aPushedMessageShowsItsBannerAndBadge() {
        startApp()
        run.controller.windowFocusChanged(true) // the resumed app has the screen's focus, as on a device
        run.waitFor("the badge of 3 unread") { "3" in messageTab() }
        messages[14] = msg(14, "c2", "2002", "Bob", "are you there?")
        app.badge2.ImMsgManager.imMsgListener.dispatch("Push_Msg", """{"msgType":"Push_Msg","uniq_msg_id":"u14","push_msg":${msg(14, "c2", "2002", "Bob", "are you there?")}}""")
        run.waitFor("the banner") { run.activity.findViewById<View>(R.id.messagePush)?.isShown == true }
        val banner = run.activity.findViewById<View>(R.id.messagePush)
        assertEquals("Bob", banner.findViewById<android.widget.TextView>(R.id.toChat).text.toString())
        assertEquals("are you there?", banner.findViewById<android.widget.TextView>(R.id.title).text.toString())
        run.waitFor("the badge of 4 unread") { "4" in messageTab() }
        run.screenshot("message-banner")
        run.tap(banner)
        run.waitFor("the chat with Bob") { (run.current() as? ConversationFragment)?.view?.isShown == true }
        // A man's first back only marks the opening-line prompt as offered (ConversationFragment.initOnBackListener,
        // as the first commit has it); the next one leaves the chat.
        repeat(2) { run.activity.onBackPressedDispatcher.onBackPressed(); run.idle() }
        run.waitFor("home again") { run.current() is com.cydanix.home.MainFragment }
    }

    private fun list(): RecyclerView = run.activity.findViewById(R.id.recyclerView)

    /** E1: the synced conversations are listed; a row's long press shows its menu; a row's tap opens that chat. */
    @Test
    fun syncedConversationsShowAndOpen() {
        startApp()
        run.tap(run.activity.findViewById(R.id.tab_message))
        run.waitFor("two conversation rows") { (list().adapter?.itemCount ?: 0) >= 2 && list().childCount >= 2 }
        run.screenshot("messages-tab")
        run.awaitRequest("chats/v6/porch")
        val rows = (0 until list().childCount).map { list().getChildAt(it) }.filter { it.findViewById<View>(R.id.x) != null }
        assertEquals(listOf("Alice", "Bob"), rows.map { it.findViewById<android.widget.TextView>(R.id.x).text.toString() })
        // A row's long press shows its menu: a thin separator between its words, none after the last.
        rows.first().performLongClick()
        val menu = { org.robolectric.Shadows.shadowOf(run.application).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.findViewById<RecyclerView>(R.id.c) }
        run.waitFor("the row's menu") { (menu()?.childCount ?: 0) == 2 }
        run.screenshot("conversation-menu", menu()!!.rootView)
        val items = (0 until menu()!!.childCount).map { menu()!!.getChildAt(it) }
        val separators = items.map { item -> listOf(R.id.c, R.id.divider).count { item.findViewById<View>(it).let { v -> v.isShown && v.width > 0 } } }
        assertEquals(listOf(1, 0), separators)
        org.robolectric.Shadows.shadowOf(run.application).latestPopupWindow.dismiss()
        run.tap(rows.first())
        run.waitFor("the chat with Alice") { run.current() is ConversationFragment }
        assertEquals("c1", run.current()!!.arguments?.getString("conversation_id"))
    }
}
