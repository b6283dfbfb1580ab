package com.cydanix.dranolor.dranolor_api

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.client.NetworkManager
import app.config2.ConfigManager
import app.router2.Router
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.uikit.component.UiKitCommonDialogFragment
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

/** The room's broadcast banners and its owner's idle dialog, over the room that a user entered from the Rooms tab's route /friend/live. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class RoomBannersTest {
    @get:Rule val run = AppRun()

    /** Starts the app logged in as 7 and enters room 77 (owned by 9; [roomType] 30001 is a family's room); [answer] answers the rest. */
    private fun enter(roomType: Int = 20001, answer: (AppRun.Call) -> String? = { null }): PublicLiveFragment {
        run.answer = { c -> answer(c) ?: when {
            c.path.endsWith("join_room") -> """{"code":0,"error":"","data":{"id":"77","room_type":$roomType,"mode":20,"title_theme":"Sunday party",
                "ext":{"leader":{"id":"9","nickname":"owner9"}},"member_list":[{"id":"9","nickname":"owner9","mic_num":1,"mic_state":1,"role":20},
                {"id":"7","nickname":"user7"}],"mic_areas":[{"mic_num":1,"uid":"9","state":1},{"mic_num":2,"state":0}]}}"""
            c.path.endsWith("auth/v6/check_auth") -> """{"code":0,"error":"","data":{"is_progress":false,"ads_disable":false}}"""
            c.path.endsWith("config/static") || c.path.endsWith("getcfg") -> """{"code":0,"error":"","data":{}}"""
            else -> null
        } }
        run.start()
        NetworkManager.reset()
        ConfigManager.refreshPrefs()
        run.waitFor("the app configuration") { ConfigManager.getModuleConfig().get() != null }
        waitFor("the review check after login") { DangerousFuncChecker.getCurrentConfig() != null }
        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply { room_id = 77; come_from = "room_list" }, DataFormat.JSON).build()
        run.waitFor("the room screen") { (run.current() as? PublicLiveFragment)?.view != null }
        run.waitFor("the room's socket channel") { "7" in run.socket.roomMembers("77") }
        return run.current() as PublicLiveFragment
    }

    /** As run.waitFor, with the main looper's clock let run (the banners slide in on it). */
    private fun waitFor(what: String, done: () -> Boolean) =
        run.waitFor(what, 20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /** The texts that show under [v]. */
    private fun shownTexts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { shownTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A member's entry and a smashed golden pig on the room's socket show their banners over the room, one after the
     * other; the room's new-user gift shows in its input bar.
     */
    @Test
    fun showsTheBroadcastBanners() {
        val screen = enter { c -> if (c.path.endsWith("get_new_hand_gift_info"))
            """{"code":0,"error":"","data":{"gift_info":{"id":101,"name":"Rose","gift_count":2},"end_timestamp":0}}""" else null }
        val banners = screen.mBinding!!.enterContainer
        run.socket.pushToRoom("77", "ENTER_ROOM_EFFECT", """{"msgType":"ENTER_ROOM_EFFECT","member":{"id":"8","nickname":"guest8",
            "wealth_info":{"wealth_class":1,"wealth_lv":3}}}""")
        waitFor("guest8's entry banner") { "guest8" in shownTexts(banners) }
        run.screenshot("room-banner-entry")
        run.socket.pushToRoom("77", "SMASHING_GOLDEN_PIG", """{"msgType":"SMASHING_GOLDEN_PIG","golden_pig_wrap":{"room_id":77,
            "member":{"id":"8","nickname":"guest8"},"golden_pig":{"level":3}}}""")
        waitFor("the golden pig's banner") { shownTexts(banners).any { "guest8" in it && "level 3 gold pig" in it } }
        run.screenshot("room-banner-gold-pig")
        val gift = screen.mBinding!!.inputView.getNewUserSendGiftView()!!
        waitFor("the new-user gift in the input") { gift.isShown && "x2" in shownTexts(gift) }
    }

    /** In a family's room, a member's request to join the family shows its card; Agree answers it. */
    @Test
    fun showsAJoinRequestInAFamilyRoom() {
        val screen = enter(roomType = 30001)
        run.socket.push("7", "FAMILY_MEMBER_MANAGE", """{"msgType":"FAMILY_MEMBER_MANAGE","apply_type":"join","unique_id":"req-5",
            "room":{"id":77},"member":{"id":"12","nickname":"Mia Chen"}}""")
        val card = { screen.mBinding!!.enterContainer.findViewById<View>(R.id.agreeButton) }
        waitFor("the join request's card") { card()?.isShown == true && "Mia Chen wants to join the family" in shownTexts(screen.mBinding!!.enterContainer) }
        run.screenshot("room-banner-join-family")
        run.tap(card())
        val answer = run.awaitRequest("family/answer_join")
        assertTrue(answer.toString(), "unique_id=req-5" in answer.body && "room_id=77" in answer.body && "type=3" in answer.body)
    }

    /**
     * A ring without its data and a packet rain's notice come at once on the room's socket: the container takes the
     * second after its 6 s while the ring (30 s) still shows, and the two stand one under the other, in the window.
     */
    @Test
    fun stacksTheBannersThatShowAtOnce() {
        val screen = enter()
        val banners = screen.mBinding!!.enterContainer.findViewById<ViewGroup>(R.id.container)
        run.socket.pushToRoom("77", "SEND_RING_WORLD_MSG", """{"msgType":"SEND_RING_WORLD_MSG"}""")
        run.socket.pushToRoom("77", "RED_PACKET_RAIN_BOSS", """{"msgType":"RED_PACKET_RAIN_BOSS","family_name":"Moon",
            "gold_num":500,"red_packet_data":{"room_id":88}}""")
        run.waitFor("both banners", 20) { banners.childCount == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        run.screenshot("room-banners-stacked")
        val (ring, rain) = listOf(banners.getChildAt(0), banners.getChildAt(1)).map { v -> IntArray(2).also { v.getLocationInWindow(it) }[1].let { it to it + v.height } }
        assertTrue("ring $ring, rain $rain", ring.second <= rain.first && rain.second <= run.activity.window.decorView.height)
        assertTrue(shownTexts(banners).toString(), "Family Moon is sending a red packet rain worth 500 coins!" in shownTexts(banners))
    }

    /** The owner of a three-seat room, idle past the server's limit (here 0 s), is asked; the dialog's Cancel keeps the room. */
    @Test
    fun cancelKeepsAnIdleOwnersRoom() {
        enter { c -> when {
            c.path.endsWith("join_room") -> """{"code":0,"error":"","data":{"id":"77","room_type":20001,"mode":27,"ext":{"leader":{"id":"7","nickname":"user7"}},
                "member_list":[{"id":"7","nickname":"user7","mic_num":1,"mic_state":1,"role":20}],"mic_areas":[{"mic_num":1,"uid":"7","state":1},{"mic_num":2,"state":0},{"mic_num":3,"state":0}]}}"""
            c.path.endsWith("config/static") || c.path.endsWith("getcfg") -> """{"code":0,"error":"","data":{"tt_ab_switch":{"ab_mic_red_packet":{"host_active_time":0}}}}"""
            else -> null
        } }
        val dialog = { run.activity.supportFragmentManager.fragments.filterIsInstance<UiKitCommonDialogFragment>().singleOrNull { it.dialog?.isShowing == true } }
        run.waitFor("the idle dialog") { dialog() != null }
        val window = dialog()!!.dialog!!.window!!.decorView
        run.screenshot("room-idle-dialog", window)
        run.tap(ArrayList<View>().also { window.findViewsWithText(it, "Cancel", View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == "Cancel" })
        run.waitFor("the dialog to close") { dialog() == null }
        assertTrue(run.requests.toString(), run.requests.none { it.path.endsWith("close_room") })
    }
}
