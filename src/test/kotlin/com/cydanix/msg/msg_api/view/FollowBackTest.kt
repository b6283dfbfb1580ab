/*
 * Drives the whole app through the AppRun rule. Once the socket is up, a pushed FollowedMsg frame
 * must bring a shown TopFollowMeView carrying the sender's nickname. Tapping that view's follow
 * button must send exactly one follow request, and that request must name the sender's user_id as
 * target_id.
 */
package com.cydanix.msg.msg_api.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** M2: a "followed you" message from the socket shows a banner on home; its follow button follows back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class FollowBackTest {
    @get:Rule val run = AppRun()

    /**
     * Walks the window's view tree depth first and returns the first TopFollowMeView that is
     * shown, or null, so the wait only passes once the banner is actually visible.
     */
    private fun banner(v: View = run.activity.window.decorView): TopFollowMeView? = when {
        v is TopFollowMeView && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { banner(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theFollowedYouBannerFollowsBack() {
        run.start()
        run.awaitSocket()
        // The frame's user_id 42 and nickname Ann are what the banner text and the follow request
        // body are checked against.
        run.socket.push("7", "FollowedMsg",
            """{"msgType":"FollowedMsg","uniq_msg_id":"f-1","followed_msg":{"user_id":"42","nickname":"Ann"}}""")
        run.waitFor("the banner") { banner()?.findViewById<TextView>(R.id.nicknameText)?.text?.toString() == "Ann" }
        run.screenshot("followed_you")
        run.tap(banner()!!.findViewById(R.id.followButton))
        val follow = run.awaitRequest("members/v6/relations/follow")
        assertTrue(follow.body, follow.body.contains("\"target_id\":\"42\""))
        // Counting every recorded follow request catches a tap that would send the call twice.
        assertEquals(1, run.requests.count { it.path.endsWith("relations/follow") })
    }
}
