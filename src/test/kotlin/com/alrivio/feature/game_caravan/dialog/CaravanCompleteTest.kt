package com.alrivio.feature.game_caravan.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** L3: at the start home asks for the last caravan; a finished, unread one shows its rewards, and closing them marks it read. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class CaravanCompleteTest {
    @get:Rule val run = AppRun()

    private fun answer(call: AppRun.Call): String? = when {
        call.path.endsWith("live/v6/game/caravan/last") && call.query.contains("is_read=false") -> """{"code":0,"data":{
            "caravan":{"id":"c9","status":3,"is_read":0,"award":{"mine_gold":300}},"rob_award":{"mine_gold":50}}}"""
        else -> null
    }

    private fun find(fm: FragmentManager): CaravanCompleteRewardDialog? = fm.fragments.firstNotNullOfOrNull {
        it as? CaravanCompleteRewardDialog ?: if (it.isAdded) find(it.childFragmentManager) else null
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aFinishedCaravanShowsItsRewardsOnce() {
        run.answer = ::answer
        run.start()
        run.waitFor("the reward dialog") { find(run.activity.supportFragmentManager)?.dialog?.isShowing == true }
        val dialog = find(run.activity.supportFragmentManager)!!
        val shown = texts(dialog.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), "+300" in shown && "-50" in shown)
        run.screenshot("caravan_complete", dialog.dialog!!.window!!.decorView)
        dialog.dialog!!.findViewById<View>(com.cydanix.R.id.b).performClick()
        run.waitFor("the caravan marked read") { run.requests.any { it.path.endsWith("caravan/last") && it.query.contains("is_read=true") } }
    }
}
