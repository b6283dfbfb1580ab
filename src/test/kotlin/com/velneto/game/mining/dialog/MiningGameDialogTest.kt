package com.velneto.game.mining.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import com.cydanix.R
import com.cydanix.home.MainFragment
import com.velneto.game.mining.view.MiningGameView
import com.velneto.relation.fragment.PlaymateFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** L1: the Playmates tab's farm shows its top bar, slots, claim and upgrade from the mine the server holds; claim and upgrade send their requests. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MiningGameDialogTest {
    @get:Rule val run = AppRun()

    private fun find(fm: FragmentManager): PlaymateFragment? = fm.fragments.firstNotNullOfOrNull {
        it as? PlaymateFragment ?: if (it.isAdded) find(it.childFragmentManager) else null
    }

    @Test
    fun thePlaymatesTabsFarmClaimsAndUpgrades() {
        // A full mine (claimable) with more minerals than the next level needs (upgradable).
        run.answer = { c -> if (c.path.endsWith("mining/info")) """{"code":0,"data":{"mining_asset":{"mineral_num":500,"red_packet_points":120},
            "mining_data":{"curr_level":2,"load_cap_max":100,"load_cap":100,"mining_rate":2,"upgrade_need_mineral_num":300,"upgrade_reward_red_packet_points":50}}}""" else null }
        run.start()
        run.tap((run.current() as MainFragment).binding!!.bottomNavigationBar.getTabAt(2)!!)
        val farm = { find(run.activity.supportFragmentManager)?.mBinding?.e?.getChildAt(0) as? MiningGameView }
        run.waitFor("the farm's claim button") { farm()!!.binding.layoutMapArea.farmlandView.binding.claimButton.isShown }
        val game = farm()!!
        run.waitFor("the top bar's level") { game.binding.layoutFix.topView.binding.tvLevel.text.contains("2") }
        run.screenshot("farm")
        val upgrade = game.binding.includeTop.upgradeView.findViewById<View>(R.id.includeUpgrade)
        check(game.binding.layoutFix.topView.binding.ivAvatar.isShown && game.binding.layoutMapArea.farmlandView.binding.farm0.isShown && upgrade.isShown)
        run.tap(game.binding.layoutMapArea.farmlandView.binding.claimButton)
        run.awaitRequest("mining/claim")
        run.tap(upgrade)
        run.awaitRequest("mining/upgrade")
    }
}
