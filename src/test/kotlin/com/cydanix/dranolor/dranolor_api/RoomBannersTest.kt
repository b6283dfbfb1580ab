package com.cydanix.dranolor.dranolor_api

import android.graphics.Bitmap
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
import app.dranolor.state.DranoLorState
import app.router2.Router
import androidx.core.graphics.ColorUtils
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.uikit.component.UiKitCommonDialogFragment
import com.cydanix.DangerousFuncChecker
import com.cydanix.R
import com.cydanix.dranolor.dranolor_api.dialog.DranoLorRoomCommonDialog
import com.cydanix.dranolor.dranolor_api.dialog.goldpig.PublicLiveHitGoldPigAudienceDialog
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
import java.io.File
import java.time.Duration

/** The room's broadcast banners (entries, blind boxes, rings...) and its owner's idle dialog, over the room that a user entered from the Rooms tab's route /friend/live. */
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

    /** The text views that show under [v]. */
    private fun shownTextViews(v: View): List<TextView> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { shownTextViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts that show under [v]. */
    private fun shownTexts(v: View): List<String> = shownTextViews(v).map { it.text.toString() }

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

    /**
     * The room's last new-user gift, sent while its time runs: the server has no more to give, so its entry leaves the
     * input bar and stays gone the seconds after.
     */
    @Test
    fun aSentNewUserGiftLeavesTheInput() {
        val end = app.date.TimeUtils.nowMillis() / 1000 + 600
        val screen = enter { c -> when {
            !c.path.endsWith("get_new_hand_gift_info") -> null
            "from_room=true" in c.query -> """{"code":0,"error":"","data":{"gift_info":{"id":101,"name":"Rose","gift_count":1},
                "end_timestamp":$end,"total":600}}"""
            else -> """{"code":0,"error":"","data":null}"""
        } }
        val gift = screen.mBinding!!.inputView.getNewUserSendGiftView()!!
        waitFor("the new-user gift in the input") { gift.isShown && "x1" in shownTexts(gift) }
        run.tap(gift)
        run.waitFor("the gift sent and asked after") { run.requests.any { it.path.endsWith("get_new_hand_gift_info") && "from_room=false" in it.query } }
        val until = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertTrue(run.requests.toString(), run.requests.any { it.path.endsWith("send_gifts") } && !gift.isShown)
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

    /**
     * A member's entry on its band and one on a playing mount (no band), a magic cat's prize and a ring come over a
     * room with chat lines: each banner's words lie clear of the chat's words, and each of their colours stands 4.5:1
     * from what is drawn under them.
     */
    @Test
    fun bannerWordsReadClearOfTheChat() {
        File(run.application.filesDir, "svga_res/mount_float_gift_id_5.mp4").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)) }
        val lines = (1..4).joinToString(",") { """{"meta_type":"text","meta":{"content":"chat line $it"},"member":{"id":"9","nickname":"owner9"},"room_id":77}""" }
        val screen = enter { c -> if (c.path.endsWith("pull_room_msgs")) """{"code":0,"error":"","data":{"msg_list":[$lines]}}""" else null }
        waitFor("the chat lines") { "chat line 4" in shownTexts(screen.mBinding!!.messageView) }
        run.socket.pushToRoom("77", "ENTER_ROOM_EFFECT", """{"msgType":"ENTER_ROOM_EFFECT","member":{"id":"8","nickname":"Lia","wealth_info":{"wealth_class":1,"wealth_lv":3}}}""")
        run.socket.pushToRoom("77", "ENTER_ROOM_EFFECT", """{"msgType":"ENTER_ROOM_EFFECT","member":{"id":"8","nickname":"Lia","wealth_info":{"wealth_class":1,"wealth_lv":3}},"has_mount":true,"mount_data":{"id":5}}""")
        run.socket.pushToRoom("77", "MAGIC_CAT_LOTTERY_BROADCAST", """{"msgType":"MAGIC_CAT_LOTTERY_BROADCAST","member":{"id":"8","nickname":"Lia"},"gift_price":300,"gift_name":"Crown"}""")
        run.socket.pushToRoom("77", "SEND_RING_WORLD_MSG", """{"msgType":"SEND_RING_WORLD_MSG","guanxuan_data":{"room_id":77,"member":{"id":"8","nickname":"Lia"},
            "target":{"id":"9","nickname":"owner9"},"gift":{"id":6,"name":"Ring"}}}""")
        val banners = screen.mBinding!!.enterContainer
        for ((name, id) in listOf("entry-band" to R.id.tvNickname, "entry-mount" to R.id.tvNickname, "magic-cat" to R.id.tvMessage, "ring" to R.id.subtitle_text)) {
            // The newest banner: one that a screenshot drew keeps showing here (its animation ends on no later frame).
            val newest = { banners.findViewById<ViewGroup>(R.id.container).let { it.getChildAt(it.childCount - 1) } }
            val words = { newest()?.findViewById<TextView>(id)?.takeIf { it.isShown && "Lia" in it.text } }
            val mount = { newest()!!.let { b -> b.findViewById<View>(R.id.gtvMount).let { it.isShown && b.findViewById<View>(R.id.contentLayout).left > it.left } } }
            waitFor("the $name banner") { words() != null && (id != R.id.tvNickname || mount() == (name == "entry-mount")) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val shot = BitmapFactory.decodeFile(run.screenshot("room-banner-$name").path)
            val box = Rect().also { words()!!.getGlobalVisibleRect(it) }
            val chat = shownTextViews(screen.mBinding!!.messageView).filter { it.text.isNotBlank() }.map { Rect().also { r -> it.getGlobalVisibleRect(r) } }
            assertTrue("$name $box, chat $chat", chat.none { Rect.intersects(it, box) })
            assertReads(name, words()!!, shot)
        }
    }

    /**
     * Lia's wins from a normal, a lucky, a CP and a friend blind box (the configuration names the last three) on the
     * room's socket show their banners, each on its own band; the words, her name's colour among them, and the normal
     * box's Try read 4.5:1 on what is drawn under them.
     */
    @Test
    fun winnersNameReadsOnEachBlindBoxBand() {
        val screen = enter { c -> if (c.path.endsWith("config/static") || c.path.endsWith("getcfg")) """{"code":0,"error":"","data":{
            "lucky_blind_box_base_config":{"name":"Lucky box"},"cp_blind_box_base_config":{"name":"CP box"},"friend_blind_box_base_config":{"name":"Friend box"}}}""" else null }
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
            listOfNotNull(words(), banner.findViewById<TextView>(R.id.btnTry).takeIf { it.isShown }).map { assertReads(name, it, shot) }.first()
        }
        assertEquals("bands ${bands.map { "%08X".format(it) }}", 4, bands.distinct().size)
    }

    /**
     * In a 20-seat room (mode 30) a golden pig's and a ring's banners show at once: their words and the pig's Go lie
     * clear of the entrance column at the end side, and a tap on Go opens the pig's watchers' dialog; its close tells the
     * server the user left the pig (action 4).
     */
    @Test
    fun bannersLieClearOfTheEntranceColumnInA20SeatRoom() {
        val seats = (2..20).joinToString("") { """,{"mic_num":$it,"state":0}""" }
        val screen = enter { c -> if (c.path.endsWith("join_room")) """{"code":0,"error":"","data":{"id":"77","room_type":20001,"mode":30,
            "ext":{"leader":{"id":"9","nickname":"owner9"}},"member_list":[{"id":"9","nickname":"owner9","mic_num":1,"mic_state":1,"role":20},
            {"id":"7","nickname":"user7"}],"mic_areas":[{"mic_num":1,"uid":"9","state":1}$seats]}}""" else null }
        val deadline = System.currentTimeMillis() / 1000 + 600
        run.socket.pushToRoom("77", "SMASHING_GOLDEN_PIG", """{"msgType":"SMASHING_GOLDEN_PIG","golden_pig_wrap":{"room_id":77,
            "member":{"id":"8","nickname":"Lia"},"watchers":[{"id":"9","nickname":"owner9"},{"id":"7","nickname":"user7"}],"HasNext":true,
            "golden_pig":{"unique_id":"pig-3","level":3,"piglet":120,"next_min_value":200,"next_max_value":500,"deadline_timestamp":$deadline}}}""")
        run.socket.pushToRoom("77", "SEND_RING_WORLD_MSG", """{"msgType":"SEND_RING_WORLD_MSG","guanxuan_data":{"room_id":77,"member":{"id":"8","nickname":"Lia"},
            "target":{"id":"9","nickname":"owner9"},"gift":{"id":6,"name":"Ring"}}}""")
        val banners = screen.mBinding!!.enterContainer.findViewById<ViewGroup>(R.id.container)
        run.waitFor("both banners", 20) { banners.childCount == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        run.screenshot("room-20-seats-banners")
        val rect = { v: View -> Rect().also { v.getGlobalVisibleRect(it) } }
        val column = screen.mBinding!!.entranceBinding.root as ViewGroup
        val entries = (0 until column.childCount).map { column.getChildAt(it) }.filter { it.isShown }.map(rect)
        val go = banners.getChildAt(0).findViewById<View>(R.id.b)
        val words = shownTextViews(banners).filter { it.text.isNotBlank() } + go
        assertTrue("${words.size} words", words.size >= 4)
        words.forEach { v -> assertTrue("${v.javaClass.simpleName} ${rect(v)}, column $entries", entries.none { Rect.intersects(it, rect(v)) }) }
        run.tap(go)
        val pig = { screen.childFragmentManager.findFragmentByTag("PublicLiveHitGoldPigAudienceDialog") as? PublicLiveHitGoldPigAudienceDialog }
        waitFor("the pig's dialog") { pig()?.dialog?.isShowing == true }
        val window = pig()!!.dialog!!.window!!.decorView
        run.screenshot("room-gold-pig-dialog", window)
        assertEquals(listOf("Audience (2)", "Lv.3", "200-500", "Piglets:  120", "Close"), shownTexts(window).map { it.replace("<img>", "") })
        val close = window.findViewById<View>(R.id.ivClose)
        val shown = rect(close)
        assertTrue("close $shown in ${window.width}x${window.height}", shownTexts(close.parent as View) == listOf("Close") &&
            shown.width() == close.width && shown.height() == close.height && Rect(0, 0, window.width, window.height).contains(shown))
        run.tap(close)
        val left = run.awaitRequest("smashing_golden_pig")
        assertTrue(left.toString(), "unique_id=pig-3" in left.body && "action=4" in left.body)
    }

    /**
     * Go on the banner of a pig smashed in another room (88) leaves this room (77) as the room list does, one quit_room
     * before 88's join (77's poll and socket channel end with it), and enters 88, where the pig's watchers' dialog opens once.
     */
    @Test
    fun goOnAnotherRoomsPigEntersThatRoomWithItsDialog() {
        enter { c -> if (c.path.endsWith("join_room") && "88" in c.body) """{"code":0,"error":"","data":{"id":"88","room_type":20001,"mode":20,
            "ext":{"leader":{"id":"8","nickname":"Lia"}},"member_list":[{"id":"8","nickname":"Lia","mic_num":1,"mic_state":1,"role":20},
            {"id":"7","nickname":"user7"}],"mic_areas":[{"mic_num":1,"uid":"8","state":1}]}}""" else null }
        run.socket.pushToRoom("77", "SMASHING_GOLDEN_PIG", """{"msgType":"SMASHING_GOLDEN_PIG","golden_pig_wrap":{"room_id":88,
            "member":{"id":"8","nickname":"Lia"},"golden_pig":{"unique_id":"pig-9","level":2,"deadline_timestamp":${System.currentTimeMillis() / 1000 + 600}}}}""")
        val go = { (run.current() as PublicLiveFragment).mBinding!!.enterContainer.findViewById<View>(R.id.b) }
        waitFor("the pig's Go") { go()?.isShown == true }
        run.tap(go())
        val room = { run.current() as? PublicLiveFragment }
        val dialogs = { room()!!.childFragmentManager.fragments.filterIsInstance<PublicLiveHitGoldPigAudienceDialog>() }
        waitFor("room 88's pig dialog") { room()?.roomId == "88" && dialogs().singleOrNull()?.dialog?.isShowing == true }
        // An open room asks join_room again every 4 s: 88's second comes, and 77's no more after its quit.
        val rooms = { run.requests.filter { it.path.endsWith("join_room") || it.path.endsWith("quit_room") }
            .map { it.path.substringAfterLast('/') + " " + Regex("room_id\\W+(\\d+)").find(it.query + it.body)?.groupValues?.get(1) } }
        waitFor("room 88's poll and socket channel") { rooms().count { it == "join_room 88" } == 2 && "7" in run.socket.roomMembers("88") }
        assertEquals(listOf("join_room 77", "quit_room 77", "join_room 88", "join_room 88"), rooms())
        assertTrue(run.socket.events().toString(), "7" !in run.socket.roomMembers("77") && dialogs().size == 1)
    }

    /**
     * A member seated in room 77 who taps Go on room 88's pig is asked first, as from the room list; Refuse keeps the
     * seat and the room: no quit_room, no join for 88, and 77's poll goes on.
     */
    @Test
    fun goOnAnotherRoomsPigAsksASeatedMemberFirst() {
        val to88 = { c: AppRun.Call -> Regex("room_id\\W+88\\b").containsMatchIn(c.query + c.body) }
        val screen = enter { c -> if (c.path.endsWith("join_room") && !to88(c)) """{"code":0,"error":"","data":{"id":"77","room_type":20001,"mode":20,
            "ext":{"leader":{"id":"9","nickname":"owner9"}},"member_list":[{"id":"9","nickname":"owner9","mic_num":1,"mic_state":1,"role":20},
            {"id":"7","nickname":"user7","mic_num":2,"mic_state":1}],"mic_areas":[{"mic_num":1,"uid":"9","state":1},{"mic_num":2,"uid":"7","state":1}]}}""" else null }
        run.socket.pushToRoom("77", "SMASHING_GOLDEN_PIG", """{"msgType":"SMASHING_GOLDEN_PIG","golden_pig_wrap":{"room_id":88,
            "member":{"id":"8","nickname":"Lia"},"golden_pig":{"unique_id":"pig-9","level":2,"deadline_timestamp":${System.currentTimeMillis() / 1000 + 600}}}}""")
        val go = { screen.mBinding!!.enterContainer.findViewById<View>(R.id.b) }
        waitFor("the pig's Go") { go()?.isShown == true }
        run.tap(go())
        val question = { run.activity.supportFragmentManager.fragments.filterIsInstance<DranoLorRoomCommonDialog>().singleOrNull { it.dialog?.isShowing == true } }
        waitFor("the question") { question() != null }
        val window = question()!!.dialog!!.window!!.decorView
        run.screenshot("room-gold-pig-seated-question", window)
        assertTrue(shownTexts(window).toString(), shownTexts(window).containsAll(listOf("You are invited to join a room. Leave this room and join?", "Refuse", "Accept")))
        run.tap(shownTextViews(window).first { it.text == "Refuse" })
        val polls = run.requests.count { it.path.endsWith("join_room") }
        waitFor("77's next poll") { question() == null && run.requests.count { it.path.endsWith("join_room") } > polls }
        assertTrue(run.requests.toString(), run.requests.none { it.path.endsWith("quit_room") || it.path.endsWith("join_room") && to88(it) } && run.current() === screen &&
            screen.roomId == "77" && DranoLorState.currentRoom?.getMemberById("7")?.isInMic() == true)
    }

    /** Asserts that each colour of [words] (its own and its spans') stands 4.5:1 from the colour most drawn under it in [shot]; returns that colour. */
    private fun assertReads(name: String, words: TextView, shot: Bitmap): Int {
        val box = Rect().also { words.getGlobalVisibleRect(it) }
        val under = (box.left until box.right).flatMap { x -> (box.top until box.bottom).map { y -> shot.getPixel(x, y) } }.groupingBy { it }.eachCount().maxBy { it.value }.key
        val text = words.text
        val inks = listOf(words.currentTextColor) + (text as? Spanned)?.getSpans(0, text.length, CharacterStyle::class.java).orEmpty()
            .map { span -> TextPaint().apply { color = words.currentTextColor; span.updateDrawState(this) }.color }
        inks.forEach { ink -> assertTrue("$name: %08X on %08X".format(ink, under), ColorUtils.calculateContrast(ink, under) >= 4.5) }
        return under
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
