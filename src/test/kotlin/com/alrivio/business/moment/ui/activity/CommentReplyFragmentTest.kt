package com.alrivio.business.moment.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.alrivio.business.moment.ui.fragment.MomentDetailFragment
import com.cydanix.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** The reply notices (/message/reply_notification): a comment's notice reads its sender, words and quote; a tap on its row opens the moment. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class CommentReplyFragmentTest {
    @get:Rule val run = AppRun()

    @Test
    fun aNoticesTapOpensItsMoment() {
        run.answer = { call ->
            when {
                call.path.endsWith("moment/v6/notifications") -> """{"code":0,"data":[{"id":"31","meta_type":"MomentComment",
                    "member":{"id":"2001","nickname":"Alice"},"content":"Nice walk","created_at":"1 h","jump_type":"moment",
                    "jump_id":"501","moment_comment":{"id":"9","moment_id":"501"},"extra_type":"text","extra_content":"My walk"}]}"""
                call.path.endsWith("moment/v6/moment/501") -> """{"code":0,"data":{"id":"501","content":"My walk",
                    "created_at_unix":1700000501,"time_desc":"1 h","member":{"id":"7","nickname":"Me"}}}"""
                else -> null
            }
        }
        run.start()
        // The router keeps the App it was first given: point it at this one, as the moment's page is routed to.
        val consumer = Class.forName("app.router2.RouterCore").getDeclaredField("defaultConsumer").apply { isAccessible = true }.get(null)
        app.router3.NavigationConsumer::class.java.getDeclaredField("context").apply { isAccessible = true }.set(consumer, run.application)
        Router.route("/message/reply_notification").build()
        val row = { run.current()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0)?.itemView }
        run.waitFor("the notice") { row()?.isShown == true }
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
        run.screenshot("reply-notices")

        run.tap(row()!!.findViewById(R.id.clickArea))
        run.awaitRequest("moment/v6/moment/501")
        run.waitFor("the moment's page") { run.current() is MomentDetailFragment }
    }
}
