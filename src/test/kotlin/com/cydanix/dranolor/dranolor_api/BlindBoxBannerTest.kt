package com.cydanix.dranolor.dranolor_api

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Looper
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.client.NetworkManager
import app.config2.ConfigManager
import app.router2.Router
import androidx.core.graphics.ColorUtils
import com.alrivio.core.common.data.live.LiveParamsBean
import com.cydanix.DangerousFuncChecker
import com.cydanix.R
import com.cydanix.dranolor.dranolor_api.view.PublicLiveBlindBoxEnterView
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

/** The blind box banners over the room that a user entered from the Rooms tab's route /friend/live. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class BlindBoxBannerTest {
    @get:Rule val run = AppRun()

    /** Starts the app logged in as 7 (its configuration names the lucky, CP and friend boxes) and enters room 77, owned by 9. */
    private fun enter(): PublicLiveFragment {
        run.answer = { c -> when {
            c.path.endsWith("join_room") -> """{"code":0,"error":"","data":{"id":"77","room_type":20001,"mode":20,"title_theme":"Sunday party",
                "ext":{"leader":{"id":"9","nickname":"owner9"}},"member_list":[{"id":"9","nickname":"owner9","mic_num":1,"mic_state":1,"role":20},
                {"id":"7","nickname":"user7"}],"mic_areas":[{"mic_num":1,"uid":"9","state":1},{"mic_num":2,"state":0}]}}"""
            c.path.endsWith("auth/v6/check_auth") -> """{"code":0,"error":"","data":{"is_progress":false,"ads_disable":false}}"""
            c.path.endsWith("config/static") || c.path.endsWith("getcfg") -> """{"code":0,"error":"","data":{"lucky_blind_box_base_config":{"name":"Lucky box"},
                "cp_blind_box_base_config":{"name":"CP box"},"friend_blind_box_base_config":{"name":"Friend box"}}}"""
            else -> null
        } }
        run.start()
        NetworkManager.reset()
        ConfigManager.refreshPrefs()
        run.waitFor("the app configuration") { ConfigManager.getModuleConfig().get()?.friend_blind_box_base_config != null }
        waitFor("the review check after login") { DangerousFuncChecker.getCurrentConfig() != null }
        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply { room_id = 77; come_from = "room_list" }, DataFormat.JSON).build()
        run.waitFor("the room screen") { (run.current() as? PublicLiveFragment)?.view != null }
        run.waitFor("the room's socket channel") { "7" in run.socket.roomMembers("77") }
        return run.current() as PublicLiveFragment
    }

    /** As run.waitFor, with the main looper's clock let run (the banners slide in on it). */
    private fun waitFor(what: String, done: () -> Boolean) =
        run.waitFor(what, 20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /** The text views that show under [v]. */
    private fun shownTextViews(v: View): List<TextView> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { shownTextViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lia's wins from a normal, a lucky, a CP and a friend blind box on the room's socket show their banners, each on
     * its own band; the words, her name's colour among them, and the normal box's Try stand 4.5:1 from what is drawn under them.
     */
    @Test
    fun winnersNameReadsOnEachBlindBoxBand() {
        val screen = enter()
        val boxes = listOf("Star box", "Lucky box", "CP box", "Friend box")
        boxes.forEach { box -> run.socket.pushToRoom("77", "BLIND_BOX_GIFT_BROADCAST",
            """{"msgType":"BLIND_BOX_GIFT_BROADCAST","member":{"id":"8","nickname":"Lia"},"blind_box_name":"$box","reward_name":"Crown"}""") }
        val bands = boxes.map { box ->
            val words = { shownTextViews(screen.mBinding!!.enterContainer).firstOrNull { "Lia opened $box and got Crown" in it.text } }
            waitFor("the $box banner") { words() != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val name = "room-blind-box-" + box.substringBefore(' ').lowercase()
            val shot = BitmapFactory.decodeFile(run.screenshot(name).path)
            val banner = generateSequence(words()!!.parent as View) { it.parent as? View }.first { it is PublicLiveBlindBoxEnterView }
            val read = listOfNotNull(words(), banner.findViewById<TextView>(R.id.btnTry).takeIf { it.isShown })
            read.map { tv ->
                val r = Rect().also { tv.getGlobalVisibleRect(it) }
                val under = (r.left until r.right).flatMap { x -> (r.top until r.bottom).map { y -> shot.getPixel(x, y) } }.groupingBy { it }.eachCount().maxBy { it.value }.key
                val text = tv.text
                val inks = listOf(tv.currentTextColor) + (text as? Spanned)?.getSpans(0, text.length, CharacterStyle::class.java).orEmpty()
                    .map { span -> TextPaint().apply { color = tv.currentTextColor; span.updateDrawState(this) }.color }
                inks.forEach { ink -> assertTrue("$name: %08X on %08X".format(ink, under), ColorUtils.calculateContrast(ink, under) >= 4.5) }
                under
            }.first()
        }
        assertEquals("bands ${bands.map { "%08X".format(it) }}", 4, bands.distinct().size)
    }
}
