/*
 * Checks the family's finances as its leader sees them from the family tab. A fixed answer
 * function stands in for the server by path. The gold pool page shows the week's flow and
 * contribution and asks again for last week. Its records page loads more rows on a drag, and the
 * family mall opens the deal records. Each test starts the app, picks the fifth bottom tab, finds
 * the nested family page through the fragment managers and then follows the current fragment. The
 * records test needs the pool page's totals to have arrived before it opens.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydanix.R
import androidx.fragment.app.FragmentManager
import com.cydanix.home.MainFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** J4, the family's finances from my family page: the leader's gold pool, and the deal records behind the family mall. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class FamilyFinancesTest {
    @get:Rule val run = AppRun()

    /**
     * Answers by path suffix, with null for any path it does not know; the member info gives user7
     * role 4 and family 31, and both config paths set family_gold_flow to true.
     */
    private fun answer(call: AppRun.Call): String? = when {
        call.path.endsWith("members/v6/info") ->
            """{"code":0,"data":{"id":"7","member_id":"7","nickname":"user7","family_role":4,"family":{"id":31,"title_theme":"Sunset club"}}}"""
        call.path.endsWith("config/static") || call.path.endsWith("getcfg") -> """{"code":0,"data":{"func_cfg":{"family_gold_flow":true}}}"""
        call.path.endsWith("live/v6/family/info_list") -> """{"code":0,"data":{
            "room":{"id":"31","title_theme":"Sunset club"},"member_list":[{"id":"7","nickname":"user7","family_role":4}]}}"""
        call.path.endsWith("family/flow_contrib_rank") -> """{"code":0,"data":{"week_flow":56000,"week_contrib":1200,"contrib_num":3,
            "contrib_ratio":10,"contrib_list":[{"member_id":41,"nickname":"Ann"}]}}"""
        // The first records page holds 20 rows: the two named ones plus members 3 to 20, which is
        // 18 more; any other page of this path returns one row, so after the drag the list must
        // count 20 + 1 = 21.
        call.path.endsWith("family/member_contrib") && call.query == "page=1" -> """{"code":0,"data":{"contrib_list":[
            {"member_id":41,"text":"Ann's gifts","amount":43005,"created_at":1700000000},{"member_id":42,"text":"Bo's gifts","amount":120,"created_at":1700000100}""" +
            (3..20).joinToString("") { """,{"member_id":$it,"amount":$it}""" } + "]}}"
        call.path.endsWith("family/member_contrib") -> """{"code":0,"data":{"contrib_list":[{"member_id":99,"text":"Page two","amount":5}]}}"""
        call.path.endsWith("wallet/income_sharing_coin_list") ->
            """{"code":0,"data":{"record_list":[{"created_timestamp":1700000000,"desc":"Task reward","amount":30,"cost_type":6}]}}"""
        else -> null
    }

    /**
     * Lists a view and every descendant, parents before children, shown or not; callers filter for
     * shown TextViews themselves.
     */
    private fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /**
     * Searches depth first for the user's own family page, looking under a fragment's child
     * manager only once that fragment is added, and returns the first match.
     */
    private fun find(fm: FragmentManager): FamilyInfoFragmentMine? = fm.fragments.firstNotNullOfOrNull {
        it as? FamilyInfoFragmentMine ?: if (it.isAdded) find(it.childFragmentManager) else null
    }

    @Test
    fun theLeaderSeesTheWeeksGoldPool() {
        run.answer = ::answer
        run.start()
        (run.current() as MainFragment).binding!!.bottomNavigationBar.selectTab(4)
        run.waitFor("the gold pool entry") { find(run.activity.supportFragmentManager)?.mBinding?.layoutGoldPool?.visibility == View.VISIBLE }
        run.tap(find(run.activity.supportFragmentManager)!!.mBinding!!.layoutGoldPool)
        run.waitFor("the gold pool page") { run.current() is FamilyGoldPoolFragment }
        val page = (run.current() as FamilyGoldPoolFragment).binding!!
        // week_contrib 1200 and week_flow 56000 are shown with grouping separators, so the totals
        // read 1,200 and 56,000.
        run.waitFor("this week's contribution") { page.tvTotalGold.text.toString() == "1,200" }
        assertEquals("56,000", page.tvTotalFlow.text.toString())
        // The page first asks for the current week as week=0; the last-week tab must then send
        // week=1.
        assertEquals("week=0", run.awaitRequest("family/flow_contrib_rank").query)
        run.waitFor("the ranking") { page.rvRanking.findViewHolderForAdapterPosition(0) != null }
        run.screenshot("family_gold_pool")
        run.tap(page.tabLastWeek)
        run.waitFor("last week's pool asked for") { run.requests.any { it.path.endsWith("family/flow_contrib_rank") && it.query == "week=1" } }
    }

    @Test
    fun theGoldPoolsRecordsOpen() {
        run.answer = ::answer
        run.start()
        (run.current() as MainFragment).binding!!.bottomNavigationBar.selectTab(4)
        run.waitFor("the gold pool entry") { find(run.activity.supportFragmentManager)?.mBinding?.layoutGoldPool?.visibility == View.VISIBLE }
        run.tap(find(run.activity.supportFragmentManager)!!.mBinding!!.layoutGoldPool)
        run.waitFor("the gold pool page") { run.current() is FamilyGoldPoolFragment }
        // The records page takes the week's total from the pool page, once its answer has come.
        run.waitFor("this week's contribution") { (run.current() as FamilyGoldPoolFragment).binding!!.tvTotalGold.text.toString() == "1,200" }
        run.tap((run.current() as FamilyGoldPoolFragment).binding!!.btnRule)
        run.waitFor("the records page") { run.current() is FamilyGoldRecordFragment }
        fun shown(text: String) = views(run.current()!!.requireView()).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        run.waitFor("the records") { shown("Bo's gifts") != null }
        // The amount 43005 shows with a plus sign and a grouping separator, as +43,005.
        assertEquals("+43,005", (shown("+43,005") as TextView).text.toString())
        run.waitFor("the week's total") { shown("1,200") != null }
        run.screenshot("family_gold_records")
        // A finger drags the list up, to its end and past it: the next page loads under the first.
        val list = run.current()!!.requireView().findViewById<RecyclerView>(R.id.rvRecords)
        // Each pass drags once more and rechecks, since one drag may not bring the list to its end
        // and start the page-two request.
        run.waitFor("the next page asked for") { dragUp(list); run.requests.any { it.path.endsWith("family/member_contrib") && it.query == "page=2" } }
        run.waitFor("the next page's record") { list.adapter!!.itemCount == 21 }
    }

    /**
     * Sends a finger drag through the root view so the touch runs through normal dispatch from the
     * top down: a press near the bottom, ten moves up and a release near the top.
     */
    private fun dragUp(view: View) {
        val shown = Rect().also { view.getGlobalVisibleRect(it) }
        val time = SystemClock.uptimeMillis()
        (0..10).forEach {
            // Eleven points step from 10 px above the bottom to 10 px below the top; for a visible
            // height of 400 each step is 380 / 10 = 38 px, with 16 ms between events.
            val y = shown.bottom - 10f - it * (shown.height() - 20f) / 10
            MotionEvent.obtain(time, time + it * 16L, if (it == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, shown.exactCenterX(), y, 0)
                .apply { view.rootView.dispatchTouchEvent(this); recycle() }
        }
        // The release comes at 176 ms, one frame after the last move at 160 ms, and the rule is
        // then left to idle before the caller checks the requests.
        MotionEvent.obtain(time, time + 176L, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.top + 10f, 0).apply { view.rootView.dispatchTouchEvent(this); recycle() }
        run.idle()
    }

    @Test
    fun theFamilyMallsDealRecordsListTheCoinsReceived() {
        run.answer = ::answer
        run.start()
        (run.current() as MainFragment).binding!!.bottomNavigationBar.selectTab(4)
        // The rank panel is the way into the family mall; the wait needs it shown, not just
        // present.
        run.waitFor("my family's page") { find(run.activity.supportFragmentManager)?.mBinding?.rankPanel?.isShown == true }
        run.tap(find(run.activity.supportFragmentManager)!!.mBinding!!.rankPanel)
        run.waitFor("the family mall") { run.current()?.view?.findViewById<View>(R.id.sellingRecord) != null }
        run.screenshot("family_mall")
        run.tap(run.current()!!.requireView().findViewById(R.id.sellingRecord))
        run.waitFor("the deal records") { run.current() is FamilyDealRecordFragment }
        // The row's source and its amount.
        fun shows(text: String) = views(run.current()!!.requireView()).any { it is TextView && it.isShown && it.text.toString() == text }
        // The record's desc shows as sent and its amount 30 with a plus sign.
        run.waitFor("the coins received") { shows("Task reward") && shows("+30") }
        // Both tabs ask at once, received (0) and spent (1), in either order.
        assertTrue(run.requests.any { it.path.endsWith("wallet/income_sharing_coin_list") && it.query == "page=1&cost_type=6&in_or_out=0" })
    }
}
