package com.cydanix.home

import app.navigation2.NavigationManager
import app.router2.Router
import com.cydanix.member.setting.fragment.MemberSettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** A2: after login /home is the root: a tab route shows its tab there, and a page's popToRoot comes back to it. */
@RunWith(RobolectricTestRunner::class)
class HomeRoutesTest {
    @get:Rule val run = AppRun()

    @Test
    fun homeRoutesKeepHomeAsRoot() {
        run.start()
        val home = run.current() as MainFragment

        Router.route("/home/tab/room/list").build()
        run.waitFor("the rooms tab") { home.curTabIndex == HomeTabFactory.roomTabKey }
        assertSame(home, run.current())
        val shown = home.childFragmentManager.fragments.single { it.isVisible }
        assertEquals(home.binding!!.bottomNavigationBar.getTabAt(HomeTabFactory.roomTabKey)!!.fragmentClass, shown.javaClass)

        Router.route("/member/setting").build()
        run.waitFor("the settings page") { run.current() is MemberSettingFragment }
        NavigationManager.popToRoot()
        run.waitFor("/home again") { run.current() === home }
    }
}
