package com.velneto.relation.fragment

import androidx.fragment.app.FragmentManager
import com.cydanix.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cydanix.home.MainFragment
import com.velneto.relation.adapter.PlaymateMainPageAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** M1: the Playmates tab lists my playmates as the server holds them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class PlaymatesTabTest {
    @get:Rule val run = AppRun()

    private fun answer(call: AppRun.Call): String? = when {
        call.path.endsWith("live/v6/mining/steal_list") -> """{"code":0,"data":{"list":[
            {"id":"41","nickname":"Ann","remain_seconds":0},{"id":"42","nickname":"Bob","remain_seconds":90}],"steal_times":3,"steal_times_max":5}}"""
        else -> null
    }

    private fun find(fm: FragmentManager): PlaymateFragment? = fm.fragments.firstNotNullOfOrNull {
        it as? PlaymateFragment ?: if (it.isAdded) find(it.childFragmentManager) else null
    }

    @Test
    fun thePlaymatesTabListsMyPlaymates() {
        run.answer = ::answer
        run.start()
        (run.current() as MainFragment).binding!!.bottomNavigationBar.selectTab(2)
        fun rows() = (find(run.activity.supportFragmentManager)?.mBinding?.l?.adapter as? PlaymateMainPageAdapter)?.items.orEmpty()
        run.waitFor("the playmates") { rows().mapNotNull { it.nickname }.containsAll(listOf("Ann", "Bob")) }
        run.screenshot("playmates")
        // The title above them counts the steals left.
        assertEquals(true, rows().any { it.rightTitle == "3/5" })

        // Dragged up, the list stops below the top bar: its title's Recommended opens the recommended playmates.
        val page = find(run.activity.supportFragmentManager)!!
        val sheet = BottomSheetBehavior.from(page.mBinding!!.c)
        sheet.state = BottomSheetBehavior.STATE_EXPANDED
        run.waitFor("the list at its top") {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            sheet.state == BottomSheetBehavior.STATE_EXPANDED
        }
        run.screenshot("playmates-list-up")
        val bar = page.mBinding!!.n.root
        val top = IntArray(2).also { page.mBinding!!.l.getLocationOnScreen(it) }[1]
        assertTrue("the list's top at $top px, the bar's foot at ${bar.bottom} px", top >= IntArray(2).also { bar.getLocationOnScreen(it) }[1] + bar.height)
        run.tap(page.mBinding!!.l.findViewById(R.id.tvRecommendTxt))
        run.waitFor("the recommended playmates") { page.childFragmentManager.fragments.any { it is RecommendPlaymateFragment && it.isAdded } }
        assertTrue(run.current() is MainFragment)
    }
}
