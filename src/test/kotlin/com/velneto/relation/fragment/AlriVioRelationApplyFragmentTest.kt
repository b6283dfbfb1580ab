/*
 * Exercises the route "/alrivio/relation/apply/list" three ways in one run: from the Messages
 * tab's friend-notification row, from a route carrying only top_id, and from one carrying jump_id
 * with position 1. The stub server supplies one friend-notification conversation through pull_msg,
 * one received intimacy request through apply_list and an empty success for apply. Each route
 * builds a new AlriVioRelationApplyFragment. Each wait therefore compares against the previous
 * instance by identity before the test inspects the pager, the child fragments and finally the
 * body of the agree request.
 */
package com.velneto.relation.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.router2.Router
import com.alrivio.business.moment.ui.fragment.MemberRalrirelFriendReceivedFragment
import com.alrivio.feature.moment.friend.ui.fragment.NewCloseFriendApplyFragment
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
 * M2: "/alrivio/relation/apply/list" (the chat list's friend notifications, friend-request push, intimacy
 * invite message) opens the requests page on the tab its caller names: friend requests first, intimacy
 * requests with "position" 1, where a received request is agreed to.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class AlriVioRelationApplyFragmentTest {
    @get:Rule val run = AppRun()

    @Test
    fun opensOnTheTabItsCallerNames() {
        run.answer = { call ->
            when {
                // One pending intimacy request, apply id 5, from user 42; the agree tap at the end
                // must echo both ids.
                call.path.endsWith("intimacy_relation/apply_list") -> """{"code":0,"data":[{"id":5,"intimacy_type":1,"status":0,
                    "created_at":1700000000,"user":{"id":"42","nickname":"Mia"}}]}"""
                call.path.endsWith("intimacy_relation/apply") -> """{"code":0,"data":{}}"""
                // The conversation is served only when the query has no seq_id starting with a
                // nonzero digit, as on the first pull. Any later pull with seq_id=1 or above gets
                // an empty msg_list, so it adds nothing.
                call.path.endsWith("pull_msg") -> """{"code":0,"data":{"is_over":true,"msg_list":[""" + (if (!Regex("seq_id=[1-9]").containsMatchIn(call.query))
                    """{"id":"m1","seq_id":"1","conversation_id":"fn","member_id":"3","created_at":"1700000000001","meta_type":"TextDef",
                    "content":"{\"unread_count\":1}","msg_preview":"Alice","conversation":{"id":"fn","conversation_type":"FriendNotification",
                    "hide_flag":false,"user_id":"3","last_msg_time":"1700000000001","user":{"id":"3","nick_name":"New friends"}}}""" else "") + "]}}"
                else -> null
            }
        }
        app.network.NetworkManager.reset() // the start's message pull reaches this test's server
        run.start()
        // The Messages tab's friend notifications open the page: its title bar (Back, its name) above the tabs.
        run.tap(run.activity.findViewById(R.id.tab_message))
        val list = run.activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Rescans the list's current children on every call, since rows may be rebound. A row
        // matches when its R.id.x text equals the stubbed nick_name.
        val notices = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.x)?.text?.toString() == "New friends" } }
        run.waitFor("the friend notifications") { notices() != null }
        run.tap(notices()!!)
        run.waitFor("the requests page") { (run.current() as? AlriVioRelationApplyFragment)?.view?.isShown == true }
        val opened = run.current()!!
        val page = opened.requireView()
        // Window y of a view's bottom edge: its top location plus its height. For example, a view
        // at y 120 with height 96 gives 216.
        fun bottom(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height
        val back = page.findViewById<TextView>(R.id.backButton)
        // The heading is taken to be the second child of the Back button's parent. If that child
        // is not a TextView, heading is null and the pair compare sees the text "null".
        val heading = (back.parent as android.view.ViewGroup).getChildAt(1) as? TextView
        val tabs = page.findViewById<View>(R.id.tabLayout)
        assertEquals("Back" to "Requests", back.text.toString() to heading?.text.toString())
        // Back must be at least 80 px tall, which is 40dp at xhdpi. Both Back and the heading must
        // end at or above the tab strip's top, which is bottom(tabs) minus tabs.height.
        assertTrue("back ${back.height}px, tabs at ${bottom(tabs) - tabs.height}", back.height >= 80 &&
            maxOf(bottom(back), bottom(heading!!)) <= bottom(tabs) - tabs.height && tabs.height > 0)
        run.screenshot("relation_apply")
        // A tap on Intimacy requests slides its page in; the frame after the slide shows the underline under that tab.
        val tabStrip = page.findViewById<com.alrivio.core.uikit.view.UiKitTabLayout>(R.id.tabLayout)
        val pages = page.findViewById<ViewPager>(R.id.viewPager)
        run.tap(tabStrip.getTabAt(1))
        // Each poll advances the main looper by 100 ms and records a frame. The slide is done when
        // the pager's scrollX equals one page width, meaning the second page fills the view.
        run.waitFor("the intimacy page in view") { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); run.screenshot("relation_apply_intimacy"); pages.scrollX == pages.width }
        val shot = android.graphics.BitmapFactory.decodeFile(run.screenshot("relation_apply_intimacy").path)
        // Samples the pixel at the tab's horizontal centre, 6 px above its bottom edge. It counts
        // as underlined when blue exceeds 200 and red is below 100.
        fun underlined(tab: View) = IntArray(2).also { tab.getLocationInWindow(it) }.let { shot.getPixel(it[0] + tab.width / 2, it[1] + tab.height - 6) }
            .let { android.graphics.Color.blue(it) > 200 && android.graphics.Color.red(it) < 100 }
        // Only the selected tab may show the underline, so an indicator left under the first tab
        // also fails.
        assertTrue(underlined(tabStrip.getTabAt(1)) && !underlined(tabStrip.getTabAt(0)))
        // The friend-request push passes only "top_id": the requests tab, handed the request to show first.
        Router.route("/alrivio/relation/apply/list").addParameter("top_id", "77").build()
        // Routing shows a new page instance. The identity check against the earlier page makes
        // sure the assertions below read the pushed page.
        run.waitFor("the pushed request's page") { (run.current() as? AlriVioRelationApplyFragment)?.let { it !== opened } == true }
        val push = run.current() as AlriVioRelationApplyFragment
        val pager = push.requireView().findViewById<ViewPager>(R.id.viewPager)
        // Two pages with the first selected: top_id alone leaves the pager on the friend-requests
        // tab.
        assertEquals(2, pager.adapter?.count)
        assertEquals(0, pager.currentItem)
        // The top_id string reaches the first NewCloseFriendApplyFragment's arguments unchanged.
        assertEquals("77", push.childFragmentManager.fragments.filterIsInstance<NewCloseFriendApplyFragment>().first().arguments?.getString("top_id"))

        // The intimacy invite passes "jump_id" and "position" 1: the intimacy requests tab, where Mia's request is agreed to.
        Router.route("/alrivio/relation/apply/list").addParameter("jump_id", 5).addParameter("position", 1).build()
        run.waitFor("the intimacy requests") { (run.current() as? AlriVioRelationApplyFragment)?.let { it !== push } == true }
        val invite = run.current() as AlriVioRelationApplyFragment
        assertEquals(1, invite.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem)
        lateinit var row: View
        run.waitFor("Mia's request") {
            val list = invite.childFragmentManager.fragments.filterIsInstance<MemberRalrirelFriendReceivedFragment>().single()
                .requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // The lookup is redone on every poll, because the received list may not have bound its
            // first item yet.
            row = list.findViewHolderForAdapterPosition(0)!!.itemView
            row.findViewById<TextView>(R.id.tvNickname).text.toString() == "Mia"
        }
        run.screenshot("relation_received")
        run.tap(row.findViewById(R.id.btnAgree))
        // Spaces are stripped so the checks hold however the JSON is spaced. The body must carry
        // the requester's id 42 as a string, apply id 5 and action 3.
        val body = run.awaitRequest("intimacy_relation/apply").body.replace(" ", "")
        assertTrue(body, "\"target_id\":\"42\"" in body && "\"action\":3" in body && "\"apply_id\":5" in body)
    }
}
