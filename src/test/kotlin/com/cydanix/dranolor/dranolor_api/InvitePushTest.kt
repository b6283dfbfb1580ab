/*
 * Pushes invites on the socket to member 7 and follows each one to the view it raises: a mentor
 * invite popup and its bind card, the superstar banner, a trainee bubble in a party match room,
 * and the two banners of an IntimatePop. Each test sets run.answer for the calls it needs before
 * run.start(), and waits for the socket before its first push. It then polls the views with
 * waitFor, whose checks advance the main looper. Each tap on a raised view is verified through
 * run.awaitRequest, by the exact body or by the parts that come from the push.
 */
package com.cydanix.dranolor.dranolor_api

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.client.NetworkManager
import app.config2.ConfigManager
import app.router2.Router
import com.alrivio.core.common.data.live.LiveParamsBean
import com.cydanix.DangerousFuncChecker
import com.cydanix.R
import com.cydanix.dranolor.dranolor_api.dialog.MentorBindSuccessDialog
import com.cydanix.dranolor.dranolor_api.dialog.MentorInviteDialog
import com.cydanix.dranolor.dranolor_api.view.DranoLorTopFloatView
import format.DataFormat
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

/** M4: the invites that the server pushes on the socket to the signed-in member (7), followed to the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class InvitePushTest {
    @get:Rule val run = AppRun()

    /**
     * Every check first advances the main looper by 100 ms, so animations and delayed posts run
     * between checks.
     */
    private fun waitFor(what: String, done: () -> Boolean) =
        run.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /**
     * Looks only at the activity's top-level fragments, not at child managers, and requires the
     * view to exist so that the dialog can be read and tapped.
     */
    private fun <T : androidx.fragment.app.DialogFragment> shown(type: Class<T>): T? =
        run.activity.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.view != null }?.let(type::cast)

    /** Bob (2002) asks me to be his mentor: the popup shows him and my trainees, and my Accept answers him; the bind's card follows. */
    @Test
    fun aMentorInvitePopsUpAndItsBindShowsItsCard() {
        // Only the confirm call is answered here, with code 0; every other call gets null from
        // this function.
        run.answer = { c -> if (c.path.endsWith("mentor_relation/confirm")) """{"code":0,"data":{}}""" else null }
        run.start()
        run.awaitSocket()
        // current_trainee_cnt 1 and max_trainee_cnt 3 are what tvQuota shows below as (1/3).
        run.socket.push("7", "MentorInvitePopup", """{"msgType":"MentorInvitePopup","role":"mentor","trainee":{"member_id":2002,
            "nickname":"Bob"},"current_trainee_cnt":1,"max_trainee_cnt":3,"graduate_rewards":{"mentor_rewards":[{"name":"100 coins","count":1}]}}""")
        waitFor("the invite") { shown(MentorInviteDialog::class.java) != null }
        val invite = shown(MentorInviteDialog::class.java)!!
        run.screenshot("mentor-invite-popup", invite.requireDialog().window!!.decorView)
        assertEquals("(1/3)", invite.requireView().findViewById<TextView>(R.id.tvQuota).text.toString())
        assertTrue("Bob" in invite.requireView().findViewById<TextView>(R.id.tvInviteText).text)
        run.tap(invite.requireView().findViewById(R.id.btnAccept))
        val body = run.awaitRequest("mentor_relation/confirm").body
        // Accept sends the trainee's id, 2002, and the value true.
        assertTrue(body, "2002" in body && "true" in body)
        // The DialogFragment's dialog is null once it is dismissed, so this waits for the popup to
        // close.
        waitFor("the invite answered") { invite.dialog == null }

        run.socket.push("7", "MentorBindResult", """{"msgType":"MentorBindResult","accepted":true,"mentor":{"member_id":7,"nickname":"Ann"},
            "trainee":{"member_id":2002,"nickname":"Bob","sex":1}}""")
        waitFor("the bind's card") { shown(MentorBindSuccessDialog::class.java) != null }
        val card = shown(MentorBindSuccessDialog::class.java)!!
        run.screenshot("mentor-bind-card", card.requireDialog().window!!.decorView)
        // The trainee Bob stands in the card's right-hand name, while the mentor in the push is
        // member 7.
        assertEquals("Bob", card.requireView().findViewById<TextView>(R.id.tvNameRight).text.toString())
    }

    /** A talent invite shows the superstar banner, whose Reject answers and closes it; in a party match room I own, a trainee invite shows its bubble. */
    @Test
    fun talentAndTraineeInvitesShowTheirBannerAndBubble() {
        // Room 77 is in mode 501, with member 7 as leader on seat 1 and two empty seats.
        // check_auth answers is_progress false, and talent/apply takes the Reject.
        run.answer = { c -> when {
            c.path.endsWith("join_room") -> """{"code":0,"error":"","data":{"id":"77","room_type":20001,"mode":501,"title_theme":"Match",
                "ext":{"leader":{"id":"7","nickname":"Ann"}},"member_list":[{"id":"7","nickname":"Ann","mic_num":1,"mic_state":1,"role":20}],
                "mic_areas":[{"mic_num":1,"uid":"7","state":1},{"mic_num":2,"state":0},{"mic_num":3,"state":0}]}}"""
            c.path.endsWith("auth/v6/check_auth") -> """{"code":0,"error":"","data":{"is_progress":false,"ads_disable":false}}"""
            c.path.endsWith("config/static") || c.path.endsWith("getcfg") -> """{"code":0,"error":"","data":{}}"""
            c.path.endsWith("talent/apply") -> """{"code":0,"data":{}}"""
            else -> null
        } }
        run.start()
        run.awaitSocket()
        run.socket.push("7", "TalentInviteApplication", """{"msgType":"TalentInviteApplication"}""")
        // The property is read again on each call, because the activity may set it only after the
        // push arrives.
        val banner = { run.activity.superStarApplyBanner }
        waitFor("the superstar banner") { banner()?.isShown == true }
        run.screenshot("superstar-banner")
        run.tap(banner()!!.findViewById<View>(R.id.btnReject))
        // The whole body must match, so any extra field fails the check.
        assertEquals("report_status=2&talent_type=0", run.awaitRequest("talent/apply").body)
        // The activity still holds the banner after it is taken off, so its removal shows as a
        // null parent.
        waitFor("the banner gone") { banner()!!.parent == null }

        // The configuration fetched at start is fetched again from the test's server, and both
        // configurations are awaited before the room is entered by the route the room list uses.
        NetworkManager.reset()
        ConfigManager.refreshPrefs()
        run.waitFor("the app configuration") { ConfigManager.getModuleConfig().get() != null }
        waitFor("the review check after login") { DangerousFuncChecker.getCurrentConfig() != null }
        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply { room_id = 77; come_from = "room_list" }, DataFormat.JSON).build()
        // Mode 501 builds the three-seat container, so a binding here means the seats exist before
        // the trainee push.
        run.waitFor("the room screen") { (run.current() as? PublicLiveFragment)?.mPublicLiveThreeMicContainer?.mBinding != null }
        // The push has type 3, with mentor 7 and trainee Cleo; the bubble lives in the three-seat
        // container's binding.
        run.socket.push("7", "TraineeInviteApplication", """{"msgType":"TraineeInviteApplication","type":3,"mentor_info":{"id":"7","nickname":"Ann"},
            "trainee_info":{"id":"8","nickname":"Cleo"}}""")
        val bubble = (run.current() as PublicLiveFragment).mPublicLiveThreeMicContainer!!.mBinding!!.femalePopInvite
        // The bubble counts only once its horizontal scale reaches 1, so it appears at full size.
        waitFor("the trainee's bubble") { bubble.isShown && bubble.scaleX == 1f }
        run.screenshot("rich-mate-invite")
        // texts gives the whole string of each TextView, so some TextView must read exactly Cleo.
        assertTrue(texts(bubble).toString(), "Cleo" in texts(bubble))
    }

    /** Bob's room invite (IntimatePop) slides in as a banner with his words; its Accept answers the invite and joins his room. */
    @Test
    fun aFriendsRoomInviteShowsItsBannerWhoseAcceptJoins() {
        run.start()
        run.awaitSocket()
        // content is a JSON string inside the JSON, carrying room 5, sender 9 and token t5 for the
        // reply and the join.
        run.socket.push("7", "IntimatePop", """{"msgType":"IntimatePop","intimate_room":{"type":"invite","scene":"invite_join","title":"Bob",
            "body":"Bob invites you to his room","content":"{\"room_id\":5,\"sender_uid\":\"9\",\"token\":\"t5\"}"}}""")
        val root = run.activity.findViewById<ViewGroup>(R.id.main_root)
        // Only direct children of main_root are searched, where the banner is added as a
        // DranoLorTopFloatView.
        val banner = { (0 until root.childCount).map(root::getChildAt).firstOrNull { it is DranoLorTopFloatView } }
        waitFor("the invite's banner") { banner()?.isShown == true }
        run.screenshot("friend-room-invite-banner")
        assertEquals("Bob invites you to his room", banner()!!.findViewById<TextView>(R.id.tvContent).text.toString())
        run.tap(banner()!!.findViewById(R.id.btnAccept))
        // type=1 is Accept's reply, and the room id and token come from the push's content.
        assertEquals("room_id=5&type=1&token=t5", run.awaitRequest("room_intimate/invite_join_reply2").body)
        val join = run.awaitRequest("room_intimate/join_room").body
        // The join has a JSON body that names room 5 and gives the push's scene, invite_join, as
        // come_from.
        assertTrue(join, "\"room_id\":5" in join && "\"come_from\":\"invite_join\"" in join)
        // After Accept, no float view is left under main_root.
        assertEquals(null, banner())
    }

    /** Bob's knock that names no room slides in as a banner; its Ignore answers the knock. */
    @Test
    fun aKnockWithoutARoomIsAnsweredFromItsBanner() {
        run.start()
        run.awaitSocket()
        // The knock names no room_id, only sender 9, who becomes the target of the answer.
        run.socket.push("7", "IntimatePop", """{"msgType":"IntimatePop","intimate_room":{"type":"knock_at_door","title":"Bob",
            "body":"Bob knocks at your door","content":"{\"sender_uid\":\"9\"}"}}""")
        val root = run.activity.findViewById<ViewGroup>(R.id.main_root)
        val banner = { (0 until root.childCount).map(root::getChildAt).firstOrNull { it is DranoLorTopFloatView } }
        waitFor("the knock's banner") { banner()?.isShown == true }
        run.tap(banner()!!.findViewById(R.id.btnIgnore))
        // Ignore answers sender 9 with type 2.
        assertEquals("target=9&type=2", run.awaitRequest("room_intimate/knock_door_answer").body)
    }

    /**
     * Returns the strings of every TextView under v, in parent-before-children order; views that
     * are neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
