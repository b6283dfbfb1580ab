/*
 * Checks that a socket push of a new-star invite brings up a NewStarInvitedDialog showing the
 * pushed nickname. Its Join button must send a join_room request carrying the pushed room id, and
 * the dialog must then close. Every wait polls invited() again, so each step reads whichever
 * dialog instance is showing at that moment.
 */
package com.velneto.relation.dialog

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** A new star's invitation to a room pops up from the socket; its Join (worded) enters the room. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class NewStarInvitedTest {
    @get:Rule val run = AppRun()

    /**
     * Returns the first NewStarInvitedDialog whose dialog is actually showing. A dismissed or not
     * yet shown instance counts as null, which is what the final wait relies on.
     */
    private fun invited() = run.activity.supportFragmentManager.fragments
        .firstNotNullOfOrNull { (it as? NewStarInvitedDialog)?.takeIf { d -> d.dialog?.isShowing == true } }

    @Test
    fun joinEntersTheInvitingRoom() {
        run.start()
        run.awaitSocket()
        run.socket.push("7", "NewStarTrainingInvite", """{"msgType":"NewStarTrainingInvite","uniq_msg_id":"ns-1",
            "new_star_invited_info":{"room_name":"Star stage","nickname":"Nia","mic_connect":300,"room_id":88}}""")
        // Waits for the bound nickname, not just for the dialog, so the screenshot and the tap
        // below come after the pushed payload has been rendered.
        run.waitFor("the invitation") { invited()?.dialog?.findViewById<TextView>(R.id.nickname)?.text?.toString() == "Nia" }
        val dialog: DialogFragment = invited()!!
        run.screenshot("new_star_invited", dialog.requireDialog().window!!.decorView)
        val join = dialog.requireDialog().findViewById<TextView>(R.id.joinButton)
        assertEquals("Join", join.text.toString())
        run.tap(join)
        val enter = run.awaitRequest("join_room")
        // The room id 88 from the push only has to appear somewhere in the request's text; the
        // whole request is printed as the failure message.
        assertTrue(enter.toString(), enter.toString().contains("88"))
        run.waitFor("the invitation to close") { invited() == null }
    }
}
