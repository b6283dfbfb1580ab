package com.cydanix.feature.echo.echo_api.ui

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import app.auth5.AuthManager
import app.navigation2.NavigationManager
import app.storage.mmkv.StorageManager
import com.alrivio.core.uikit.view.UiKitGuideOverlayView
import com.alrivio.feature.webview.ui.WebViewFragment
import com.cydanix.R
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentSearchTabBinding
import com.cydanix.feature.echo.echo_api.databinding.FragmentLayoutRoomListBinding
import com.cydanix.feature.echo.echo_api.search.SearchTabFragment
import com.cydanix.feature.echo.echo_api.view.FamilyRoomCreateGuideOverlayView
import com.cydanix.home.MainFragment
import com.velneto.fr.v3.fragment.GarteViaV3Fragment
import guide.MiningGameRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.time.Duration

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

    /** C1: the new room list draws a same-family room's top sign and a party room's mark tag. */
    @Test
    fun theNewRoomListDrawsTheSameFamilySignAndTheMarkTag() {
        run.answer = { call ->
            when {
                call.path.endsWith("members/v6/getcfg") -> """{"code":0,"data":{"product_lab":{"room_list_tester":[7]}}}"""
                !call.path.endsWith("public_live_list") -> null
                "mode=0&" in call.query -> """{"code":0,"data":{"room_tabs":[{"mode":22,"name":"Chat","tab_selected":true}]}}"""
                "mode=22&" in call.query -> """{"code":0,"data":{"room_list":[{"id":11,"title_theme":"Family talk","mode":22,"ext":{"game_card":{"tag_type_id":3}}},
                    {"id":12,"title_theme":"Party","mode":27,"room_mark":2}]}}"""
                else -> null
            }
        }
        // Member 27, a tester too, has seen the own-room guide (member 7 sees it first in its own test).
        run.start(userId = "27")
        StorageManager.getStorage(AuthManager.getUserId()).putBoolean(RoomListMainFragment.key, true)
        run.waitForRoomListTesters()
        val home = run.current() as MainFragment
        run.tap(run.activity.findViewById(R.id.tab_room))
        var page: RoomListInnerFragment? = null
        run.waitFor("the first tab's page") { page = home.all().filterIsInstance<RoomListInnerFragment>().firstOrNull { it.isVisible }; page != null }
        val list = FragmentLayoutRoomListBinding.bind(page!!.requireView()).d
        run.waitFor("both rooms drawn") { list.adapter?.itemCount == 2 && list.childCount == 2 }
        val sign = list.getChildAt(0).findViewById<TextView>(R.id.topSign)
        assertTrue(sign.isShown && sign.background != null)
        assertTrue(list.getChildAt(1).findViewById<View>(R.id.tvRoomType).isShown)
        run.screenshot("rooms_tab_same_family_and_mark_tag")
    }

    /** C1: the new room list's first visit shows the own-room guide, whose bubble lies wholly inside the window. */
    @Test
    fun theOwnRoomGuidesBubbleLiesInTheWindow() {
        run.answer = { call -> if (call.path.endsWith("members/v6/getcfg")) """{"code":0,"data":{"product_lab":{"room_list_tester":[7]}}}""" else null }
        run.start()
        run.waitForRoomListTesters()
        run.tap(run.activity.findViewById(R.id.tab_room))
        val content = run.activity.findViewById<ViewGroup>(android.R.id.content)
        val bubble = { content.children.filterIsInstance<UiKitGuideOverlayView>().firstOrNull()?.children?.filterIsInstance<FamilyRoomCreateGuideOverlayView>()?.firstOrNull() }
        run.waitFor("the guide's bubble placed") { bubble()?.let { it.isShown && it.width > 0 && it.translationY != 0f } == true }
        val window = run.activity.window.decorView
        assertTrue("bubble ${bubble()!!.onScreen()} in ${window.width}x${window.height}", Rect(0, 0, window.width, window.height).contains(bubble()!!.onScreen()))
        run.screenshot("rooms_tab_own_room_guide")
    }

    /**
     * C1: the Rooms tab's search for an id that the server finds neither as a room nor as a member says so on the
     * room page and, after a tap on its tab, on the member page, whose tab takes the selected colour.
     */
    @Test
    fun aSearchThatFindsNothingSaysSoOnBothPages() {
        run.answer = { call ->
            when {
                call.path.endsWith("members/v6/getcfg") -> """{"code":0,"data":{"product_lab":{"room_list_tester":[7]}}}"""
                call.path.endsWith("public_live_list") && "mode=0&" in call.query -> """{"code":0,"data":{"room_tabs":[{"mode":22,"name":"Chat","tab_selected":true}]}}"""
                call.path.endsWith("rooms/search/info") -> """{"code":0,"data":{"room":[],"member":[]}}"""
                else -> null
            }
        }
        // Member 17, a tester too, has seen the own-room guide (member 7 sees it first in its own test).
        run.start(userId = "17")
        StorageManager.getStorage(AuthManager.getUserId()).putBoolean(RoomListMainFragment.key, true)
        run.waitForRoomListTesters()
        run.tap(run.activity.findViewById(R.id.tab_room))
        run.waitFor("the search button") { run.activity.findViewById<View>(R.id.close_image)?.isShown == true }
        run.tap(run.activity.findViewById(R.id.close_image))
        run.waitFor("the search page") { run.current() is SearchTabFragment }
        val page = EchoFragmentSearchTabBinding.bind(run.current()!!.requireView())
        val window = run.activity.window.decorView
        fun shown(words: Int) = ArrayList<View>().also { page.root.findViewsWithText(it, run.activity.getString(words), View.FIND_VIEWS_WITH_TEXT) }
            .any { it.isShown && Rect(0, 0, window.width, window.height).contains(it.onScreen()) && Rect().let { r -> it.getGlobalVisibleRect(r) && r.width() == it.width } }
        assertTrue(!shown(R.string.room_not_found))
        page.b.setText("123456")
        run.tap(page.g)
        run.waitFor("Room not found") { shown(R.string.room_not_found) }
        run.screenshot("search_room_not_found")
        run.tap(page.f.getTabAt(1))
        val title = { i: Int -> page.f.getTabAt(i).findViewById<android.widget.TextView>(R.id.tabText) }
        later("User not found, Users in the selected colour") { run.screenshot("search_user_not_found")
            shown(R.string.user_not_found) && title(1).currentTextColor == 0xFFB241FF.toInt() && title(0).currentTextColor == 0x99000000.toInt() }
    }

    private fun View.onScreen() = IntArray(2).also { getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    /** Waits for [done] while the main looper's clock moves on (the app's delays run on it). */
    private fun later(what: String, done: () -> Boolean) =
        run.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); done() }

    /** The Rooms tab's first-recharge icon, in the tab's view as it stands. */
    private fun icon(): View = run.activity.findViewById(R.id.garteViaIconView)

    /**
     * Opens the Rooms tab of a member in the new room list (the configuration's testers end in 7) whose mine is at
     * level 3, with the server's first-recharge pack unbought ([offer]) or bought; the tab checks the offer.
     */
    private fun roomsTabWithTheOffer(offer: Boolean) {
        run.answer = { call ->
            when {
                call.path.endsWith("members/v6/getcfg") -> """{"code":0,"data":{"product_lab":{"room_list_tester":[7]}}}"""
                call.path.endsWith("auth/v6/check_auth") -> """{"code":0,"data":{"is_progress":false,"ads_disable":false}}"""
                call.path.endsWith("mining/info") -> """{"code":0,"data":{"mining_asset":{},"mining_data":{"curr_level":3}}}"""
                call.path.endsWith("products/v6/first_list_v2") -> """{"code":0,"data":{"show_old_flag":false,"new_user_gift_packs":[
                    {"status":${if (offer) 0 else 1},"sku_uuid":"fr_099","price":"$0.99","gift_pack_level":"lv1"}]}}"""
                else -> null
            }
        }
        run.start()
        // The own-room guide and the create-room tip were seen before: the app checks for the tip at most every
        // 10 s of the process, so whether it shows here, and holds the offer behind it, hangs on an earlier test.
        StorageManager.getStorage(AuthManager.getUserId()).putBoolean(RoomListMainFragment.key, true)
        StorageManager.getDefaultStorage().putBoolean("has_show_create_room_tip_dialog", true)
        later("the review check") { run.requests.any { it.path.endsWith("check_auth") } }
        val home = run.current() as MainFragment
        // The farm on the Playmates tab loads my mine's level.
        run.tap(home.binding!!.bottomNavigationBar.getTabAt(2)!!)
        later("my mine's level") { MiningGameRepository.currentMiningInfo.currentMineLevel() == 3 }
        run.waitForRoomListTesters()
        run.tap(run.activity.findViewById(R.id.tab_room))
        later("the new room list") { home.all().any { it is RoomListMainFragment && it.isVisible } }
        later("the offer checked") { run.requests.any { it.path.endsWith("first_list_v2") } && icon().isShown == offer && icon().hasOnClickListeners() == offer }
        run.screenshot(if (offer) "rooms_tab_first_recharge_icon" else "rooms_tab_no_first_recharge_icon")
    }

    /**
     * While the first-recharge pack is unbought the Rooms tab shows its icon, worded over its art within the art's box,
     * clear of the create-activity entry: the entry's tap opens the activity page, the icon's the offer.
     */
    @Test
    fun theRoomsTabsFirstRechargeIconOpensTheOffer() {
        roomsTabWithTheOffer(true)
        val art = icon().findViewById<View>(R.id.ivIcon)
        val word = ArrayList<View>().also { icon().findViewsWithText(it, run.activity.getString(R.string.fr_v2_tag_label), View.FIND_VIEWS_WITH_TEXT) }.single() as TextView
        assertTrue("word ${word.onScreen()}, art ${art.onScreen()}", word.isShown && art.onScreen().contains(word.onScreen()) &&
            word.layout.height <= word.height && word.layout.getEllipsisCount(word.lineCount - 1) == 0)
        val create = run.activity.findViewById<View>(R.id.list_svga_image)
        assertTrue("create ${create.onScreen()}, icon ${icon().onScreen()}", !Rect.intersects(create.onScreen(), icon().onScreen()))
        run.tap(create)
        run.waitFor("the activity page") { run.current() is WebViewFragment }
        NavigationManager.popToRoot()
        // The tab's view is made anew, and checks the offer again.
        later("the Rooms tab's icon again") { icon().isShown && icon().hasOnClickListeners() }
        run.tap(icon())
        later("the offer") { run.activity.supportFragmentManager.fragments.flatMap { it.all() }.any { it is GarteViaV3Fragment && it.view?.isShown == true } }
    }

    /** Once the pack is bought the icon hides. */
    @Test
    fun theRoomsTabHidesTheIconWithoutTheOffer() {
        roomsTabWithTheOffer(false)
    }
}
