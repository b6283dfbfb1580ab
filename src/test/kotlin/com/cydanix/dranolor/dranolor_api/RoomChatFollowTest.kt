package com.cydanix.dranolor.dranolor_api

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.client.NetworkManager
import app.config2.ConfigManager
import app.router2.Router
import com.alrivio.core.common.data.live.LiveParamsBean
import com.cydanix.DangerousFuncChecker
import com.cydanix.R
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMessageView
import format.DataFormat
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import testing.AppRun
import java.time.Duration

/** The room's chat: its prompt's Follow button follows the room's owner, and its new lines show while banners show. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class RoomChatFollowTest {
    @get:Rule val run = AppRun()

    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /** The shown text view under this view that holds [text]. */
    private fun View.line(text: String): TextView? = when {
        !isShown -> null
        this is TextView -> takeIf { text in this.text }
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).line(text) }
        else -> null
    }

    /** As run.waitFor, with the main looper's clock let run, so that the app's delayed work comes. */
    private fun waitFor(what: String, done: () -> Boolean) =
        run.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /** Starts the app logged in as 7 and enters room 77 (owned by 9; room [mode], [seats] seats), whose chat history is [history]; returns the chat. */
    private fun enter(history: String, mode: Int = 20, seats: Int = 6): PublicLiveMessageView {
        run.answer = { c ->
            when {
                c.path.endsWith("join_room") -> """{"code":0,"error":"","data":{"id":"77","room_type":20001,"mode":$mode,
                    "title_theme":"Sunday party","ext":{"leader":{"id":"9","nickname":"owner9"}},
                    "member_list":[{"id":"9","nickname":"owner9","mic_num":1,"mic_state":1,"role":20},{"id":"7","nickname":"user7"}],
                    "mic_areas":[{"mic_num":1,"uid":"9","state":1}${(2..seats).joinToString("") { ",{\"mic_num\":$it,\"state\":0}" }}]}}"""
                c.path.endsWith("pull_room_msgs") -> """{"code":0,"error":"","data":{"msg_list":[$history]}}"""
                c.path.endsWith("relations/follow") -> """{"code":0,"error":"","data":1}"""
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
        return (run.current() as PublicLiveFragment).mBinding!!.messageView
    }

    @Test
    fun followsTheOwnerFromTheChat() {
        // The room's chat holds the server's prompt to follow the owner, whom the user does not follow yet.
        val chat = enter("""{"meta_type":"attention","attentionMember":{"id":"9","nickname":"owner9","follow_type":0},"room_id":77}""")
        val follow = { chat.find(RecyclerView::class.java)?.findViewById<View>(ViewIds2.tv_attention) }
        // The row shows once the chat list's fade-in has ended.
        waitFor("the follow prompt in the chat") { follow()?.isShown == true && (follow()!!.parent as View).alpha == 1f }
        run.screenshot("room-chat-follow")
        run.tap(follow()!!)
        val sent = run.awaitRequest("members/v6/relations/follow")
        assertTrue(sent.toString(), "\"target_id\":\"9\"" in sent.body && "\"room_id\":77" in sent.body)
        run.waitFor("the follow button gone") { follow()?.isShown != true }
    }

    /**
     * Banners (a ring and a packet rain's notice) come on the room's socket over a room whose chat is full: a chat line that
     * comes while they show is shown in the chat list's visible part.
     */
    @Test
    fun showsANewChatLineWhileBannersShow() {
        val lines = (1..12).joinToString(",") { """{"meta_type":"text","meta":{"content":"chat line $it"},"member":{"id":"9","nickname":"owner9"},"room_id":77}""" }
        val chat = enter(lines)
        val list = chat.find(RecyclerView::class.java)!!
        waitFor("the chat's last line") { list.line("chat line 12") != null }
        run.waitFor("the room's socket channel") { "7" in run.socket.roomMembers("77") }
        run.socket.pushToRoom("77", "SEND_RING_WORLD_MSG", """{"msgType":"SEND_RING_WORLD_MSG","guanxuan_data":{"room_id":77,"member":{"id":"8","nickname":"Lia"},
            "target":{"id":"9","nickname":"owner9"},"gift":{"id":6,"name":"Ring"}}}""")
        run.socket.pushToRoom("77", "RED_PACKET_RAIN_BOSS", """{"msgType":"RED_PACKET_RAIN_BOSS","family_name":"Moon","gold_num":500,"red_packet_data":{"room_id":88}}""")
        val banners = (run.current() as PublicLiveFragment).mBinding!!.enterContainer.findViewById<ViewGroup>(R.id.container)
        run.waitFor("both banners", 20) { banners.childCount == 2 }
        run.socket.pushToRoom("77", "ROOM_CHAT_MSG", """{"msgType":"ROOM_CHAT_MSG","chatMsg":{"meta_type":"text",
            "meta":{"content":"hi from Lia"},"member":{"id":"8","nickname":"Lia"},"room_id":77}}""")
        waitFor("the new line in the chat's visible part, under both banners") {
            val shown = Rect().also { list.getGlobalVisibleRect(it) }
            val words = Rect()
            banners.childCount == 2 && list.line("hi from Lia")?.let { it.getGlobalVisibleRect(words) && words.height() >= it.lineHeight } == true && shown.contains(words)
        }
        run.screenshot("room-chat-new-line-under-banners")
    }

    /**
     * §2: in a 20-seat room (mode 30) the chat has less than its 240dp: a ring, a golden pig and a member's entry banner
     * come and go; the chat's newest line stays in its visible part all along, and a line that comes while they show is in view.
     */
    @Test
    fun keepsTheNewestLineInViewAsBannersComeAndGoInATwentySeatRoom() {
        val lines = (1..12).joinToString(",") { """{"meta_type":"text","meta":{"content":"chat line $it"},"member":{"id":"9","nickname":"owner9"},"room_id":77}""" }
        val list = enter(lines, mode = 30, seats = 20).find(RecyclerView::class.java)!!
        val inView = { text: String ->
            val shown = Rect().also { list.getGlobalVisibleRect(it) }
            val words = Rect()
            list.line(text)?.let { it.getGlobalVisibleRect(words) && words.height() >= it.lineHeight } == true && shown.contains(words)
        }
        waitFor("the chat's last line in view") { inView("chat line 12") }
        run.waitFor("the room's socket channel") { "7" in run.socket.roomMembers("77") }
        run.socket.pushToRoom("77", "SEND_RING_WORLD_MSG", """{"msgType":"SEND_RING_WORLD_MSG","guanxuan_data":{"room_id":77,"member":{"id":"8","nickname":"Lia"},
            "target":{"id":"9","nickname":"owner9"},"gift":{"id":6,"name":"Ring"}}}""")
        run.socket.pushToRoom("77", "SMASHING_GOLDEN_PIG", """{"msgType":"SMASHING_GOLDEN_PIG","golden_pig_wrap":{"room_id":77,
            "member":{"id":"8","nickname":"Lia"},"golden_pig":{"level":3}}}""")
        run.socket.pushToRoom("77", "ENTER_ROOM_EFFECT", """{"msgType":"ENTER_ROOM_EFFECT","member":{"id":"8","nickname":"Lia","wealth_info":{"wealth_class":1,"wealth_lv":3}}}""")
        val banners = (run.current() as PublicLiveFragment).mBinding!!.enterContainer.findViewById<ViewGroup>(R.id.container)
        run.waitFor("three banners", 30) { banners.childCount == 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("chat line 12 under three banners, list ${list.height} px", inView("chat line 12"))
        run.socket.pushToRoom("77", "ROOM_CHAT_MSG", """{"msgType":"ROOM_CHAT_MSG","chatMsg":{"meta_type":"text",
            "meta":{"content":"hi from Lia"},"member":{"id":"8","nickname":"Lia"},"room_id":77}}""")
        waitFor("the new line in view under three banners") { banners.childCount == 3 && inView("hi from Lia") }
        run.screenshot("room20-chat-under-banners")
        // The banners' animations run only as frames are drawn, and the test's window draws none: 40 s, a frame each second.
        val window = run.activity.window.decorView
        val frame = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(window, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis())
            window.draw(frame)
        }
        run.waitFor("the banners gone") { banners.childCount == 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("the new line after the banners, list ${list.height} px", inView("hi from Lia"))
    }
}
