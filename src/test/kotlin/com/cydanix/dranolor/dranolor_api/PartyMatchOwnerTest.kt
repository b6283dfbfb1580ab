package com.cydanix.dranolor.dranolor_api

import android.graphics.Rect
import android.os.Looper
import android.view.View
import app.client.NetworkManager
import app.config2.ConfigManager
import app.router2.Router
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.rtc.RtcService
import com.cydanix.DangerousFuncChecker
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

/**
 * C2, C7: the signed-in member (7) joins their party match room (501) on the owner's seat: the voice engine has the
 * member's id, and the owner's name stands centred under the owner's avatar, beside the worded Next step.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class PartyMatchOwnerTest {
    @get:Rule val run = AppRun()

    /** As run.waitFor, with the main looper's clock let run, so that the app's delayed work comes. */
    private fun waitFor(what: String, done: () -> Boolean) =
        run.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun centreX(v: View) = Rect().also { v.getGlobalVisibleRect(it) }.exactCenterX()

    @Test
    fun theOwnerJoinsAsThemselvesNamedUnderTheirAvatar() {
        run.answer = { c -> when {
            c.path.endsWith("join_room") -> """{"code":0,"error":"","data":{"id":"77","room_type":20001,"mode":501,"title_theme":"Match",
                "ext":{"leader":{"id":"7","nickname":"Ann"}},"member_list":[{"id":"7","nickname":"Ann","mic_num":1,"mic_state":1,"role":20}],
                "mic_areas":[{"mic_num":1,"uid":"7","state":1},{"mic_num":2,"state":0},{"mic_num":3,"state":0}]}}"""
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
        val three = { (run.current() as PublicLiveFragment).mPublicLiveThreeMicContainer!!.mBinding!! }
        waitFor("the owner's Next step") {
            three().imageFirst.isShown && three().imageFirst.layout != null && three().textThird.text.toString() == "Ann" }
        assertEquals("7", RtcService.getSharedInstance()!!.uid)
        run.screenshot("room-party-match-owner-name")
        assertEquals(centreX(three().micAvatarThird), centreX(three().textThird), 1f)
        val next = three().imageFirst
        val shown = Rect().also { next.getGlobalVisibleRect(it) }
        assertTrue("$shown", next.text.toString() == "Next step" && shown.width() == next.width && shown.height() == next.height)
    }
}
