/*
 * Robolectric tests of the caravan dialogs, run on a started app whose replies come from a stub.
 * The first test waits for the reward dialog at start, checks its amounts and taps b. It then
 * waits for the last-caravan call with is_read=true, and finally opens the energy dialog by route
 * and claims the free energy, which must send use_free=true. The second test stubs the free claims
 * as used up and checks that Claim sends no buy request within three seconds. Both tests find the
 * dialogs by walking the fragment tree and read only the texts that are shown.
 */
package com.alrivio.feature.game_caravan.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.router2.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/**
 * L3: at the start home asks for the last caravan; a finished, unread one shows its rewards, and closing them marks it read.
 * More energy (a game asks for it) shows the free and paid offers; Claim takes the free energy.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class CaravanCompleteTest {
    @get:Rule val run = AppRun()

    /**
     * Only the unread query gets a caravan. The read call is answered null here, and is found
     * later among the recorded requests.
     */
    private fun answer(call: AppRun.Call): String? = when {
        // Status 3 with is_read 0 is the finished, unread caravan that makes the reward dialog
        // show. Its award is 300 gold and its rob_award is 50.
        call.path.endsWith("live/v6/game/caravan/last") && call.query.contains("is_read=false") -> """{"code":0,"data":{
            "caravan":{"id":"c9","status":3,"is_read":0,"award":{"mine_gold":300}},"rob_award":{"mine_gold":50}}}"""
        // One free claim is left (free_times 0 of 1). A free claim adds 3 energy and a purchase
        // adds 5.
        call.path.endsWith("game/energy/buy_info") -> """{"code":0,"data":{"energy_info":{"energy_value":2,"energy_max":10,
            "free_times":0,"free_times_max":1,"buy_times":0,"buy_times_max":5,"buy_cost":50,"buy_add_energy":5,"free_add_energy":3}}}"""
        else -> null
    }

    /**
     * A depth-first search for the first fragment of the given class; it only descends into added
     * fragments, whose child managers can be read.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? = fm.fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) type.cast(it) else if (it.isAdded) find(it.childFragmentManager, type) else null
    }

    /**
     * Collects the text of every shown TextView under v, in tree order. Hidden branches are
     * skipped whole, since isShown is false for any view under a hidden parent.
     */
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
        // The dialog fragment can exist before its dialog shows, so the wait checks isShowing.
        run.waitFor("the reward dialog") { find(run.activity.supportFragmentManager, CaravanCompleteRewardDialog::class.java)?.dialog?.isShowing == true }
        val dialog = find(run.activity.supportFragmentManager, CaravanCompleteRewardDialog::class.java)!!
        val shown = texts(dialog.dialog!!.window!!.decorView)
        // The award is shown as "+300" and the rob_award as "-50". On failure, the message lists
        // every shown text.
        assertTrue(shown.toString(), "+300" in shown && "-50" in shown)
        run.screenshot("caravan_complete", dialog.dialog!!.window!!.decorView)
        run.tap(dialog.dialog!!.findViewById(com.cydanix.R.id.b))
        // Closing the dialog must send the last-caravan call again, this time with is_read=true.
        run.waitFor("the caravan marked read") { run.requests.any { it.path.endsWith("caravan/last") && it.query.contains("is_read=true") } }

        // A game asks for more energy: the dialog shows the free claim's and the purchase's energy; Claim takes the free one.
        Router.navigate("/game_caravan/open_more_energy_dialog")
        // The route opens the energy dialog on top of home.
        run.waitFor("the energy offer") { find(run.activity.supportFragmentManager, CaravanMoreEnergyDialog::class.java)?.dialog?.isShowing == true }
        val energy = find(run.activity.supportFragmentManager, CaravanMoreEnergyDialog::class.java)!!.dialog!!
        // The amounts come from the buy_info stub (3 free, 5 bought), which is loaded after the
        // dialog opens, so the test waits for them.
        run.waitFor("the offer's amounts") { "3" in texts(energy.window!!.decorView) && "5" in texts(energy.window!!.decorView) }
        run.screenshot("caravan_more_energy", energy.window!!.decorView)
        run.tap(energy.findViewById(com.cydanix.R.id.tvClaim))
        // Claim with a free claim left must send a buy whose body is exactly use_free=true.
        assertEquals("use_free=true", run.awaitRequest("game/energy/buy").body)
    }

    @Test
    fun usedUpFreeClaimsSendNoClaim() {
        // free_times equals free_times_max (1 of 1), so no free claim remains, yet the offer still
        // shows its 3.
        run.answer = { if (it.path.endsWith("game/energy/buy_info")) """{"code":0,"data":{"energy_info":{"free_times":1,"free_times_max":1,
            "buy_cost":50,"buy_add_energy":5,"free_add_energy":3}}}""" else null }
        run.start()
        Router.navigate("/game_caravan/open_more_energy_dialog")
        // A lambda, so each call finds the dialog again instead of holding one found too early.
        val energy = { find(run.activity.supportFragmentManager, CaravanMoreEnergyDialog::class.java)!!.dialog!! }
        run.waitFor("the used-up offer") { "3" in texts(energy().window!!.decorView) }
        run.tap(energy().findViewById(com.cydanix.R.id.tvClaim))
        // awaitRequest failing within 3 seconds means no buy request was sent for the used-up
        // claim.
        assertTrue(runCatching { run.awaitRequest("game/energy/buy", seconds = 3) }.isFailure)
    }
}
