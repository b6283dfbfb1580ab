package com.cydanix.msg.msg_api.view

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.msg.event.MomentNotificationEvent
import app.router2.Router
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job E4: a new chat message shows the in-app banner once, with its text cut to 30 characters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MsgTopFloatViewTest {

    @Test
    fun newMessageShowsTheBannerOncePerMessageId() {
        Router.initialize(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()
        val banner = MsgTopFloatView(activity)
        activity.setContentView(banner)
        assertEquals(View.GONE, banner.visibility)

        val text = "a".repeat(45)
        banner.showMsg(MomentNotificationEvent("m1", "c1", "Alice", text, null))
        val push = banner.findViewById<View>(R.id.messagePush)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(View.VISIBLE, push.visibility)
        assertEquals("a".repeat(30) + "...", push.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Alice", push.findViewById<TextView>(R.id.toChat).text.toString())

        // The same message id is shown only once.
        banner.showMsg(MomentNotificationEvent("m1", "c1", "Bob", "short", null))
        assertEquals("Alice", push.findViewById<TextView>(R.id.toChat).text.toString())
        // Another message replaces the text.
        banner.showMsg(MomentNotificationEvent("m2", "c1", "Bob", "short", null))
        assertEquals("short", push.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(banner.findViewById<View>(R.id.topFollowCardCover).visibility != View.VISIBLE)
    }
}
