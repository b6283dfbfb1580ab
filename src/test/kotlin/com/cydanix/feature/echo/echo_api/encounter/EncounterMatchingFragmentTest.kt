/*
 * Checks that a match reply arriving after the user has left the match page does not move them off
 * the page they opened next. The stub holds the encounter_match answer on a latch. That lets the
 * test close the page through its confirm dialog and open the mall before releasing the reply.
 * After three seconds of wall-clock waiting and one second of looper time, the mall must still be
 * the current fragment.
 */
package com.cydanix.feature.echo.echo_api.encounter

import android.os.Looper
import app.router2.Router
import com.alrivio.core.uikit.component.UiKitCommonDialogFragment
import com.cydanix.R
import com.cydanix.dress_up_mall.fragment.SyviNexMallFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The encounter match page asks the server for a match; a user who closes it first stays where they went next. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class EncounterMatchingFragmentTest {
    @get:Rule val run = AppRun()

    @Test
    fun aMatchThatComesAfterThePageClosedLeavesTheNextPageAlone() {
        val reply = CountDownLatch(1)
        // Blocks the serving thread on the latch for up to 20 seconds; if the latch is never
        // counted down, the same reply is sent once the wait times out.
        run.answer = { c -> if (c.path.endsWith("encounter_match")) {
            reply.await(20, TimeUnit.SECONDS); """{"code":0,"data":{"chat_id":"c1"}}"""
        } else null }
        run.start()
        Router.route("/encounter/match").navigate()
        run.waitFor("the match page") { run.current() is EncounterMatchingFragment }
        // Moves the looper clock two seconds so that work the page scheduled with a delay runs
        // before the request is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        run.awaitRequest("encounter_match")
        run.tap(run.current()!!.requireView().findViewById(R.id.btnClose))
        // Counts only a dialog that is showing; singleOrNull gives null when none or more than one
        // is showing, so the waits below keep polling.
        fun dialog() = run.activity.supportFragmentManager.fragments.filterIsInstance<UiKitCommonDialogFragment>().singleOrNull { it.dialog?.isShowing == true }
        run.waitFor("the close dialog") { dialog()?.view?.findViewById<android.view.View>(R.id.rightBtn)?.isShown == true }
        run.tap(dialog()!!.requireView().findViewById(R.id.rightBtn))
        run.waitFor("the match page closed") { run.current() !is EncounterMatchingFragment }
        Router.route("/member/dress_up/mall").navigate()
        run.waitFor("the mall") { run.current() is SyviNexMallFragment }
        // Released only once the mall is current, so the reply is handled after the match page is
        // gone.
        reply.countDown()
        // waitFor serves as a timed wait here: its condition turns true only after three seconds,
        // giving the released reply time to arrive.
        val end = System.currentTimeMillis() + 3000
        run.waitFor("the late match handled") { System.currentTimeMillis() > end }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The current fragment is the failure message, so a failure names the page the late reply
        // led to.
        assertTrue("${run.current()}", run.current() is SyviNexMallFragment)
    }
}
