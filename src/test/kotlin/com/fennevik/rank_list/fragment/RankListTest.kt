package com.fennevik.rank_list.fragment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.R
import com.cydanix.feature.echo.echo_api.ui.NewCydanixTabFragment
import app.router2.Router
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

/**
 * K1: the charm banner of the Rooms tab opens the native leaderboards on the charm rank, which lists the ranked members;
 * a link to the rich man's rank lists its own, and its week asks for the week's.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class RankListTest {
    @get:Rule val run = AppRun()

    private fun answer(call: AppRun.Call): String? = when {
        call.path.endsWith("pull_msg") -> """{"code":0,"data":{"msg_list":[],"is_over":true}}"""
        call.path.endsWith("config/name") && "rank_cfg" in call.query ->
            """{"code":0,"data":{"rank_cfg":{"show_native_rank":true,"show_rich_man_rank":true}}}"""
        call.path.endsWith("v6/rank/list") && "rank_name=charm" in call.query -> """{"code":0,"data":{"member_list":[
            {"member_id":41,"nickname":"Ann","rank":1,"score":900},{"member_id":42,"nickname":"Bob","rank":2,"score":800},
            {"member_id":43,"nickname":"Cid","rank":3,"score":700},{"member_id":44,"nickname":"Dee","rank":4,"score":600}],
            "self":{"member_id":7,"nickname":"user7","rank":9,"score":10}}}"""
        call.path.endsWith("v6/rank/list") && "rank_name=magnate" in call.query -> """{"code":0,"data":{"member_list":[
            {"member_id":51,"nickname":"Eve","rank":1,"score":9000},{"member_id":52,"nickname":"Fay","rank":2,"score":8000}]}}"""
        else -> null
    }

    private fun Fragment.all(): List<Fragment> =
        listOf(this) + if (isAdded) childFragmentManager.fragments.flatMap { it.all() } else emptyList()

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theRoomsTabsCharmBannerOpensTheCharmRank() {
        run.answer = ::answer
        run.start()
        run.tap(run.activity.findViewById(R.id.tab_room))
        fun banner() = run.current()?.all()?.filterIsInstance<NewCydanixTabFragment>()?.firstOrNull()?.view?.findViewById<View>(R.id.clCharmRank)
        // The banner opens the rank once it has bound the tab's own charm rank (its listener comes with the ranking).
        run.waitFor("the charm banner of the Rooms tab, bound", 30) { banner()?.isShown == true && banner()!!.hasOnClickListeners() }
        // A first visit dims the tab under the my-room guide: a tap outside its mark puts it away.
        run.activity.findViewById<ViewGroup>(android.R.id.content).let { content ->
            (0 until content.childCount).map { content.getChildAt(it) }.firstOrNull { it is com.alrivio.core.uikit.view.UiKitGuideOverlayView }
        }?.let { run.tap(it) }
        run.tap(banner()!!)
        run.waitFor("the rank page", 30) { run.current() is RankListMainFragment }
        run.waitFor("the charm rank's members", 30) { texts(run.current()!!.requireView()).containsAll(listOf("Ann", "Dee")) }
        assertTrue(run.requests.any { it.path.endsWith("config/name") && "rank_cfg" in it.query })
        run.screenshot("rank_charm")

        // A link to the rich man's rank (rank_name magnate) opens the leaderboards on it; its week asks for the week's.
        Router.route("/rank/list/main/native").addParameter("rank_name", "magnate").build()
        fun rich() = run.current()?.all()?.filterIsInstance<RankListRichManFragment>()?.firstOrNull()?.view
        run.waitFor("the rich man rank's members", 30) { rich()?.let { texts(it).contains("Eve") } == true }
        run.tap(rich()!!.findViewById(R.id.weekView))
        run.waitFor("the week's rich man rank") { run.requests.any { it.path.endsWith("v6/rank/list") && "rank_name=magnate" in it.query && "rank_type=2" in it.query } }
        run.screenshot("rank_rich_man_week")
    }

    /** Back in the app after a short leave (a pause and a resume), a drag up the charm rank adds its next page once. */
    @Test
    fun theCharmRanksNextPageComesOnceAfterAShortLeave() {
        run.answer = { call ->
            if (call.path.endsWith("v6/rank/list") && "rank_name=charm" in call.query && "page=2" in call.query)
                """{"code":0,"data":{"member_list":[{"member_id":45,"nickname":"Gus","rank":5,"score":500}]}}"""
            else answer(call)
        }
        run.start()
        Router.route("/rank/list/main/native").addParameter("rank_name", "charm").build()
        fun charm() = run.current()?.all()?.filterIsInstance<RankListCharmFragment>()?.firstOrNull()?.view
        run.waitFor("the charm rank's members", 30) { charm()?.let { texts(it).contains("Dee") } == true }
        run.controller.pause().resume()
        val list = charm()!!.findViewById<RecyclerView>(R.id.recyclerView)
        // A finger's drag up the list: down, moves, up.
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        for (i in 0..21) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 21 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(down, down + 40L * i, action, at[0] + list.width / 2f, at[1] + list.height * 0.8f - 30f * minOf(i, 20), 0)
            run.activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        }
        run.waitFor("the next page") { texts(list).contains("Gus") }
        assertEquals(2, list.adapter!!.itemCount)
    }
}
