/*
 * Checks the mic red packet that home offers a new member, under Robolectric through AppRun. The
 * canned replies describe member 7 on her first registered day, not yet signed, and a tip room
 * numbered 88. The test finds the dialog by walking the added fragments while letting the main
 * looper's clock run on. It taps the dialog's button and expects a tip_room request, then a
 * join_room request that carries 88.
 */
package com.cydanix.feature.echo.echo_api.ui.dialog

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cydanix.R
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

/** On her first day a new member is offered the mic red packet at home; its Claim finds her a room and takes her into it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class OnMicRedPacketTest {
    @get:Rule val run = AppRun()

    /**
     * Only added fragments are entered, so a removed fragment's child manager is never read.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else emptyList() }
    /**
     * The first OnMicRedPacketDialog anywhere in the tree, or null while none is shown.
     */
    private fun packet() = all(run.activity.supportFragmentManager).filterIsInstance<OnMicRedPacketDialog>().firstOrNull()

    /** Waits for [done] while the main looper's clock moves on (the app's delays run on it). */
    private fun later(what: String, done: () -> Boolean) =
        run.waitFor(what, 40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); done() }

    @Test
    fun theRedPacketsClaimTakesHerIntoARoom() {
        // register_nature_day 1 with is_sign_flag false is the first-day, unsigned state the
        // packet is offered in; tip_room answers with room 88.
        run.answer = { call ->
            when {
                call.path.endsWith("members/v6/info") -> """{"code":0,"data":{"id":"7","member_id":"7","nickname":"user7","sex":1}}"""
                call.path.endsWith("sign_mic_activity/info") -> """{"code":0,"data":{"sign_mic":{"register_nature_day":1,"is_sign_flag":false}}}"""
                call.path.endsWith("on_mic_red_packet/tip_room") -> """{"code":0,"data":{"room_id":88}}"""
                else -> null
            }
        }
        run.start()
        // Plain waitFor would not move the looper's clock, so a delayed show would never come;
        // later idles 200 ms on each poll.
        later("the red packet") { packet()?.view?.isShown == true }
        val dialog = packet()!!
        run.screenshot("on_mic_red_packet", dialog.requireDialog().window!!.decorView)
        run.tap(dialog.requireView().findViewById(R.id.btnReceive))
        // The order matters: the room comes from tip_room's reply, so its request must come before
        // the join.
        run.awaitRequest("on_mic_red_packet/tip_room")
        val join = run.awaitRequest("join_room")
        // 88 is the room_id from the canned tip_room reply, so its presence ties the join to that
        // answer.
        assertTrue(join.toString(), join.toString().contains("88"))
    }
}
