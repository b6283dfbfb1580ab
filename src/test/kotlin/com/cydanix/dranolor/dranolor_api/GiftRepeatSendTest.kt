package com.cydanix.dranolor.dranolor_api

import android.graphics.Rect
import android.os.Looper
import android.view.View
import app.client.NetworkManager
import app.config2.ConfigManager
import app.router2.Router
import com.alrivio.core.common.data.live.LiveParamsBean
import com.cydanix.DangerousFuncChecker
import com.cydanix.R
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

/** After a gift is sent in a room, its repeat-send button sends the same gift again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class GiftRepeatSendTest {
    @get:Rule val run = AppRun()

    /** A free gift of the room's gift list. */
    private val gift = """{"id":101,"name":"Rose","price":0,"category":1,"icon_url":""}"""

    /** As run.waitFor, with the main looper's clock let run, so that the room's delayed work comes. */
    private fun waitFor(what: String, done: () -> Boolean) =
        run.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /** The first view with [id] under this one that shows (a pager keeps its other pages' views too). */
    private fun View.shown(id: Int): View? = when {
        this.id == id && isShown -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shown(id) }
        else -> null
    }

    private fun rect(v: View) = Rect().also { v.getGlobalVisibleRect(it) }

    @Test
    fun sendsTheGiftAgainFromTheRepeatButton() {
        run.answer = { c ->
            when {
                c.path.endsWith("join_room") -> """{"code":0,"error":"","data":{"id":"77","room_type":20001,"mode":20,
                    "title_theme":"Sunday party","ext":{"leader":{"id":"9","nickname":"owner9"}},
                    "member_list":[{"id":"9","nickname":"owner9","mic_num":1,"mic_state":1,"role":20},
                        {"id":"8","nickname":"guest8","mic_num":3,"mic_state":1},{"id":"7","nickname":"user7"}],
                    "mic_areas":[{"mic_num":1,"uid":"9","state":1},{"mic_num":2,"state":0},{"mic_num":3,"uid":"8","state":1},
                        {"mic_num":4,"state":0},{"mic_num":5,"state":0},{"mic_num":6,"state":0}]}}"""
                c.path.endsWith("member-asset/v6/gift_list") -> """{"code":0,"error":"","data":{"item_list":[$gift],"gift":[$gift]}}"""
                c.path.endsWith("member-asset/v6/send_gifts_multi") -> """{"code":0,"error":"","data":{"gift":$gift,
                    "member":{"id":"7","nickname":"user7"},"target":{"id":"9","nickname":"owner9"}}}"""
                // A server whose app is out of review: the room's gift button shows.
                c.path.endsWith("auth/v6/check_auth") -> """{"code":0,"error":"","data":{"is_progress":false,"ads_disable":false}}"""
                c.path.endsWith("config/static") || c.path.endsWith("getcfg") -> """{"code":0,"error":"","data":{}}"""
                else -> null
            }
        }
        run.start()
        // The start fetched the app configuration from the app's own host: it is fetched again from the test's server.
        NetworkManager.reset()
        ConfigManager.refreshPrefs()
        run.waitFor("the app configuration") { ConfigManager.getModuleConfig().get() != null }
        waitFor("the review check after login") { DangerousFuncChecker.getCurrentConfig() != null }
        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply { room_id = 77; come_from = "room_list" }, DataFormat.JSON).build()
        run.waitFor("the room screen") { (run.current() as? PublicLiveFragment)?.view != null }
        val screen = run.current() as PublicLiveFragment

        run.tap(screen.mBinding!!.inputView.findViewById(R.id.ivGift))
        waitFor("the gift panel") { screen.childFragmentManager.findFragmentByTag("gift_room_panel")?.view != null }
        val panel = screen.childFragmentManager.findFragmentByTag("gift_room_panel")!!.requireView()
        run.tap(panel.findViewById<View>(R.id.memberPanelNew).findViewById(R.id.multiSelectView))
        // The panel binds its pages again when a later answer of its gift list comes, and the gift chosen before
        // is chosen no more: the gift shown is chosen and sent again, a few seconds apart, until the send goes.
        var tapped = 0L
        waitFor("the gift sent") {
            if (System.currentTimeMillis() - tapped > 3_000) {
                tapped = System.currentTimeMillis()
                panel.shown(R.id.itemLayout)?.let { runCatching { run.tap(it); run.tap(panel.findViewById(R.id.sendGift)) } }
            }
            run.requests.any { it.path.endsWith("member-asset/v6/send_gifts_multi") }
        }

        // The panel closes and the repeat button shows: a round button of its own size, in the window, on no seat.
        val repeat = screen.mBinding!!.entranceBinding.repeatClickView
        waitFor("the repeat button") { repeat.isShown && repeat.height > 0 && !panel.isShown }
        val window = rect(run.activity.window.decorView)
        val button = rect(repeat)
        assertTrue("$button", repeat.height <= 80 * run.activity.resources.displayMetrics.density && window.contains(button))
        (1..6).map { rect(screen.mPublicLivePartySixMicContainer!!.getMicViewByMicNum(it)!!) }.forEach {
            assertTrue("seat $it under the button $button", !Rect.intersects(it, button))
        }
        // Ten of the button's thirty seconds: its ring has closed a third of the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        run.screenshot("room-gift-repeat")

        run.tap(repeat.findViewById(R.id.circleImage))
        waitFor("the gift sent again") { run.requests.count { it.path.endsWith("member-asset/v6/send_gifts_multi") } == 2 }
        val again = run.requests.last { it.path.endsWith("member-asset/v6/send_gifts_multi") }
        assertTrue(again.toString(), "gift_id=101" in again.body && "target_id_list%5B%5D=9" in again.body)
    }
}
