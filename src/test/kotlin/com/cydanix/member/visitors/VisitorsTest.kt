/*
 * Exercises the visitors page through AppRun: it routes to /member/visitors, waits for
 * RecentVisitorsFragment, and reads its list and empty view through the generated bindings. The
 * first test checks rows bound from a two-visitor reply. The second changes the reply between
 * refreshes: the first load is empty, the next reply is an error, the last brings one visitor. It
 * counts visitors requests to know when a refresh has reached the server.
 */
package com.cydanix.member.visitors

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.router2.Router
import com.cydanix.member.visitors.databinding.FragmentMemberRecentVisitorsBinding
import com.cydanix.member.visitors.databinding.ItemRvRecentVisitorsBinding
import com.cydanix.member.visitors.fragment.RecentVisitorsFragment
import com.scwang.smartrefresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.time.Duration

/**
 * G4: who visited me (/member/visitors, the conversation list's visitors row) lists the visitors the server gives, with their visit counts;
 * a pull to refresh that fails stops its spinner, and one that brings visitors replaces the empty page with them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class VisitorsTest {
    @get:Rule val run = AppRun()

    @Test
    fun theVisitorsPageListsMyVisitors() {
        // Two visitors: Ann, online with 3 visits, and Bo with 0 visits and no online field.
        run.answer = { call ->
            if (call.path.endsWith("chats/v6/visitors"))
                """{"code":0,"data":{"user_list":[{"user_id":"1","nickname":"Ann","online":1,"view_times":3},{"user_id":"2","nickname":"Bo","view_times":0}]}}"""
            else null
        }
        run.start()
        Router.route("/member/visitors").build()
        run.waitFor("the visitors page") { run.current() is RecentVisitorsFragment }
        val list = FragmentMemberRecentVisitorsBinding.bind(run.current()!!.requireView()).recyclerView
        // Both the adapter count and the laid-out children must reach 2, so getChildAt(0) and
        // getChildAt(1) below exist.
        run.waitFor("two visitors") { list.adapter?.itemCount == 2 && list.childCount == 2 }
        val first = ItemRvRecentVisitorsBinding.bind(list.getChildAt(0))
        assertEquals("Ann", first.nickname.text.toString())
        // The visit count is shown as its number in text.
        assertEquals("3", first.viewTimesText.text.toString())
        assertEquals("Bo", ItemRvRecentVisitorsBinding.bind(list.getChildAt(1)).nickname.text.toString())
        run.screenshot("visitors")
    }

    @Test
    fun aFailedRefreshStopsAndALaterOneReplacesTheEmptyPage() {
        // The lambda reads reply on each call, so reassigning it changes the next answer.
        var reply = """{"code":0,"data":{"user_list":[]}}"""
        run.answer = { call -> if (call.path.endsWith("chats/v6/visitors")) reply else null }
        run.start()
        Router.route("/member/visitors").build()
        run.waitFor("the visitors page") { run.current() is RecentVisitorsFragment }
        val page = FragmentMemberRecentVisitorsBinding.bind(run.current()!!.requireView())
        run.waitFor("the empty page") { page.emptyView.visibility == View.VISIBLE }
        // A non-zero code with an error text: the refresh fails.
        reply = """{"code":1,"error":"busy"}"""
        // autoRefresh starts a refresh without a drag gesture.
        page.refreshLayout.autoRefresh()
        // The count of 2 means the first load plus this refresh.
        run.waitFor("the refresh") { run.requests.count { it.path.endsWith("chats/v6/visitors") } == 2 }
        run.waitFor("the failed refresh's spinner to stop") { page.refreshLayout.state != RefreshState.Refreshing }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the header's closing animation
        reply = """{"code":0,"data":{"user_list":[{"user_id":"1","nickname":"Ann","view_times":3}]}}"""
        page.refreshLayout.autoRefresh()
        // The second refresh gets one visitor.
        run.waitFor("the visitor") { page.recyclerView.adapter?.itemCount == 1 }
        // Once a visitor is listed, the empty view must be GONE.
        assertEquals(View.GONE, page.emptyView.visibility)
    }
}
