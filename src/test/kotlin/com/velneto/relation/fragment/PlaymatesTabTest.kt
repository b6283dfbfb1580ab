/*
 * Covers the Playmates tab's PlaymateFragment in four tests that share a stub server (answer) and
 * a recursive fragment lookup (find). The farm's nine slots must sit above the bottom sheet at its
 * peek. A drag up must expand the sheet, and a second drag inside the expanded list must request
 * page 2. The first-recharge icons must open the offer without covering any steal button, and the
 * list must show the stubbed playmates with the steals-left count. drag feeds raw MotionEvents to
 * the decor view and advances the looper after each one, so the sheet and list behaviors see a
 * real gesture.
 */
package com.velneto.relation.fragment

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.cydanix.DangerousFuncChecker
import com.cydanix.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cydanix.home.MainFragment
import com.velneto.fr.v3.fragment.GarteViaV3Fragment
import com.velneto.fr.view.GarteViaIconView
import com.velneto.game.mining.view.MiningGameView
import com.velneto.relation.adapter.PlaymateMainPageAdapter
import com.velneto.relation.adapter.viewholder.PlaymateItemViewHolderV2
import org.junit.Assert.assertFalse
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

/** M1: the Playmates tab lists my playmates as the server holds them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class PlaymatesTabTest {
    @get:Rule val run = AppRun()

    /**
     * Serves the playmate list and a level 3 farm and answers null for any other path; some tests
     * wrap it to stub more paths.
     */
    private fun answer(call: AppRun.Call): String? = when {
        // Two playmates, one with remain_seconds 0 and one with 90. steal_times 3 of
        // steal_times_max 5 is what the title later shows as 3/5.
        call.path.endsWith("live/v6/mining/steal_list") -> """{"code":0,"data":{"list":[
            {"id":"41","nickname":"Ann","remain_seconds":0,"steal_flag":true},{"id":"42","nickname":"Bob","remain_seconds":90,"steal_flag":true}],"steal_times":3,"steal_times_max":5}}"""
        // A level 3 farm: its first slots open, the rest locked.
        call.path.endsWith("mining/info") -> """{"code":0,"data":{"mining_asset":{"mineral_num":500,"red_packet_points":120},
            "mining_data":{"curr_level":3,"load_cap_max":100,"load_cap":40,"mining_rate":2,"next_level_mining_rate":3,"upgrade_need_mineral_num":300}}}"""
        else -> null
    }

    private fun find(fm: FragmentManager): PlaymateFragment? = fm.fragments.firstNotNullOfOrNull {
        it as? PlaymateFragment ?: if (it.isAdded) find(it.childFragmentManager) else null
    }

    /**
     * Installs the stubs, starts the app and selects the third tab. It then waits until the
     * adapter's items include both stubbed nicknames and returns the page found at that point.
     */
    private fun openTab(): PlaymateFragment {
        run.answer = ::answer
        run.start()
        (run.current() as MainFragment).binding!!.bottomNavigationBar.selectTab(2)
        fun rows() = (find(run.activity.supportFragmentManager)?.mBinding?.l?.adapter as? PlaymateMainPageAdapter)?.items.orEmpty()
        run.waitFor("the playmates") { rows().mapNotNull { it.nickname }.containsAll(listOf("Ann", "Bob")) }
        return find(run.activity.supportFragmentManager)!!
    }

    /**
     * Window y of a view's top edge.
     */
    private fun top(view: android.view.View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    /** A finger's drag on the window, from (x, fromY) to toY: down, moves, up (with no moves, a tap at (x, fromY)). */
    private fun drag(x: Float, fromY: Float, toY: Float, moves: Int = 20) {
        val root = run.activity.window.decorView
        // Every event of the gesture shares this down time, as MotionEvent expects for one touch
        // stream.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, time: Long, y: Float) {
            val event = MotionEvent.obtain(down, time, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            // Each event advances the main looper by 16 ms, about one frame, so drags and settling
            // animations progress between events.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, down, fromY)
        // Move i lies i/moves of the way. With fromY 400, toY 200 and 20 moves, move 5 is at y 350
        // and comes 200 ms after the down.
        for (i in 1..moves) send(MotionEvent.ACTION_MOVE, down + 40L * i, fromY + (toY - fromY) * i / moves)
        // The up comes 40 ms after the last move. With moves 0 the loop is empty, so a down and an
        // up at one point form a tap.
        send(MotionEvent.ACTION_UP, down + 40L * (moves + 1), toY)
    }

    /**
     * Counts steal_list requests whose query contains page=N.
     */
    private fun pageRequests(page: Int) = run.requests.count { it.path.endsWith("live/v6/mining/steal_list") && it.query.contains("page=$page") }

    /** L1: the farm stands above the list sheet, every slot in sight while the sheet is down. */
    @Test
    fun theFarmsSlotsShowAboveTheListSheet() {
        val page = openTab()
        val sheet = BottomSheetBehavior.from(page.mBinding!!.c)
        // At the peek, the sheet's top equals its parent's height minus peekHeight. For example, a
        // 1400 px parent with a 300 px peek puts the sheet's top at 1100.
        run.waitFor("the sheet at its peek") { sheet.peekHeight > 0 && page.mBinding!!.c.top == (page.mBinding!!.c.parent as android.view.View).height - sheet.peekHeight }
        run.screenshot("playmates-farm")
        val sheetTop = top(page.mBinding!!.c)
        // The farm is the first child of e; its nine slots are checked in order, farm0 to farm8.
        val farmland = (page.mBinding!!.e.getChildAt(0) as MiningGameView).binding.layoutMapArea.farmlandView.binding
        listOf(farmland.farm0, farmland.farm1, farmland.farm2, farmland.farm3, farmland.farm4, farmland.farm5,
            farmland.farm6, farmland.farm7, farmland.farm8).forEachIndexed { i, slot ->
            assertTrue("slot $i: ${slot.width}x${slot.height} px at ${top(slot)}, the sheet at $sheetTop px",
                slot.isShown && slot.height > 0 && top(slot) >= 0 && top(slot) + slot.height <= sheetTop)
        }
    }

    /** M1: a drag up on the list opens the sheet; once it is open, a drag up at the list's end asks the next page. */
    @Test
    fun aDragUpOpensTheListThenLoadsMore() {
        val page = openTab()
        val list = page.mBinding!!.l
        val sheet = BottomSheetBehavior.from(page.mBinding!!.c)
        // Starts from a collapsed sheet with a set peek, so the drag below begins in a known
        // state.
        run.waitFor("the sheet at its peek") { sheet.peekHeight > 0 && sheet.state == BottomSheetBehavior.STATE_COLLAPSED }
        val rootHeight = run.activity.window.decorView.height
        fun shown() = android.graphics.Rect().also { list.getGlobalVisibleRect(it) }
        // Drags from the centre of the list's visible part up to y 200.
        drag(shown().exactCenterX(), shown().exactCenterY(), 200f)
        run.waitFor("the list open") {
            // Each poll advances the looper by 100 ms so the sheet's settle animation can finish.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            sheet.state == BottomSheetBehavior.STATE_EXPANDED
        }
        run.screenshot("playmates-list-dragged-up")
        // Expanding the sheet alone must not ask for page 2; all recorded requests are printed on
        // failure.
        assertEquals("page requests after opening the list: ${run.requests}", 0, pageRequests(2))
        // Once expanded, the list's top must lie in the upper half of the window.
        assertTrue(list.isShown && top(list) < rootHeight / 2)

        // A 600 px upward drag from the centre of the list's visible part. The test expects this
        // drag to reach the list's end and ask for page 2 exactly once.
        drag(shown().exactCenterX(), shown().exactCenterY(), shown().exactCenterY() - 600f)
        run.waitFor("the next page") { pageRequests(2) == 1 }
        // canScrollVertically(1) false means nothing is left to scroll to below.
        assertFalse(list.canScrollVertically(1))
    }

    /**
     * While the first-recharge pack is unbought the page's top icon shows, worded, and its tap opens the offer; the tab's
     * own icon shows too, over no playmate's steal button, so a tap low on the first row's button steals.
     */
    @Test
    fun thePagesFirstRechargeIconOpensTheOffer() {
        // Adds an auth check and a first-recharge list with a single pack of status 0 to the base
        // stubs.
        run.answer = { call -> when {
            call.path.endsWith("auth/v6/check_auth") -> """{"code":0,"data":{"is_progress":false,"ads_disable":false}}"""
            call.path.endsWith("products/v6/first_list_v2") -> """{"code":0,"data":{"show_old_flag":false,"new_user_gift_packs":[
                {"status":0,"sku_uuid":"fr_099","price":"$0.99","gift_pack_level":"lv1"}]}}"""
            else -> answer(call)
        } }
        run.start()
        // The app's review check comes a moment after the start.
        run.waitFor("the review check") { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); DangerousFuncChecker.getPersistedConfig() != null }
        run.tap((run.current() as MainFragment).binding!!.bottomNavigationBar.getTabAt(2)!!)
        // n.b is the page's top icon; it reads null until the page is found.
        fun icon() = find(run.activity.supportFragmentManager)?.mBinding?.n?.b
        run.waitFor("the top icon") { icon()?.run { isShown && hasOnClickListeners() } == true }
        // The tab's own icon shows too, and over no playmate's steal button.
        fun icons(v: View): List<View> = if (v is GarteViaIconView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { icons(v.getChildAt(it)) } else emptyList()
        // single throws unless exactly one icon other than the top icon exists.
        fun tabIcon() = icons(run.activity.window.decorView).single { it != icon() }
        run.waitFor("the tab's icon") { tabIcon().run { isShown && hasOnClickListeners() } }
        run.screenshot("playmates-first-recharge-icon")
        // The tab icon must be fully in view: its visible rect matches its full width and height.
        val shown = Rect().also { assertTrue(tabIcon().getGlobalVisibleRect(it) && it.width() == tabIcon().width && it.height() == tabIcon().height) }
        val list = find(run.activity.supportFragmentManager)!!.mBinding!!.l
        val rows = (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? PlaymateItemViewHolderV2 }
        // Only rows whose frameOne is shown are checked, and the tab icon's rect may not intersect
        // any of those frames.
        rows.filter { it.binding.frameOne.isShown }.forEach { row ->
            val button = Rect().also { row.binding.frameOne.getGlobalVisibleRect(it) }
            assertFalse("the tab's icon at $shown covers a steal button at $button", Rect.intersects(shown, button))
        }
        // A tap low on the first row's steal button steals.
        val steal = Rect().also { assertTrue(rows.first().binding.svgaImage.getGlobalVisibleRect(it)) }
        // Taps one eighth of the button's height above its bottom edge. For example, a 96 px
        // button whose bottom is at y 800 is tapped at y 788.
        drag(steal.exactCenterX(), steal.bottom - steal.height() / 8f, steal.bottom - steal.height() / 8f, moves = 0)
        run.waitFor("the steal") { run.requests.any { it.path.endsWith("live/v6/mining/steal") } }
        run.tap(icon()!!)
        // True when a shown GarteViaV3Fragment exists anywhere in the fragment tree. && binds
        // tighter than ||, so the search descends into every added fragment.
        fun offer(fm: FragmentManager): Boolean = fm.fragments.any { it is GarteViaV3Fragment && it.view?.isShown == true || it.isAdded && offer(it.childFragmentManager) }
        run.waitFor("the offer") { offer(run.activity.supportFragmentManager) }
    }

    @Test
    fun thePlaymatesTabListsMyPlaymates() {
        run.answer = ::answer
        run.start()
        (run.current() as MainFragment).binding!!.bottomNavigationBar.selectTab(2)
        fun rows() = (find(run.activity.supportFragmentManager)?.mBinding?.l?.adapter as? PlaymateMainPageAdapter)?.items.orEmpty()
        run.waitFor("the playmates") { rows().mapNotNull { it.nickname }.containsAll(listOf("Ann", "Bob")) }
        run.screenshot("playmates")
        // Without the first-recharge offer the page's top icon hides.
        run.waitFor("the top icon hidden") { find(run.activity.supportFragmentManager)?.mBinding?.n?.b?.isShown == false }
        // The title above them counts the steals left.
        assertEquals(true, rows().any { it.rightTitle == "3/5" })

        // Dragged up, the list stops below the top bar: its title's Recommended opens the recommended playmates.
        val page = find(run.activity.supportFragmentManager)!!
        val sheet = BottomSheetBehavior.from(page.mBinding!!.c)
        // The sheet is expanded through its behavior directly, not by a drag.
        sheet.state = BottomSheetBehavior.STATE_EXPANDED
        run.waitFor("the list at its top") {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            sheet.state == BottomSheetBehavior.STATE_EXPANDED
        }
        run.screenshot("playmates-list-up")
        val bar = page.mBinding!!.n.root
        val top = IntArray(2).also { page.mBinding!!.l.getLocationOnScreen(it) }[1]
        // The list's top on screen must be at or below the top bar's bottom on screen.
        assertTrue("the list's top at $top px, the bar's foot at ${bar.bottom} px", top >= IntArray(2).also { bar.getLocationOnScreen(it) }[1] + bar.height)
        run.tap(page.mBinding!!.l.findViewById(R.id.tvRecommendTxt))
        // The panel opens as a child of the page, and the next line checks that MainFragment stays
        // current.
        run.waitFor("the recommended playmates") { page.childFragmentManager.fragments.any { it is RecommendPlaymateFragment && it.isAdded } }
        assertTrue(run.current() is MainFragment)
    }
}
