/*
 * Checks that a room invitation pushed over the socket opens a dialog and that tapping its Join
 * button enters the inviting host's room. The test starts the app, waits for the socket, then
 * pushes a redirect message for room 66 from Lea. It waits for the dialog to show her nickname,
 * reads the Join label, taps it, and expects a join_room request naming room 66. It ends once the
 * dialog has closed.
 */
package com.cydanix.dranolor.dranolor_api.dialog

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

/** A host's invitation to her room pops up from the socket; its Join (worded) enters her room. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class InviteToRoomJoinTest {
    @get:Rule val run = AppRun()

    /**
     * Finds the first InviteToRoomDialog whose dialog is still showing, or null; the final wait
     * relies on that null once the dialog is dismissed.
     */
    private fun invite() = run.activity.supportFragmentManager.fragments
        .firstNotNullOfOrNull { (it as? InviteToRoomDialog)?.takeIf { d -> d.dialog?.isShowing == true } }

    @Test
    fun joinEntersTheHostsRoom() {
        run.start()
        run.awaitSocket()
        // The payload's room_id 66 is the value the join request is later expected to carry.
        run.socket.push("7", "redirect_target_room_msg", """{"msgType":"redirect_target_room_msg","uniq_msg_id":"ai-1",
            "redirect_target_room_info":{"action":2,"room_id":66,"invite_text":"Come sing with us",
            "from_member":{"id":"5","member_id":5,"nick_name":"Lea","age":22,"sex":1}}}""")
        // A nickname of "Lea" shows the dialog has bound the pushed member, not just appeared.
        run.waitFor("the invitation") { invite()?.dialog?.findViewById<TextView>(R.id.tvNickname)?.text?.toString() == "Lea" }
        val dialog: DialogFragment = invite()!!
        run.screenshot("invite_to_room", dialog.requireDialog().window!!.decorView)
        val join = dialog.requireDialog().findViewById<TextView>(R.id.btnJoin)
        assertEquals("Join", join.text.toString())
        run.tap(join)
        val enter = run.awaitRequest("join_room")
        // The whole request is printed as the failure message, so a mismatch shows what was
        // actually sent.
        assertTrue(enter.toString(), enter.toString().contains("66"))
        run.waitFor("the invitation to close") { invite() == null }
    }
}
