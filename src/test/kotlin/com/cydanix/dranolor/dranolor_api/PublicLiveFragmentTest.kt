package com.cydanix.dranolor.dranolor_api

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.client.NetworkManager
import app.config2.ConfigManager
import app.router2.Router
import com.alrivio.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.view.PublicLivePartySixMicContainer
import format.DataFormat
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

/** The live room as a user reaches it: the Rooms tab's route /friend/live, answered by the server's join_room. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class PublicLiveFragmentTest {
    @get:Rule val run = AppRun()

    /** A six-seat party room (mode 20) with its owner 9 on seat 1; [seated] puts the user (7) on seat 2. */
    private fun room(seated: Boolean = false, owner: String = "9") = """{"code":0,"error":"","data":{"id":"77","room_type":20001,"mode":20,
        "title_theme":"Sunday party","ext":{"leader":{"id":"$owner","nickname":"owner$owner"}},
        "member_list":[{"id":"9","nickname":"owner9","mic_num":1,"mic_state":1,"role":1},
            {"id":"7","nickname":"user7"${if (seated) ",\"mic_num\":2,\"mic_state\":1" else ""}}],
        "mic_areas":[{"mic_num":1,"uid":"9","state":1},{"mic_num":2${if (seated) ",\"uid\":\"7\"" else ""},"state":0},
            {"mic_num":3,"state":0},{"mic_num":4,"state":0},{"mic_num":5,"state":0},{"mic_num":6,"state":0}]}}"""

    /** Starts the app logged in and enters room 77 as the room list does; [answer] answers the room's own calls. */
    private fun enter(owner: String = "9", answer: (AppRun.Call) -> String? = { null }): PublicLiveFragment {
        run.answer = { c ->
            answer(c) ?: when {
                c.path.endsWith("join_room") -> room(owner = owner)
                c.path.endsWith("config/static") || c.path.endsWith("getcfg") -> """{"code":0,"error":"","data":{}}"""
                else -> null
            }
        }
        run.start()
        // The start fetched the app configuration from the app's own host, before the test's
        // server was set: it is fetched again here, as the app does after a host change.
        NetworkManager.reset()
        ConfigManager.refreshPrefs()
        run.waitFor("the app configuration") { ConfigManager.getModuleConfig().get() != null }
        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply { room_id = 77; come_from = "room_list" }, DataFormat.JSON).build()
        run.waitFor("the room screen") { (run.current() as? PublicLiveFragment)?.view != null }
        return run.current() as PublicLiveFragment
    }

    /** As run.waitFor, with the main looper's clock let run, so that the room's delayed work (its refresh) comes. */
    private fun waitFor(what: String, seconds: Int = 10, done: () -> Boolean) =
        run.waitFor(what, seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    private fun seat(screen: PublicLiveFragment, num: Int) = screen.requireView().find(PublicLivePartySixMicContainer::class.java)!!.getMicViewByMicNum(num)!!

    private fun seatName(screen: PublicLiveFragment, num: Int) = seat(screen, num).findViewById<TextView>(ViewIds2.tv_nickname)?.text?.toString()

    /** C3: the seats show who sits on them; a tap on an empty seat asks for it, a tap on one's own seat leaves it. */
    @Test
    fun takesAndLeavesASeat() {
        var seated = false
        val screen = enter { c -> if (c.path.endsWith("join_room")) room(seated) else null }
        run.idle(); println("SEAT1 " + runCatching { (1..6).map { seatName(screen, it) } } + " room=" + app.dranolor.state.DranoLorState.currentRoom?.member_list?.map { it.nickname + "/" + it.mic_num })
        waitFor("the owner on seat 1") { seatName(screen, 1) == "owner9" }

        seat(screen, 2).findViewById<View>(ViewIds2.mic_avatar_view).performClick()
        val apply = run.awaitRequest("v6/room_intimate/mic_apply")
        assertTrue(apply.toString(), "room_id=77" in apply.body && "mic_num=2" in apply.body)
        seated = true
        waitFor("the user on seat 2") { seatName(screen, 2) == "user7" }
        run.screenshot("room-seated")

        seat(screen, 2).findViewById<View>(ViewIds2.mic_avatar_view).performClick()
        val off = run.awaitRequest("v6/room_intimate/mic_off")
        assertTrue(off.toString(), "room_id=77" in off.body && "target_id=7" in off.body)
    }
}
