/*
 * Drives the app through AppRun: the fake server answers the fish entry request with a PK that
 * starts in an hour, the test opens the third tab of the bottom bar, waits for that request and
 * then for the PK dialog to show, and screenshots the dialog.
 */
package com.velneto.game.fish

import com.cydanix.home.MainFragment
import com.velneto.game.fish.dialog.GameFishPKDialog
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** L4: a fish PK still to come, as the server announces it, opens its PK dialog on the Playmates tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class FishPkEntryTest {
    @get:Rule val run = AppRun()

    @Test
    fun anUpcomingFishPkOpensItsDialogOnThePlaymatesTab() {
        // Seconds, to match the unix-second fields of the answer, so the PK starts an hour from
        // now and ends an hour later.
        val now = System.currentTimeMillis() / 1000
        run.answer = { call ->
            if (call.path.endsWith("game/self/fish/entry"))
                """{"code":0,"data":{"room":{"id":501,"pk_room":{"id":501,"title_theme":"Family 501"}},"start_unix_s":${now + 3600},"end_unix_s":${now + 7200},"rules":"Catch more fish"}}"""
            else null
        }
        run.start()
        (run.current() as MainFragment).binding!!.bottomNavigationBar.selectTab(2)
        run.awaitRequest("game/self/fish/entry")
        val dialog = { run.activity.supportFragmentManager.findFragmentByTag("GameFishPKDialog") as? GameFishPKDialog }
        run.waitFor("the fish PK dialog") { dialog()?.dialog?.isShowing == true }
        run.screenshot("fish_pk", dialog()!!.requireDialog().window!!.decorView)
    }
}
