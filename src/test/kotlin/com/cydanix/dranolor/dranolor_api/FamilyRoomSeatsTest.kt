package com.cydanix.dranolor.dranolor_api

import android.graphics.Rect
import android.view.View
import app.client.NetworkManager
import app.config2.ConfigManager
import app.router2.Router
import com.alrivio.core.common.data.live.LiveParamsBean
import com.cydanix.R
import format.DataFormat
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** A family's room (room type 30001) as its member reaches it: the room list's route /friend/live, answered by join_room. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class FamilyRoomSeatsTest {
    @get:Rule val run = AppRun()

    /** Room 77 in room mode [mode] with [seats] seats: the owner (9) on seat 1, member 8 on seat 3, the rest empty; the user (7) is not seated. */
    private fun room(mode: Int, seats: Int) = """{"code":0,"error":"","data":{"id":"77","room_type":30001,"mode":$mode,"title_theme":"Family evening",
        "channel_id":"ch77","access_token":"rtc-token-77","ext":{"leader":{"id":"9","nickname":"owner9"}},
        "member_list":[{"id":"9","nickname":"owner9","mic_num":1,"mic_state":1,"role":20},{"id":"8","nickname":"guest8","mic_num":3,"mic_state":1},
            {"id":"7","nickname":"user7"}],
        "mic_areas":[${(1..seats).joinToString(",") { n -> """{"mic_num":$n${mapOf(1 to "9", 3 to "8")[n]?.let { ",\"uid\":\"$it\"" } ?: ""},"state":${if (n == 1 || n == 3) 1 else 0}}""" }}]}}"""

    /** The member enters room 77 (mode [mode], [seats] seats) from the room list; each [seat] shows, whole and apart from the others, in the window. */
    private fun enterAndSeeSeats(mode: Int, seats: Int, seat: (Int) -> View?) {
        run.answer = { c -> when {
            c.path.endsWith("join_room") -> room(mode, seats)
            c.path.endsWith("config/static") || c.path.endsWith("getcfg") -> """{"code":0,"error":"","data":{}}"""
            else -> null
        } }
        run.start()
        // The start fetched the app configuration before the test's server was set: fetched again, as after a host change.
        NetworkManager.reset()
        ConfigManager.refreshPrefs()
        run.waitFor("the app configuration") { ConfigManager.getModuleConfig().get() != null }
        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply { room_id = 77; come_from = "room_list" }, DataFormat.JSON).build()
        run.waitFor("the room's seats") { (1..seats).all { seat(it)?.isShown == true && seat(it)!!.width > 0 } }
        val window = run.activity.window.decorView
        val at = (1..seats).map { n -> Rect().also { seat(n)!!.getGlobalVisibleRect(it) } }
        assertTrue(at.toString(), at.all { Rect(0, 0, window.width, window.height).contains(it) } &&
            at.indices.all { i -> at.indices.none { j -> j != i && Rect.intersects(at[i], at[j]) } })
    }

    /** §1: the family room shows its fourteen seats side by side in the window; a tap on an empty seat asks for that seat. */
    @Test
    fun aFamilyRoomShowsItsSeatsAndAnEmptyOneIsAskedFor() {
        val seat = { n: Int -> (run.current() as? PublicLiveFragment)?.mPublicLiveFamilyFourteenMicContainer?.getMicViewByMicNum(n)?.findViewById<View>(R.id.mic_avatar_view) }
        enterAndSeeSeats(22, 14, seat)
        run.screenshot("family-room-seats")
        run.tap(seat(12)!!)
        val apply = run.awaitRequest("room_intimate/mic_apply")
        assertTrue(apply.body, "mic_num=12" in apply.body)
    }

    /** The family party room (mode 30, its own seat container) shows its twenty seats in the window; a tap on an empty one asks for it. */
    @Test
    fun aFamilyPartyRoomShowsItsTwentySeatsAndAnEmptyOneIsAskedFor() {
        val seat = { n: Int -> (run.current() as? PublicLiveFragment)?.mPublicLiveParty20MicContainer?.getMicViewByMicNum(n)?.findViewById<View>(R.id.mic_avatar_view) }
        enterAndSeeSeats(30, 20, seat)
        run.screenshot("family-party-room-seats")
        run.tap(seat(18)!!)
        val apply = run.awaitRequest("room_intimate/mic_apply")
        assertTrue(apply.body, "mic_num=18" in apply.body)
    }
}
