/*
 * Drives the whole app through AppRun. After start and an open socket, a LorsaFenInvite pushed for
 * member 7 must bring up a TopCpLorsaFenDialog. Its nickname must show the invite's member, and
 * its Accept must send voice_match_accept carrying the invite's order_id. Fragment lookups walk
 * the whole fragment tree, and each wait moves the main looper's clock forward, so a card shown
 * after a delay is still reached.
 */
package com.velneto.voice.match.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cydanix.R
import org.junit.Assert.assertEquals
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

/** A voice match invite reaches a user at home as a card at the top; its Accept accepts the match the server named. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class VoiceMatchInviteTest {
    @get:Rule val run = AppRun()

    /**
     * Depth first over every fragment. Only added fragments have their child managers walked; a
     * fragment that is not yet added is listed, but its children are not.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else emptyList() }
    private fun card() = all(run.activity.supportFragmentManager).filterIsInstance<TopCpLorsaFenDialog>().firstOrNull()

    /** Waits for [done] while the main looper's clock moves on (the app's delays run on it). */
    private fun later(what: String, done: () -> Boolean) =
        run.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); done() }

    @Test
    fun theInvitesAcceptAcceptsTheMatch() {
        run.start()
        run.awaitSocket()
        run.socket.push("7", "LorsaFenInvite", """{"msgType":"LorsaFenInvite","uniq_msg_id":"vm-1",
            "voice_match_invite":{"order_id":"o-9","member":{"id":"40","nickname":"Mia","age":22,"tag_names":["Music"]},"cost_coin":0}}""")
        // The card counts only once its view is shown, so the asserts below read a view that is on
        // screen rather than one merely in the manager.
        later("the invite's card") { card()?.view?.isShown == true }
        val dialog = card()!!
        assertEquals("Mia", dialog.requireView().findViewById<TextView>(R.id.tvNickname).text.toString())
        run.screenshot("voice_match_invite", dialog.requireDialog().window!!.decorView)
        run.tap(dialog.requireView().findViewById(R.id.btnAccept))
        val accept = run.awaitRequest("voice_match_accept")
        // The order id o-9 from the pushed invite must appear in the request body, which ties the
        // accept to the match the server named.
        assertTrue(accept.toString(), accept.body.contains("o-9"))
    }
}
