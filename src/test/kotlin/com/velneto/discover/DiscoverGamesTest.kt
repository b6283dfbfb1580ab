package com.velneto.discover

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.home.MainFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** L5: the Discover tab lists the games of live/v6/rooms/game_tabs; tapping one asks the server for a room of that game. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class DiscoverGamesTest {
    @get:Rule val run = AppRun()

    private fun answer(call: AppRun.Call): String? = when {
        call.path.endsWith("live/v6/rooms/game_tabs") -> """{"code":0,"data":{"game_entry_list":[
            {"game_ty":3,"nickname":"Ludo","game_meta_type":1},{"game_ty":6,"nickname":"Billiards","game_meta_type":1}]}}"""
        else -> null
    }

    private fun find(fm: FragmentManager): DiscoverFragment? = fm.fragments.firstNotNullOfOrNull {
        it as? DiscoverFragment ?: if (it.isAdded) find(it.childFragmentManager) else null
    }

    private fun text(v: View, s: String): TextView? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == s -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it), s) }
        else -> null
    }

    @Test
    fun aGameFromTheDiscoverTabLooksForItsRoom() {
        run.answer = ::answer
        run.start()
        (run.current() as MainFragment).binding!!.bottomNavigationBar.selectTab(1)
        fun ludo() = find(run.activity.supportFragmentManager)?.view?.let { text(it, "Ludo") }
        run.waitFor("the games") { ludo() != null }
        run.screenshot("discover_games")
        var row: View = ludo()!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        val match = run.awaitRequest("live/v6/activity/game_player/match")
        assertTrue(match.body, match.body.contains("game_ty=3"))
    }
}
