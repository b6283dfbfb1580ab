package com.cydanix.member.visitors

import android.widget.TextView
import app.router2.Router
import com.cydanix.member.visitors.databinding.FragmentMemberRecentVisitorsBinding
import com.cydanix.member.visitors.databinding.ItemRvRecentVisitorsBinding
import com.cydanix.member.visitors.fragment.RecentVisitorsFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** G4: who visited me (/member/visitors, the conversation list's visitors row) lists the visitors the server gives, with their visit counts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class VisitorsTest {
    @get:Rule val run = AppRun()

    @Test
    fun theVisitorsPageListsMyVisitors() {
        run.answer = { call ->
            if (call.path.endsWith("chats/v6/visitors"))
                """{"code":0,"data":{"user_list":[{"user_id":"1","nickname":"Ann","online":1,"view_times":3},{"user_id":"2","nickname":"Bo","view_times":0}]}}"""
            else null
        }
        run.start()
        Router.route("/member/visitors").build()
        run.waitFor("the visitors page") { run.current() is RecentVisitorsFragment }
        val list = FragmentMemberRecentVisitorsBinding.bind(run.current()!!.requireView()).recyclerView
        run.waitFor("two visitors") { list.adapter?.itemCount == 2 && list.childCount == 2 }
        val first = ItemRvRecentVisitorsBinding.bind(list.getChildAt(0))
        assertEquals("Ann", first.nickname.text.toString())
        assertEquals("3", first.viewTimesText.text.toString())
        assertEquals("Bo", ItemRvRecentVisitorsBinding.bind(list.getChildAt(1)).nickname.text.toString())
        run.screenshot("visitors")
    }
}
