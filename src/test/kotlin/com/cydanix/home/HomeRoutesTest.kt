package com.cydanix.home

import android.view.View
import app.navigation2.NavigationManager
import app.router2.Router
import com.cydanix.R
import com.cydanix.member.setting.fragment.MemberSettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** A2: after login /home is the root: each bottom tab shows its page there, a tab route does too, and a page's popToRoot comes back to it. */
@RunWith(RobolectricTestRunner::class)
class HomeRoutesTest {
    @get:Rule val run = AppRun()

    @Test
    fun theTabsAndTabRoutesKeepHomeAsRoot() {
        run.start()
        val home = run.current() as MainFragment
        val bar = home.binding!!.bottomNavigationBar
        fun shown() = home.childFragmentManager.fragments.single { it.isVisible }.javaClass

        val tabs = listOf(R.id.tab_hifami, R.id.tab_room, R.id.tab_me, R.id.tab_message, R.id.tab_playmate)
        for (tab in tabs) {
            run.activity.findViewById<View>(tab).performClick()
            val index = (0 until 5).single { bar.getTabAt(it)?.id == tab }
            run.waitFor("tab $index") { home.curTabIndex == index && shown() == bar.getTabAt(index)!!.fragmentClass }
        }

        Router.route("/home/tab/room/list").build()
        run.waitFor("the rooms tab") { home.curTabIndex == HomeTabFactory.roomTabKey }
        assertSame(home, run.current())
        assertEquals(bar.getTabAt(HomeTabFactory.roomTabKey)!!.fragmentClass, shown())

        Router.route("/member/setting").build()
        run.waitFor("the settings page") { run.current() is MemberSettingFragment }
        NavigationManager.popToRoot()
        run.waitFor("/home again") { run.current() === home }
    }
}
