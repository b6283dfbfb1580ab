package com.alrivio.business.moment.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.business.moment.ui.fragment.MomentDetailFragment
import com.alrivio.core.uikit.view.UiKitTitleBar
import com.cydanix.R
import com.cydanix.home.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/**
 * The reply notices, opened from the Messages tab's Notifications: the list lies below the title bar; a comment's
 * notice reads its sender, words and quote (a text notice without a picture square or video mark); a tap on its row opens the moment; the title bar's Back closes the page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class CommentReplyFragmentTest {
    @get:Rule val run = AppRun()

    @Test
    fun aNoticesTapOpensItsMoment() {
        run.answer = { call ->
            when {
                call.path.endsWith("pull_msg") -> """{"code":0,"data":{"is_over":true,"msg_list":[""" + (if (!Regex("seq_id=[1-9]").containsMatchIn(call.query))
                    """{"id":"m1","seq_id":"1","conversation_id":"nt","member_id":"3","created_at":"1700000000001","meta_type":"TextDef",
                    "content":"{\"unread_count\":1}","msg_preview":"Alice replied","conversation":{"id":"nt","conversation_type":"Notification",
                    "hide_flag":false,"user_id":"3","last_msg_time":"1700000000001","user":{"id":"3","nick_name":"Notifications"}}}""" else "") + "]}}"
                call.path.endsWith("moment/v6/notifications") -> """{"code":0,"data":[{"id":"31","meta_type":"MomentComment",
                    "member":{"id":"2001","nickname":"Alice"},"content":"Nice walk","created_at":"1 h","jump_type":"moment",
                    "jump_id":"501","moment_comment":{"id":"9","moment_id":"501"},"extra_type":"text","extra_content":"My walk"}]}"""
                call.path.endsWith("moment/v6/moment/501") -> """{"code":0,"data":{"id":"501","content":"My walk",
                    "created_at_unix":1700000501,"time_desc":"1 h","member":{"id":"7","nickname":"Me"}}}"""
                else -> null
            }
        }
        app.network.NetworkManager.reset() // the start's message pull reaches this test's server
        run.start()
        run.tap(run.activity.findViewById(R.id.tab_message))
        val chats = run.activity.findViewById<RecyclerView>(R.id.recyclerView)
        val entry = { (0 until chats.childCount).map { chats.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.x)?.text?.toString() == "Notifications" } }
        run.waitFor("the Notifications conversation") { entry() != null }
        run.tap(entry()!!)
        run.waitFor("the reply notices") { (run.current() as? CommentReplyFragment)?.view?.isShown == true }
        val page = run.current()!!.requireView()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        val row = { list.findViewHolderForAdapterPosition(0)?.itemView }
        run.waitFor("the notice") { row()?.isShown == true }
        // The title bar (Back, the page's name) on top, the list below it.
        val bar = page.findViewById<UiKitTitleBar>(R.id.titleBar)
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        assertEquals("Notifications", bar.middleTxt.text.toString())
        assertTrue("bar ${top(bar)}+${bar.height}, list at ${top(list)}", bar.height > 0 && top(list) >= top(bar) + bar.height && row()!!.height > 0)
        // Each text reads on its own: shown, and lying over none of the others.
        val shown = mutableMapOf<String, android.graphics.Rect>()
        fun walk(v: View) {
            val r = android.graphics.Rect()
            if (v is TextView && v.isShown && v.text.isNotEmpty() && v.getGlobalVisibleRect(r)) shown[v.text.toString()] = r
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(row()!!)
        val texts = listOf("Alice", "Nice walk", "My walk")
        assertTrue(shown.keys.toString(), shown.keys.containsAll(texts))
        texts.forEach { a -> texts.filter { it != a }.forEach { b ->
            assertTrue("$a lies over $b", !android.graphics.Rect.intersects(shown[a]!!, shown[b]!!)) } }
        // A text notice shows no picture square and no video mark.
        assertTrue(listOf(R.id.extraImage, R.id.extraIndicator).none { row()!!.findViewById<View>(it).isShown })
        run.screenshot("reply-notices")

        run.tap(row()!!.findViewById(R.id.clickArea))
        run.awaitRequest("moment/v6/moment/501")
        run.waitFor("the moment's page") { run.current() is MomentDetailFragment }
        // Back from the moment returns to the notices; their title bar's Back closes them.
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor("the notices again") { (run.current() as? CommentReplyFragment)?.view?.isShown == true }
        run.tap(bar.leftImg)
        run.waitFor("home again") { run.current() is MainFragment }
    }
}
