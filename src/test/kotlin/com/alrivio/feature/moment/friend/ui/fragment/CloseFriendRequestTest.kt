/*
 * Robolectric tests of close-friend requests. The first routes to the requests page and waits for
 * Alice's stubbed request. It taps the right button, checks that the form body sends
 * target_id=2001 with action=2, then waits for the row to hide the left button and read Accepted.
 * The second enables the recommendation popup through getcfg and pushes a recommendation on the
 * socket once it is connected. It then waits for the recommendation page to attach its target
 * avatar.
 */
package com.alrivio.feature.moment.friend.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.cydanix.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/**
 * F4: the friend requests page lists a request from the server; its Accept button accepts it
 * (action 2), and the row then offers no more answers and says Accepted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class CloseFriendRequestTest {
    @get:Rule val run = AppRun()

    @Test
    fun aRequestIsListedAndAccepted() {
        // One pending request (status 0) from Alice, user id 2001; other requests are answered
        // null.
        run.answer = { call ->
            if (call.path.endsWith("friends/apply_friends_notifications"))
                """{"code":0,"data":[{"id":"a1","status":0,"created_at":1700000000,"user":{"id":"2001","nickname":"Alice"}}]}"""
            else null
        }
        run.start()
        Router.route("/moment/close_friend/new_apply_list").build()
        // A lambda that walks from the current page to its NewCloseFriendApplyFragment child and
        // then to the first row. It is null at any missing step, so the waits can retry it.
        val row = {
            (run.current() as? NewFriendApplyFragment)?.childFragmentManager?.fragments?.filterIsInstance<NewCloseFriendApplyFragment>()
                ?.firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0)?.itemView
        }
        // The nickname is bound only after the list loads the stub, so the wait checks the text,
        // not just the row.
        run.waitFor("Alice's request") { row()?.findViewById<TextView>(R.id.tvNickname)?.text?.toString() == "Alice" }
        run.screenshot("close-friend-requests")
        // The right button is the one that accepts.
        run.tap(row()!!.findViewById(R.id.rightButton))
        val answer = run.awaitRequest("friends/apply_friend")
        // The body is form encoded, so it is matched as key=value text. On failure, the message
        // shows the whole body.
        assertTrue(answer.body, answer.body.contains("target_id=2001") && answer.body.contains("action=2"))
        // After accepting, the left button is GONE and the right one reads Accepted, so the row
        // offers no further answer.
        run.waitFor("the row answered") {
            row()!!.findViewById<View>(R.id.leftButton).visibility == View.GONE &&
                row()!!.findViewById<View>(R.id.rightButton).findViewById<TextView>(R.id.contentText).text.toString() == "Accepted"
        }
        run.screenshot("close-friend-request-accepted")
    }

    /** Cleo's recommendation of Dex, pushed on the socket, opens the recommendation page with both avatars. */
    @Test
    fun aPushedRecommendationOpensItsPage() {
        // c_popup true in the config is what the test sets so that the pushed recommendation opens
        // its page.
        run.answer = { call ->
            if (call.path.endsWith("members/v6/getcfg")) """{"code":0,"data":{"recommend_function":{"c_popup":true}}}""" else null
        }
        run.start()
        // Waits until the socket is connected, so the push below is not lost.
        run.awaitSocket()
        // The message names Cleo as member and recommender and Dex as target, with unique id r-1.
        run.socket.push("7", "friends_recommend_someone", """{"msgType":"friends_recommend_someone","uniq_msg_id":"r-1",
            "data":{"member":{"id":"3001","nickname":"Cleo"},"target":{"id":"3002","nickname":"Dex"},"recommender":{"id":"3001","nickname":"Cleo"}}}""")
        // The wait ends only when the page's target avatar is attached to the window, not merely
        // once the fragment exists.
        run.waitFor("the recommendation page") { (run.current() as? RecommendBeFriendCardListFragment)?.mTargetAvatar?.isAttachedToWindow == true }
        run.screenshot("friend-recommendation")
    }
}
