package com.velneto.game.mining.dialog

import app.router2.Router
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** L1: /open/game/mining opens the mining dialog with its data, and it closes again. */
@RunWith(RobolectricTestRunner::class)
class MiningGameDialogTest {
    @get:Rule val run = AppRun()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
    private fun dialog() = run.activity.supportFragmentManager.all().filterIsInstance<MiningGameDialog>().firstOrNull()

    @Test
    fun theMiningDialogOpensWithItsDataAndCloses() {
        run.start()
        Router.route("/open/game/mining").build()
        run.waitFor("the mining dialog") { dialog()?.view != null }
        run.awaitRequest("mining/info")
        dialog()!!.dismissAllowingStateLoss()
        run.waitFor("the dialog gone") { dialog() == null && !MiningGameDialog.isShowing() }
    }
}
