package com.velneto.game.mining.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cydanix.R
import com.alrivio.core.uikit.dialog.LoadingDialog
import com.cydanix.home.MainFragment
import com.velneto.game.mining.view.MiningGameView
import com.velneto.relation.fragment.PlaymateFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * L1: the Playmates tab's farm shows its top bar, its worded entries, slots, claim and upgrade from the mine the server
 * holds, and a few seconds later the on-mic tip; claim and upgrade send their requests, and so does the cultivate panel
 * that the level's upgrade instruction opens with Go; the Rank entry asks for the rank's configuration.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MiningGameDialogTest {
    @get:Rule val run = AppRun()

    private fun all(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else emptyList() }

    @Test
    fun thePlaymatesTabsFarmClaimsAndUpgrades() {
        // A full mine (claimable) at level 3 with more minerals than the next level needs (upgradable); the
        // configuration opens the on-mic and gold pass entries.
        run.answer = { c -> when {
            c.path.endsWith("mining/info") -> """{"code":0,"data":{"mining_asset":{"mineral_num":500,"red_packet_points":120},
                "mining_data":{"curr_level":3,"load_cap_max":100,"load_cap":100,"mining_rate":2,"next_level_mining_rate":3,"upgrade_need_mineral_num":300,
                "upgrade_reward_red_packet_points":50,"cultivate_need_mineral_num":100,"upgrade_cultivate_times":4,"current_cultivate_times":1}}}"""
            c.path.endsWith("getcfg") -> """{"code":0,"data":{"mining_game_cfg":{"is_open_on_mic_entry":true},"tt_ab_switch":{"gold_pass_activity_switch":true}}}"""
            else -> null
        } }
        run.start()
        run.tap((run.current() as MainFragment).binding!!.bottomNavigationBar.getTabAt(2)!!)
        val farm = { all(run.activity.supportFragmentManager).firstNotNullOfOrNull { it as? PlaymateFragment }?.mBinding?.e?.getChildAt(0) as? MiningGameView }
        run.waitFor("the farm's claim button") { farm()!!.binding.layoutMapArea.farmlandView.binding.claimButton.isShown }
        val game = farm()!!
        val entries = game.binding.layoutFix.bowArrowEntryView.binding
        run.waitFor("the top bar's level and the farm's entries") {
            game.binding.layoutFix.topView.binding.tvLevel.text.contains("3") && entries.entryOnMic.isShown && entries.entryGoldPass.isShown
        }
        // As a user looks at the farm a few seconds, the clock going on, till the on-mic tip has come up: all that shows
        // in the window after it (the cultivate panel) is still laid out.
        run.waitFor("the on-mic tip") { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); entries.onMIcTips.binding.b.text.isNotEmpty() }
        run.screenshot("farm")
        val upgrade = game.binding.includeTop.upgradeView.findViewById<View>(R.id.includeUpgrade)
        check(game.binding.layoutFix.topView.binding.ivAvatar.isShown && game.binding.layoutMapArea.farmlandView.binding.farm0.isShown && upgrade.isShown)
        // Each entry shows with its word (the upgrade entry, which nothing draws, shows no empty panel).
        check(entries.tvEntryOnMic.isShown && entries.tvEntryOnMic.width > 0 && entries.tvEntryOnMic.text == "Go on mic")
        check(listOf(entries.entryRank, entries.entryNotification, entries.entryGoldPass).map { (it as TextView).takeIf { t -> t.isShown && t.width > 0 }?.text?.toString() } ==
            listOf("Rank", "Notifications", "Gold pass"))
        check(!game.binding.includeTop.upgradeEntryView.isShown)
        run.tap(game.binding.layoutMapArea.farmlandView.binding.claimButton)
        run.awaitRequest("mining/claim")

        // The level opens the upgrade instruction; its Go shows the cultivate panel, which upgrades.
        run.tap(game.binding.layoutFix.topView.binding.tvLevel)
        val instruction = { all(run.activity.supportFragmentManager).firstNotNullOfOrNull { it as? FarmGameUpgradeInstructionDialog } }
        run.waitFor("the upgrade instruction") { instruction()?.view?.findViewById<View>(R.id.buttonGo)?.isShown == true }
        check(instruction()!!.requireView().findViewById<TextView>(R.id.tvLevel2).text == "Level 4")
        run.screenshot("farm_upgrade_instruction", instruction()!!.requireDialog().window!!.decorView)
        run.tap(instruction()!!.requireView().findViewById(R.id.buttonGo))
        val cultivate = game.binding.layoutFix.cultivateView.findViewById<View>(R.id.includeUpgrade)
        run.waitFor("the cultivate panel") { cultivate.isShown && cultivate.width > 0 }
        run.screenshot("farm_cultivate")
        run.tap(cultivate)
        run.awaitRequest("mining/upgrade")
        run.tap(upgrade)
        run.waitFor("the upgrade panel's request") { run.requests.count { it.path.endsWith("mining/upgrade") } == 2 }

        val rankConfig = { run.requests.count { it.path.endsWith("config/name") && "rank_cfg" in it.query } }
        val asked = rankConfig()
        run.tap(entries.entryRank)
        run.waitFor("the rank's configuration") { rankConfig() > asked }
    }

    /** L1: a claim that steals nothing takes its loading away once the server has answered. */
    @Test
    fun aClaimEndsItsLoading() {
        val answerClaim = CountDownLatch(1)
        run.answer = { c -> when {
            c.path.endsWith("mining/info") -> """{"code":0,"data":{"mining_asset":{"mineral_num":500,"red_packet_points":120},
                "mining_data":{"curr_level":3,"load_cap_max":100,"load_cap":100,"mining_rate":2,"upgrade_need_mineral_num":300}}}"""
            c.path.endsWith("mining/claim") -> { answerClaim.await(20, TimeUnit.SECONDS); """{"code":0,"data":{"mineral_num":100}}""" }
            c.path.endsWith("first_recharge_state") -> """{"code":0,"data":0}"""
            else -> null
        } }
        run.start()
        run.tap((run.current() as MainFragment).binding!!.bottomNavigationBar.getTabAt(2)!!)
        val farm = { all(run.activity.supportFragmentManager).firstNotNullOfOrNull { it as? PlaymateFragment }?.mBinding?.e?.getChildAt(0) as? MiningGameView }
        run.waitFor("the farm's claim button") { farm()!!.binding.layoutMapArea.farmlandView.binding.claimButton.isShown }
        run.tap(farm()!!.binding.layoutMapArea.farmlandView.binding.claimButton)
        val loading = { all(run.activity.supportFragmentManager).any { it is LoadingDialog && it.dialog?.isShowing == true } }
        run.waitFor("the claim's loading") { loading() }
        answerClaim.countDown()
        run.waitFor("the claim's loading to go") { !loading() }
    }
}
