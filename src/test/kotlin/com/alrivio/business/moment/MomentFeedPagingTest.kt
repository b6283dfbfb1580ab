/*
 * Serves the recommended feed a first page of three moments marked has_more and a second page of
 * two. It opens the feed and drags the list up until a page-2 request appears. It then checks that
 * the request's moment_id is the last moment of page one and that all five moments are listed in
 * order. asked filters recorded requests by path and page query, the same keys the answer lambda
 * uses.
 */
package com.alrivio.business.moment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.alrivio.business.moment.ui.fragment.BaseMomentFragment
import com.alrivio.feature.moment.common.bean.Moment
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** The recommended feed, pulled up at its end, asks for its next page and lists it below the first. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MomentFeedPagingTest {
    @get:Rule val run = AppRun()

    private fun page(hasMore: Boolean, vararg ids: Int) = """{"code":0,"data":{"moment_list":[""" + ids.joinToString(",") {
        """{"id":"$it","content":"Moment $it","created_at_unix":${1700000000 + it},"time_desc":"1 h","member":{"id":"${2000 + it}","nickname":"Member $it"}}"""
    } + """],"has_more":$hasMore}}"""

    /**
     * Matching "&page=N&" with both ampersands keeps page=2 from matching page=20, and needs page
     * to sit between other query fields.
     */
    private fun asked(page: Int) = run.requests.filter { it.path.endsWith("moment/v6/moments/list") && "&page=$page&" in it.query }

    /** A finger's drag up the list: down, moves, up. */
    private fun dragUp(list: RecyclerView) {
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        val from = at[1] + list.height * 0.8f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, i: Int) {
            // Each of the 20 moves lifts the touch point by 3% of the list height, so the finger
            // goes from 80% down to 20% of the height, 40 ms apart in event time.
            val event = MotionEvent.obtain(down, down + 40L * i, action, x, from - list.height * 0.6f * i / 20, 0)
            run.activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
            // Idling 16 ms after each event lets the list handle the touch and scroll before the
            // next event is sent.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, 0)
        for (i in 1..20) send(MotionEvent.ACTION_MOVE, i)
        send(MotionEvent.ACTION_UP, 20)
    }

    @Test
    fun theRecommendedFeedsEndLoadsItsNextPage() {
        run.answer = { call ->
            when {
                !call.path.endsWith("moment/v6/moments/list") || "category=recommend" !in call.query -> null
                "&page=2&" in call.query -> page(false, 504, 505)
                else -> page(true, 501, 502, 503)
            }
        }
        run.start()
        Router.route("/moment/recommend").build()
        run.waitFor("the feed") { run.current() is BaseMomentFragment }
        val feed = run.current() as BaseMomentFragment
        val list = feed.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        run.waitFor("the first page") { (list.adapter?.itemCount ?: 0) >= 3 }

        // The drag repeats on every poll until the request shows, since a single drag may not
        // reach the list's end.
        run.waitFor("the next page's request") { dragUp(list); asked(2).isNotEmpty() }
        // 503, the last moment of page one, is the cursor the next-page request must send.
        assertEquals("moment_id=503", asked(2).single().query.split("&").first { it.startsWith("moment_id=") })
        run.waitFor("the next page listed") { (list.adapter?.itemCount ?: 0) >= 5 }
        run.screenshot("moment-feed-page-2")
        assertEquals(listOf("501", "502", "503", "504", "505"), feed.page!!.dataList!!.filterIsInstance<Moment>().map { it.moment_id })
    }
}
