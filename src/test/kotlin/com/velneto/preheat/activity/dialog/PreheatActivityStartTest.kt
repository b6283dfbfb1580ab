/*
 * Checks the notice for a room activity that is starting: a ROOM_ACTIVITY_START socket message
 * makes the app show the notice dialog, and its Join button sends a join_room request for the room
 * in the message. The notice is looked for across nested fragment managers while the main looper's
 * clock is moved on.
 */
package com.velneto.preheat.activity.dialog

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

/** The server tells a user at home that an activity starts in a room; the notice's Join takes them into that room. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class PreheatActivityStartTest {
    @get:Rule val run = AppRun()

    /**
     * Flattens a fragment tree, each fragment followed by its descendants; children are read only
     * from added fragments.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else emptyList() }
    /**
     * The first notice dialog found anywhere under the activity, or null while none is shown.
     */
    private fun notice() = all(run.activity.supportFragmentManager).filterIsInstance<PreheatActivityStartNotifyDialog>().firstOrNull()

    /** Waits for [done] while the main looper's clock moves on (the app's delays run on it). */
    private fun later(what: String, done: () -> Boolean) =
        run.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); done() }

    @Test
    fun theActivitysJoinTakesTheUserIntoItsRoom() {
        run.start()
        // The push needs the socket to be connected first, or there is nothing to push through.
        run.awaitSocket()
        // The payload names room 88 and the activity "Music night", the values checked below.
        run.socket.push("7", "ROOM_ACTIVITY_START", """{"msgType":"ROOM_ACTIVITY_START","uniq_msg_id":"pre-1",
            "room_activity":{"activity_id":5,"room_id":88,"activity_name":"Music night","status_text":"Starting now"}}""")
        // Each poll moves the clock by 200 ms before checking that the notice's view is shown.
        later("the activity's notice") { notice()?.view?.isShown == true }
        val dialog = notice()!!
        assertEquals("Music night", dialog.requireView().findViewById<TextView>(R.id.tvActivityName).text.toString())
        run.screenshot("preheat_activity_start", dialog.requireDialog().window!!.decorView)
        run.tap(dialog.requireView().findViewById(R.id.btnJoin))
        val join = run.awaitRequest("join_room")
        // The join request must carry room id 88 from the pushed message.
        assertTrue(join.toString(), join.toString().contains("88"))
    }
}
