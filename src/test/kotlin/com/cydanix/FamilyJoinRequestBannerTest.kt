/*
 * Puts the user, 7, in family room 77, minimises that room to a float over the home screen, then
 * pushes a FAMILY_MEMBER_MANAGE join request on the test socket. The test waits for a
 * MsgTopFloatView among the main root's children and checks the applicant's name in it. It then
 * taps the banner and reads the body of the family/answer_join request that follows. The stubbed
 * join_room answer and the cleared room state are set before run.start, and the socket is awaited
 * before the room is entered.
 */
package com.cydanix

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.dranolor.floatview.DranoLorFloatManager
import app.dranolor.state.DranoLorState
import app.router2.Router
import app.storage.mmkv.StorageManager
import com.alrivio.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.home.MainFragment
import com.cydanix.msg.msg_api.view.MsgTopFloatView
import com.imuxuan.floatingview.FloatingView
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

/** A family's owner (7) whose family room floats gets a join request on the socket: its banner shows at the top, and Agree answers it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class FamilyJoinRequestBannerTest {
    @get:Rule val run = AppRun()

    @Test
    fun aJoinRequestOutsideTheRoomShowsItsBannerWhoseAgreeAnswers() {
        // Only join_room gets a stubbed answer: room 77, whose leader and first seat are user 7,
        // the same id the join request is pushed to. For every other path the lambda returns null.
        run.answer = { c -> if (c.path.endsWith("join_room")) """{"code":0,"error":"","data":{"id":"77","room_type":20001,"mode":20,"status":1,
            "title_theme":"Family 77","ext":{"leader":{"id":"7","nickname":"user7"}},"member_list":[{"id":"7","nickname":"user7","mic_num":1,"mic_state":1}],
            "mic_areas":[{"mic_num":1,"uid":"7","state":1},{"mic_num":2,"state":0}]}}""" else null }
        // An earlier test in the same JVM may have left a current room or a float behind; both are
        // cleared before the app starts.
        DranoLorState.currentRoom = null
        FloatingView.get().remove()
        run.start()
        // The module config of the last start is in the store, as on a device that ran the app before (the room screen reads it).
        StorageManager.fallbackStorage.putString("pref_key_config_v3_module_config", "{}")
        run.awaitSocket()
        // The room id 77 matches the stubbed join answer and the room named in the pushed message.
        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply { room_id = 77; come_from = "room_list" }, DataFormat.JSON).build()
        run.waitFor("the room screen") { run.current() is PublicLiveFragment }
        // Minimising turns the room into the float; the wait below needs both the float visible
        // and the home screen current.
        Router.route("/minimize/live/room").build()
        run.waitFor("the float over /home") { DranoLorFloatManager.isFloatViewVisible() && run.current() is MainFragment }
        run.socket.push("7", "FAMILY_MEMBER_MANAGE", """{"msgType":"FAMILY_MEMBER_MANAGE","apply_type":"join","unique_id":"u-5","room":{"id":77},
            "member":{"id":"2002","nickname":"Bob"}}""")
        val root = run.activity.findViewById<ViewGroup>(R.id.main_root)
        val banner = { root.children.filterIsInstance<MsgTopFloatView>().firstOrNull() }
        // Each poll runs the main looper 100 ms ahead before it checks; isShown is true only when
        // the banner and all its parents are visible.
        run.waitFor("the join request's banner") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); banner()?.isShown == true }
        run.screenshot("family-join-request-banner")
        // Bob is the nickname of the pushed member with id 2002.
        assertTrue("Bob" in banner()!!.findViewById<TextView>(R.id.joinFamilyMess).text)
        run.tap(banner()!!.findViewById(R.id.joinFamilyTitle))
        // The answer carries room 77, the unique_id u-5 from the push, type 3 and an empty msg_id,
        // in that order.
        assertEquals("room_id=77&unique_id=u-5&type=3&msg_id=", run.awaitRequest("family/answer_join").body)
        DranoLorFloatManager.quitFloatRoom(false) // the room is left: the next test's process has none
    }
}
