/*
 * A Robolectric test of the close friends' moments page and its invite page. It routes to the
 * moments list and checks that both stubbed moments show and the empty layout is hidden, then
 * likes the first moment and checks the request. It then opens the invite page through its button,
 * switches to the All tab and taps Erin's follow button. The follow request must carry her id and
 * type 1. The replies come from the rule's answer, and views are found again after each wait,
 * since pages and rows are built asynchronously.
 */
package com.alrivio.feature.moment.friend.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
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

/**
 * F4: close friends' moments (/moment/close_friend/list) list their moments, each with its words
 * and its friend's name, one of which is liked; Invite close friends opens the invite page, whose All tab lists who follows me, and Erin's
 * follow button follows her back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class CloseFriendInviteTest {
    /**
     * The rule starts the app, serves the stubbed replies and records every request for
     * awaitRequest.
     */
    @get:Rule val run = AppRun()

    /**
     * A depth-first search for the first shown TextView whose text equals text exactly; a hidden
     * TextView or a partial match is skipped.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun aCloseFriendsMomentIsLikedAndAFollowerFollowedBack() {
        run.answer = { call ->
            when {
                // An empty, finished message pull, so nothing else pops up over the pages.
                call.path.endsWith("pull_msg") -> """{"code":0,"data":{"msg_list":[],"is_over":true}}"""
                // Two close friends' moments, Cleo's (701) and then Dex's (702), for
                // category=close_friend only.
                call.path.endsWith("moment/v6/moments/list") && "category=close_friend" in call.query -> """{"code":0,"data":{"friend_nums":2,"moment_list":[
                    {"id":"701","content":"Picnic at noon","created_at_unix":1700000000,"time_desc":"2 h","member":{"id":"3001","nickname":"Cleo"}},
                    {"id":"702","content":"New shoes","created_at_unix":1699990000,"time_desc":"5 h","member":{"id":"3002","nickname":"Dex"}}]}}"""
                // Erin (id 3003) follows me with follow_type 2; the follow back must send type 1.
                call.path.endsWith("members/v6/followed_list") ->
                    """{"code":0,"data":{"has_more":false,"list":[{"id":"3003","name":"Erin","follow_type":2}]}}"""
                else -> null
            }
        }
        run.start()
        // Opens the page by route rather than by taps.
        Router.route("/moment/close_friend/list").build()
        // Waiting for position 1 means both moments have been bound, not only the first.
        run.waitFor("close friends' moments") {
            (run.current() as? FragmentCloseFriendList)?.view?.findViewById<RecyclerView>(R.id.mRecyclerView)?.findViewHolderForAdapterPosition(1) != null
        }
        val page = run.current()!!.requireView()
        // With moments present, the empty layout must be GONE, not merely hidden.
        assertEquals(View.GONE, page.findViewById<View>(R.id.mEmptyLayout).visibility)
        val moments = page.findViewById<RecyclerView>(R.id.mRecyclerView)
        run.screenshot("close-friend-moments")
        // Position 0 follows the stub's order, so it is Cleo's 701.
        val first = moments.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Picnic at noon", first.findViewById<TextView>(R.id.contentText).text.toString())
        assertEquals("Cleo", first.findViewById<TextView>(R.id.nicknameText).text.toString())
        run.tap(moments.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.likeArea))
        // Liking moment 701 calls its own like path with operate=like in the query.
        assertEquals("operate=like", run.awaitRequest("moment/v6/moment/701/like").query)

        run.tap(page.findViewById(R.id.closeFriendInviteBtn))
        run.waitFor("the invite page") { run.current() is FragmentCloseFriendInvite }
        val invite = run.current() as FragmentCloseFriendInvite
        // The tab title is read from the string resource, so the search matches whatever text the
        // app shows.
        val all = run.activity.getString(R.string.tabAll)
        run.waitFor("the All tab") { invite.view?.withText(all) != null }
        run.tap(invite.requireView().withText(all)!!)
        // Re-finds Erin's row on each call among the FollowFriendListFragment lists. It keeps only
        // a shown row, since more than one list can hold a row with her name.
        val erin = {
            invite.childFragmentManager.fragments.filterIsInstance<FollowFriendListFragment>().mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }
                .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
                .firstOrNull { it.findViewById<TextView>(R.id.name)?.text?.toString() == "Erin" && it.isShown }
        }
        run.waitFor("Erin's row") { erin() != null }
        // The pager slides to the tab as the window is drawn (it moves on each frame); draw it after the slide's time.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        run.screenshot("close-friend-invite")
        // Erin's row is fetched again after the screenshot rather than held from before the slide.
        run.tap(erin()!!.findViewById(R.id.followButton))
        val follow = run.awaitRequest("members/v6/relations/follow").body
        // The JSON body must name her id 3003 and type 1. On failure, the message shows the body.
        assertTrue(follow, "\"target_id\":\"3003\"" in follow && "\"type\":1" in follow)
    }
}
