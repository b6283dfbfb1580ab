package com.cydanix.feature.echo.echo_api.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cydanix.R
import com.cydanix.feature.echo.echo_api.databinding.FragmentLayoutRoomListBinding
import com.cydanix.home.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** C1: the Rooms tab asks the server for its tabs, then lists the rooms of the first tab, one row per room. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class RoomsTabTest {
    @get:Rule val run = AppRun()

    private fun Fragment.all(): List<Fragment> =
        listOf(this) + if (isAdded) childFragmentManager.fragments.flatMap { it.all() } else emptyList()

    @Test
    fun theRoomsTabListsTheRoomsOfItsFirstTab() {
        run.answer = { call ->
            when {
                !call.path.endsWith("public_live_list") -> null
                "mode=0&" in call.query -> """{"code":0,"data":{"room_tabs":[{"mode":22,"name":"Chat","tab_selected":true}]}}"""
                "mode=22&" in call.query -> """{"code":0,"data":{"room_list":[{"id":11,"title_theme":"Night talk","mode":22},{"id":12,"title_theme":"Karaoke","mode":22}]}}"""
                else -> null
            }
        }
        run.start()
        val home = run.current() as MainFragment
        run.tap(run.activity.findViewById(R.id.tab_room))
        var page: RoomListInnerFragment? = null
        run.waitFor("the first tab's page") { page = home.all().filterIsInstance<RoomListInnerFragment>().firstOrNull { it.isVisible }; page != null }
        val list = FragmentLayoutRoomListBinding.bind(page!!.requireView()).d
        run.waitFor("two rooms") { list.adapter?.itemCount == 2 && list.childCount > 0 }
        assertEquals("Night talk", list.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(run.requests.any { it.path.endsWith("public_live_list") && "mode=22&page=1&" in it.query })
        run.screenshot("rooms_tab")
    }
}
