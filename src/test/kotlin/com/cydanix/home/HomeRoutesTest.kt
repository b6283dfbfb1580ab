package com.cydanix.home

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.auth5.AuthManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.storage.mmkv.StorageManager
import com.cydanix.R
import com.cydanix.feature.echo.echo_api.ui.RoomListMainFragment
import com.cydanix.feature.echo.echo_api.view.FamilyRoomCreateGuideOverlayView
import com.cydanix.member.setting.fragment.MemberSettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** A2: after login /home is the root: each bottom tab shows its page there, a tab route does too, and a page's popToRoot comes back to it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class HomeRoutesTest {
    @get:Rule val run = AppRun()

    private fun View.guideTip(): View? =
        this as? FamilyRoomCreateGuideOverlayView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.guideTip() }

    @Test
    fun theTabsAndTabRoutesKeepHomeAsRoot() {
        run.start()
        // A first visit: an earlier test of this process may have seen the guide, whose flag the store keeps.
        StorageManager.getStorage(AuthManager.getUserId()).putBoolean(RoomListMainFragment.key, false)
        val home = run.current() as MainFragment
        val bar = home.binding!!.bottomNavigationBar
        fun shown() = home.childFragmentManager.fragments.single { it.isVisible }.javaClass

        val tabs = listOf(R.id.tab_hifami, R.id.tab_room, R.id.tab_me, R.id.tab_message, R.id.tab_playmate)
        for (tab in tabs) {
            run.tap(run.activity.findViewById(tab))
            val index = (0 until 5).single { bar.getTabAt(it)?.id == tab }
            run.waitFor("tab $index") { home.curTabIndex == index && shown() == bar.getTabAt(index)!!.fragmentClass }
            if (tab == R.id.tab_room) {
                // The rooms tab first shows the guide to the user's own room; its tip closes it.
                run.waitFor("the own-room guide") { run.activity.window.decorView.guideTip()?.isShown == true }
                run.screenshot("rooms_guide")
                run.tap(run.activity.window.decorView.guideTip()!!)
                assertNull(run.activity.window.decorView.guideTip())
            }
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
