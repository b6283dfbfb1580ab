package com.cydanix.dranolor.dranolor_api

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import com.cydanix.member.icard.fragment.ICreateAlteNiaFragment
import com.velneto.core.uikit.picker.PickerDelegateFragment
import media.FileItem
import java.io.File
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.client.NetworkManager
import app.config2.ConfigManager
import app.router2.Router
import com.cydanix.DangerousFuncChecker
import com.alrivio.business.gift.view.panel.adapter.GiftMembersAdapter
import com.cydanix.R
import com.cydanix.member.setting.fragment.MemberSettingFragment
import app.welvalio.WelvaLioHost
import androidx.fragment.app.DialogFragment
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cydanix.dranolor.dranolor_api.dialog.DranoLorRoomCommonDialog
import com.cydanix.dranolor.dranolor_api.dialog.EditRoomNameDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveKickoutWithReasonDialog
import com.cydanix.dranolor.dranolor_api.dialog.RoomBlacklistVisitorDialog
import com.cydanix.dranolor.dranolor_api.gpk.dialog.GPKChooseTeamDialog
import com.cydanix.dranolor.dranolor_api.pk.dialog.PKFamilyGamePublicLivePacketRainRewardRankDialog
import com.velneto.dialog.RoomBossOpenDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveInputDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveMemberDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveNewStarTaskDialog
import com.cydanix.dranolor.dranolor_api.dialog.PartyMatchFindGuestDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveNoticeDetailDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveSetPasswordDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveTopMenuDialogV2
import com.cydanix.dranolor.dranolor_api.roomlevel.dlg.RoomLevelGuestDialog
import com.cydanix.dranolor.dranolor_api.roomlevel.dlg.RoomOnlineFollowersDialog
import com.cydanix.dranolor.dranolor_api.roomlevel.dlg.RoomOnlineListFragment
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.rtc.RtcService
import app.live.model.SeatRole
import com.cydanix.view.SwitchButton
import format.DataFormat
import app.date.TimeUtils
import app.locale2.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.graphics.Rect
import com.velneto.view.RoomBossEnterView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Rule
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.viewpager2.widget.ViewPager2
import com.cydanix.dranolor.dranolor_api.dialog.LeagueManagerListDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveFamilySettingDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveLeagueMemberManageDialog
import com.cydanix.dranolor.dranolor_api.dialog.RoomModeSelectDialog
import com.cydanix.dranolor.dranolor_api.pk.dialog.PKInviteDialog
import com.cydanix.dranolor.dranolor_api.service.LiveForegroundService
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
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

    /**
     * A six-seat party room (mode 20) owned by [owner] (role 20), with member 9 on seat 1 and 8 on
     * seat 3; [seated] puts the user (7) on seat 2, mic closed; [roomType] 30001 is a family's room; [mode] another
     * room mode with the same seats.
     */
    private fun room(seated: Boolean = false, owner: String = "9", roomType: Int = 20001, mode: Int = 20) = """{"code":0,"error":"","data":{"id":"77","room_type":$roomType,"mode":$mode,
        "title_theme":"Sunday party","channel_id":"ch77","access_token":"rtc-token-77","push_url":"rtmp://push.example/77","ext":{"leader":{"id":"$owner","nickname":"user$owner"}},
        "member_list":[{"id":"9","nickname":"owner9","mic_num":1,"mic_state":1,"role":${if (owner == "9") 20 else 0}},
            {"id":"8","nickname":"guest8","sex":1,"mic_num":3,"mic_state":1},
            {"id":"7","nickname":"user7","role":${if (owner == "7") 20 else 0}${if (seated) ",\"mic_num\":2,\"mic_state\":2" else ""}}],
        "mic_areas":[{"mic_num":1,"uid":"9","state":1},{"mic_num":2${if (seated) ",\"uid\":\"7\"" else ""},"state":0},
            {"mic_num":3,"uid":"8","state":1},{"mic_num":4,"state":0},{"mic_num":5,"state":0},{"mic_num":6,"state":0}]}}"""

    /** A free gift of the room's gift list. */
    private val gift = """{"id":101,"name":"Rose","price":0,"category":1,"icon_url":""}"""

    /** The room's chat history: one line from member 9. */
    private val history = """{"code":0,"error":"","data":{"msg_list":[{"meta_type":"text","meta":{"content":"welcome all"},
        "member":{"id":"9","nickname":"owner9"},"room_id":77}]}}"""

    /** Starts the app logged in and enters room 77 as the room list does; [answer] answers the room's own calls. */
    private fun enter(owner: String = "9", roomType: Int = 20001, mode: Int = 20, answer: (AppRun.Call) -> String? = { null }): PublicLiveFragment {
        run.answer = { c ->
            answer(c) ?: when {
                c.path.endsWith("join_room") -> room(owner = owner, roomType = roomType, mode = mode)
                c.path.endsWith("pull_room_msgs") -> history
                // A server whose app is out of review: the room's gift button shows.
                c.path.endsWith("auth/v6/check_auth") -> """{"code":0,"error":"","data":{"is_progress":false,"ads_disable":false}}"""
                // The room boss is switched on, as the server's configuration says.
                c.path.endsWith("config/static") || c.path.endsWith("getcfg") -> """{"code":0,"error":"","data":{"room_boss_cfg":{"switch":true}}}"""
                else -> null
            }
        }
        run.start()
        // The start fetched the app configuration from the app's own host, before the test's
        // server was set: it is fetched again here, as the app does after a host change.
        NetworkManager.reset()
        ConfigManager.refreshPrefs()
        run.waitFor("the app configuration") { ConfigManager.getModuleConfig().get() != null }
        waitFor("the review check after login") { DangerousFuncChecker.getCurrentConfig() != null }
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

    /** The first view with [id] under this one that shows (a pager keeps its other pages' views too). */
    private fun View.shown(id: Int): View? = when {
        this.id == id && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shown(id) }
        else -> null
    }

    private fun seat(screen: PublicLiveFragment, num: Int) = screen.mPublicLivePartySixMicContainer!!.getMicViewByMicNum(num)!!

    /** The mic's permission ask: home's own (notifications, once per install) may have been started before it. */
    private fun micAsk() = generateSequence { shadowOf(run.application).nextStartedActivity }
        .first { it.getStringArrayExtra("permissions")?.contains(Manifest.permission.POST_NOTIFICATIONS) != true }

    private fun seatName(screen: PublicLiveFragment, num: Int) = seat(screen, num).findViewById<TextView>(ViewIds2.tv_nickname)?.text?.toString()

    /**
     * C3: the seats show who sits on them; a tap on an empty seat asks for it, and once seated the mic button shows
     * and its tap asks for the microphone; a tap on one's own seat leaves it, and the mic button goes. The voice
     * engine is in the room's channel from the entry (no invite is answered), listening, speaking on the seat,
     * listening again after it, and out of the channel once the room is closed.
     */
    @Test
    fun takesAndLeavesASeat() {
        var seated = false
        val screen = enter { c -> if (c.path.endsWith("join_room")) room(seated) else null }
        waitFor("the owner on seat 1") { seatName(screen, 1) == "owner9" }
        val rtc = RtcService.getSharedInstance()!!
        val channel = { rtc.javaClass.getDeclaredField("channelId").apply { isAccessible = true }.get(rtc) }
        waitFor("the room's voice channel") { rtc.isJoinChannelInvoked && channel() == "ch77" }
        assertEquals(SeatRole.AUDIENCE, rtc.role)
        assertTrue(run.requests.toString(), run.requests.none { it.path.endsWith("invite_join_reply") })

        run.tap(seat(screen, 2).findViewById(ViewIds2.mic_avatar_view))
        val apply = run.awaitRequest("v6/room_intimate/mic_apply")
        assertTrue(apply.toString(), "room_id=77" in apply.body && "mic_num=2" in apply.body)
        seated = true
        waitFor("the user on seat 2") { seatName(screen, 2) == "user7" }
        val mic = { screen.mBinding!!.inputView.findViewById<View>(R.id.ivMic) }
        waitFor("the mic button") { mic().isShown && mic().width > 0 }
        assertEquals(SeatRole.MIC_SPEAKER, rtc.role)
        run.screenshot("room-seated")
        run.tap(mic())
        val ask = micAsk()
        assertTrue(ask.toString(), ask.getStringArrayExtra("permissions")!!.contains(Manifest.permission.RECORD_AUDIO))

        run.tap(seat(screen, 2).findViewById(ViewIds2.mic_avatar_view))
        val off = run.awaitRequest("v6/room_intimate/mic_off")
        assertTrue(off.toString(), "room_id=77" in off.body && "target_id=7" in off.body)
        seated = false
        waitFor("the mic button gone") { !mic().isShown }
        assertEquals(SeatRole.AUDIENCE, rtc.role)
        leave(screen)
        waitFor("out of the voice channel") { !rtc.isJoinChannelInvoked }
    }

    /** The dialog of [type] that the room screen shows, once it has its view. */
    private fun <T : DialogFragment> PublicLiveFragment.dialog(type: Class<T>): T? =
        childFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.view != null }?.let(type::cast)

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * C4: the room's chat shows its history; a line typed in the input dialog goes to send_msg and
     * shows once the server took it; a line the room's socket brings shows too. The dialog's Photo
     * opens the picker, and the photo handed back is uploaded and sent; once the room's socket brings it,
     * it shows in its bubble under the sender's name, at a size that can be seen, and a tap on it opens it whole.
     */
    @Test
    fun chatsInTheRoom() {
        val png = java.io.ByteArrayOutputStream().also {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val screen = enter { c -> when {
            c.path.endsWith("send_msg") -> """{"code":0,"error":"","data":{"meta_type":"text",
            "meta":{"content":"hello room"},"member":{"id":"7","nickname":"user7"},"room_id":77}}"""
            c.path.endsWith("normal/upload_image") -> """{"code":0,"data":[{"url":"https://cdn.example/chat.png"}]}"""
            else -> null
        } }
        val chat = screen.mBinding!!.messageView
        waitFor("the chat history") { texts(chat).any { "welcome all" in it } }

        run.tap(screen.mBinding!!.inputView.findViewById(R.id.tvInput))
        waitFor("the input dialog") { screen.dialog(PublicLiveInputDialog::class.java) != null }
        val input = screen.dialog(PublicLiveInputDialog::class.java)!!.requireView()
        input.find(EditText::class.java)!!.setText("hello room")
        run.screenshot("room-chat-input", screen.dialog(PublicLiveInputDialog::class.java)!!.requireDialog().window!!.decorView)
        run.tap(input.findViewById(R.id.sendButton))
        val sent = run.awaitRequest("v6/room_intimate/send_msg")
        assertTrue(sent.toString(), "\"content\":\"hello room\"" in sent.body && "\"room_id\":77" in sent.body && "\"meta_type\":\"text\"" in sent.body)
        waitFor("the input dialog closed") { screen.dialog(PublicLiveInputDialog::class.java) == null }
        waitFor("the sent line in the chat") { texts(chat).any { "hello room" in it } }

        run.waitFor("the room's socket channel") { "7" in run.socket.roomMembers("77") }
        run.socket.pushToRoom("77", "ROOM_CHAT_MSG", """{"msgType":"ROOM_CHAT_MSG","chatMsg":{"meta_type":"text",
            "meta":{"content":"hi from guest8"},"member":{"id":"8","nickname":"guest8"},"room_id":77}}""")
        waitFor("the socket's line in the chat") { texts(chat).any { "hi from guest8" in it } }
        run.screenshot("room-chat")

        Thread.sleep(1100) // the input's double-tap guard counts wall-clock time
        run.tap(screen.mBinding!!.inputView.findViewById(R.id.tvInput))
        waitFor("the input dialog again") { screen.dialog(PublicLiveInputDialog::class.java) != null }
        val dialog = screen.dialog(PublicLiveInputDialog::class.java)!!
        run.tap(dialog.requireView().findViewById(R.id.imageButton))
        val key = PickerDelegateFragment.KEY_PICKER_RESULT
        waitFor("the picker") { dialog.childFragmentManager.findFragmentByTag(key) != null }
        val photo = File(run.application.cacheDir, "chat.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        dialog.childFragmentManager.setFragmentResult(key, Bundle().apply { putParcelableArrayList(key, arrayListOf(FileItem().apply { path = photo.path; type = "image/png" })) })
        waitFor("the photo sent") { run.requests.any { it.path.endsWith("send_msg") && "\"meta_type\":\"image\"" in it.body && "https://cdn.example/chat.png" in it.body } }
        waitFor("the input dialog closed again") { screen.dialog(PublicLiveInputDialog::class.java) == null }
        // The room's socket brings the photo message to the room (its link here the picture itself, as no host serves one).
        run.socket.pushToRoom("77", "ROOM_CHAT_MSG", """{"msgType":"ROOM_CHAT_MSG","chatMsg":{"meta_type":"image",
            "meta":{"url":"data:image/png;base64,${java.util.Base64.getEncoder().encodeToString(png)}"},"member":{"id":"7","nickname":"user7"},"room_id":77}}""")

        val list = chat.find(RecyclerView::class.java)!!
        val row = { (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<View>(ViewIds2.cl_chat_content) != null && it.findViewById<View>(ViewIds2.avatarImage)?.isShown == true } }
        val bounds = { v: View -> Rect().also { v.getGlobalVisibleRect(it) } }
        waitFor("the photo in the chat") { (row()?.findViewById<ImageView>(ViewIds2.avatarImage)?.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == Color.RED }
        val picture = row()!!.findViewById<ImageView>(ViewIds2.avatarImage)
        val name = row()!!.findViewById<TextView>(R.id.TextView_name)
        assertTrue(name.text.toString(), "user7" in name.text.toString())
        val density = picture.resources.displayMetrics.density
        assertTrue("${picture.width}x${picture.height} px", picture.width >= 96 * density && picture.height >= 96 * density)
        assertTrue("the photo under the name", bounds(picture).top >= bounds(name).bottom)
        assertTrue("the photo in its bubble", bounds(row()!!.findViewById(ViewIds2.cl_chat_content)).contains(bounds(picture)))
        run.screenshot("room-chat-photo")
        run.tap(picture)
        waitFor("the photo opened whole") { run.current() is com.cydanix.member.common.ui.BigPictureFragment }
        // The photo page's Back, with its word, closes it.
        val back = run.current()!!.requireView().findViewById<TextView>(R.id.backButton)
        assertEquals("Back", back.text.toString())
        run.screenshot("room-chat-photo-page")
        run.tap(back)
        waitFor("the photo page closed") { run.current() !is com.cydanix.member.common.ui.BigPictureFragment }
    }

    /** A skill that guest8 casts on owner9 shows its line in the room's chat. */
    @Test
    fun seesASkillCastInTheChat() {
        val screen = enter()
        val chat = screen.mBinding!!.messageView
        run.waitFor("the room's socket channel") { "7" in run.socket.roomMembers("77") }
        run.socket.pushToRoom("77", "ROOM_CHAT_MSG", """{"msgType":"ROOM_CHAT_MSG","chatMsg":{"meta_type":"skill","room_id":77,"member":{"id":"8","nickname":"guest8"},
            "skillInfo":{"skill_id":3,"skill_name":"Fireball","hit_times":2,"member":{"id":"8","nickname":"guest8"},"target":{"id":"9","nickname":"owner9"}}}}""")
        waitFor("the skill's line") { texts(chat).any { "Fireball" in it && "guest8" in it && "owner9" in it } }
    }

    /** Opens the card of the owner (9, on seat 1), or of [name] on seat [num], from the seat, once its profile has come. */
    private fun ownersCard(screen: PublicLiveFragment, num: Int = 1, name: String = "owner9"): View {
        waitFor("$name on seat $num") { seatName(screen, num) == name }
        run.tap(seat(screen, num).findViewById(ViewIds2.mic_avatar_view))
        waitFor("$name's card") { screen.dialog(PublicLiveMemberDialog::class.java)?.view?.let { it.isShown && name in texts(it) } == true }
        Thread.sleep(1100) // the card's buttons' double-tap guard counts wall-clock time
        return screen.dialog(PublicLiveMemberDialog::class.java)!!.requireView()
    }

    private val ownersProfile = { c: AppRun.Call -> if (c.path.endsWith("members/v6/info") && "member_id=9" in c.query)
        """{"code":0,"error":"","data":{"id":"9","nickname":"owner9"}}""" else null }

    /**
     * C8: a member's card's Send gift opens the gift panel for that member (guest8, seated after the owner), whom
     * its member row shows ticked, alone; the gift sent goes to them alone, though the panel sent to All before.
     */
    @Test
    fun sendsAGiftFromAMembersCard() {
        val screen = enter { c ->
            when {
                c.path.endsWith("members/v6/info") && "member_id=8" in c.query -> """{"code":0,"error":"","data":{"id":"8","nickname":"guest8","sex":1}}"""
                c.path.endsWith("member-asset/v6/gift_list") -> """{"code":0,"error":"","data":{"item_list":[$gift],"gift":[$gift]}}"""
                c.path.contains("member-asset/v6/send_gifts") -> """{"code":0,"error":"","data":{"gift":$gift,
                    "member":{"id":"7","nickname":"user7"},"target":{"id":"8","nickname":"guest8"}}}"""
                else -> null
            }
        }
        // First a gift to All through the room's gift button; the sent gift hides the panel, which the room keeps.
        run.tap(screen.mBinding!!.inputView.findViewById(R.id.ivGift))
        waitFor("the gift panel") { screen.childFragmentManager.findFragmentByTag("gift_room_panel")?.view != null }
        val kept = screen.childFragmentManager.findFragmentByTag("gift_room_panel")!!
        waitFor("a gift tapped") { kept.requireView().shown(R.id.itemLayout)?.let { runCatching { run.tap(it) }.isSuccess } == true }
        run.tap(kept.requireView().findViewById<View>(R.id.memberPanelNew).findViewById(R.id.multiSelectView))
        run.tap(kept.requireView().findViewById(R.id.sendGift))
        run.awaitRequest("member-asset/v6/send_gifts_multi")
        waitFor("the panel hidden") { kept.isHidden }
        val card = ownersCard(screen, 3, "guest8")
        run.screenshot("room-member-card-actions", screen.dialog(PublicLiveMemberDialog::class.java)!!.requireDialog().window!!.decorView)
        run.tap(card.findViewById(R.id.tvSendGift))
        waitFor("the gift panel") { screen.childFragmentManager.findFragmentByTag("gift_room_panel")?.view != null }
        val panel = screen.childFragmentManager.findFragmentByTag("gift_room_panel")!!.requireView()
        waitFor("the room's gifts") { panel.shown(R.id.itemLayout) != null }
        val row = panel.findViewById<View>(R.id.memberPanelNew).findViewById<RecyclerView>(R.id.rvMembers)
        // The row's ticked entries by their seat tag: guest8's, the row's second, alone.
        val ticked = { (0 until row.childCount).map { row.getChildAt(it) }.filter { it.findViewById<View>(R.id.ivSelected).isShown }
            .map { it.findViewById<TextView>(R.id.tvPosition).text.toString() } }
        waitFor("guest8 ticked, alone") { ticked() == listOf("2") }
        assertEquals(listOf("8"), (row.adapter as GiftMembersAdapter).getSelectedMembers()!!.map { it.id })
        run.screenshot("room-member-gift-panel")
        waitFor("a gift tapped") { panel.shown(R.id.itemLayout)?.let { runCatching { run.tap(it) }.isSuccess } == true }
        run.tap(panel.findViewById(R.id.sendGift))
        waitFor("the gift sent") { run.requests.count { it.path.contains("member-asset/v6/send_gifts") } == 2 }
        val sent = run.requests.last { it.path.contains("member-asset/v6/send_gifts") }
        assertTrue(sent.toString(), "gift_id=101" in sent.body && Regex("target_id[^=&]*=8(&|$)").containsMatchIn(sent.body) &&
            !Regex("target_id[^=&]*=9(&|$)").containsMatchIn(sent.body))
    }

    /** C8: a member's card's Mention opens the room's input with "@name"; the line sent goes to the room. */
    @Test
    fun mentionsAMemberFromTheirCard() {
        val screen = enter { c ->
            ownersProfile(c) ?: if (c.path.endsWith("send_msg")) """{"code":0,"error":"","data":{"meta_type":"text",
                "meta":{"content":"@owner9 hi"},"member":{"id":"7","nickname":"user7"},"room_id":77}}""" else null
        }
        run.tap(ownersCard(screen).findViewById(R.id.tvMention))
        waitFor("the input with the name") { screen.dialog(PublicLiveInputDialog::class.java)?.view?.find(EditText::class.java)?.text?.toString() == "@owner9 " }
        val input = screen.dialog(PublicLiveInputDialog::class.java)!!.requireView()
        input.find(EditText::class.java)!!.append("hi")
        run.screenshot("room-mention-input", screen.dialog(PublicLiveInputDialog::class.java)!!.requireDialog().window!!.decorView)
        run.tap(input.findViewById(R.id.sendButton))
        val sent = run.awaitRequest("v6/room_intimate/send_msg")
        assertTrue(sent.toString(), "\"content\":\"@owner9 hi\"" in sent.body && "\"room_id\":77" in sent.body)
    }

    /** C8: a tap on a name in the chat opens that member's card. */
    @Test
    fun opensTheMemberCardFromAChatName() {
        val screen = enter { c -> if (c.path.endsWith("members/v6/info") && "member_id=9" in c.query)
            """{"code":0,"error":"","data":{"id":"9","nickname":"owner9"}}""" else null }
        val chat = screen.mBinding!!.messageView
        waitFor("the chat history") { texts(chat).any { "welcome all" in it } }
        // The sender's name in the line is a link (a ClickableSpan), as the user taps it.
        val line = allTextViews(chat.find(RecyclerView::class.java)!!)
            .first { (it.text as? Spanned)?.getSpans(0, it.text.length, ClickableSpan::class.java)?.isNotEmpty() == true }
        (line.text as Spanned).getSpans(0, line.text.length, ClickableSpan::class.java).first().onClick(line)
        waitFor("the member card") { screen.dialog(PublicLiveMemberDialog::class.java)?.requireView()?.visibility == View.VISIBLE }
        assertTrue(texts(screen.dialog(PublicLiveMemberDialog::class.java)!!.requireView()).any { "owner9" in it })
        run.screenshot("room-member-card", screen.dialog(PublicLiveMemberDialog::class.java)!!.requireDialog().window!!.decorView)
    }

    /** C8: the room's name opens its level card, whose online count opens the online tab: its title counts the members it lists. */
    @Test
    fun seesWhoIsOnline() {
        val screen = enter { c ->
            if (c.path.endsWith("live/v6/rooms/online_members")) """{"code":0,"error":"","data":{"total_count":3,"last_id":0,"members":[
                {"id":"9","nickname":"owner9"},{"id":"8","nickname":"guest8"},{"id":"7","nickname":"user7"}]}}""" else null
        }
        run.tap(screen.mBinding!!.topView.findViewById(R.id.tvRoomName))
        val fragments = { run.activity.supportFragmentManager.fragments }
        waitFor("the room's level card") { fragments().any { it is RoomLevelGuestDialog && it.view != null } }
        run.tap(fragments().first { it is RoomLevelGuestDialog }.requireView().findViewById(R.id.vOnlineBg))
        waitFor("the online tab") { fragments().any { it is RoomOnlineFollowersDialog && it.view != null } }
        val online = fragments().first { it is RoomOnlineFollowersDialog } as RoomOnlineFollowersDialog
        val list = { online.childFragmentManager.fragments.filterIsInstance<RoomOnlineListFragment>().firstOrNull()?.view?.find(RecyclerView::class.java)?.adapter?.itemCount ?: 0 }
        waitFor("the online members listed") { list() == 3 }
        val title = online.requireView().findViewById<TextView>(R.id.name_text).text.toString()
        assertTrue(title, "3" in title)
        run.screenshot("room-online", online.requireDialog().window!!.decorView)
    }

    private fun allTextViews(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { allTextViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The top menu, opened from the top bar's more button (past its double-tap guard, which counts wall-clock time). */
    private fun topMenu(screen: PublicLiveFragment): View {
        Thread.sleep(1100)
        run.tap(screen.mBinding!!.topView.findViewById(R.id.ivMore))
        waitFor("the top menu") { screen.dialog(PublicLiveTopMenuDialogV2::class.java) != null }
        return screen.dialog(PublicLiveTopMenuDialogV2::class.java)!!.requireView()
    }

    /**
     * C7, C9: a party room's owner opens its settings from the top menu, whose name row saves a new name and whose
     * blacklist row lists a blocked member, released by a tap; the top menu's password locks the room: the top bar
     * shows the lock. The notice entry opens the room's notice, where the owner edits its topic; the owner kicks
     * members out from their cards; the close button leaves the room.
     */
    @Test
    fun ownerRenamesAndLocksTheRoom() {
        val done = { path: String -> run.requests.any { it.path.endsWith(path) } }
        val screen = enter(owner = "7") { c -> when {
            // The room as the server keeps it: its new name and its lock, once given, come with its refresh.
            c.path.endsWith("join_room") -> room(owner = "7").replace("Sunday party", if (done("room_intimate/edit")) "Quiet night" else "Sunday party")
                .replace("\"mode\":", "\"lock_state\":${done("room_intimate/lock")},\"mode\":")
            c.path.endsWith("room_intimate/edit") -> """{"code":0,"error":"","data":{"id":"77","title_theme":"Quiet night"}}"""
            c.path.endsWith("members/v6/info") && "member_id=8" in c.query -> """{"code":0,"error":"","data":{"id":"8","nickname":"guest8","sex":1}}"""
            c.path.endsWith("members/v6/info") && "member_id=9" in c.query -> """{"code":0,"error":"","data":{"id":"9","nickname":"owner9"}}"""
            c.path.endsWith("live/v6/rooms/blacklist") -> """{"code":0,"error":"","data":{"list":[{"id":31,"created_at":1700000000,
                "user":{"id":"e5","member_id":5,"nickname":"spammer5"}}],"last_id":0}}"""
            c.path.endsWith("rooms/owner_settings") -> """{"code":0,"error":"","data":{"data":{"close_public_chat":${done("owner_settings/update")}},
                "permissions":{"features":{"FEATURE_BLACKLIST":{"has_permission":true},"FEATURE_CLOSE_CHAT":{"has_permission":true}}}}}"""
            else -> null
        } }
        val top = screen.mBinding!!.topView
        run.tap(topMenu(screen).findViewById(R.id.llSetting1))
        val settings = { screen.dialog(PublicLiveFamilySettingDialog::class.java)!!.requireView() }
        waitFor("the party room's settings") { settings().findViewById<View>(R.id.llBlacklist).isShown }
        run.screenshot("party-settings", screen.dialog(PublicLiveFamilySettingDialog::class.java)!!.requireDialog().window!!.decorView)
        // The room's avatar and rows open the sheet: nothing blank above them.
        assertTrue((settings().findViewById<View>(R.id.roomAvatar).parent as View).top == 0)
        run.tap(settings().findViewById(R.id.llRoomName))
        waitFor("the name dialog") { shown(EditRoomNameDialog::class.java) != null }
        val name = shown(EditRoomNameDialog::class.java)!!
        assertTrue(name.requireView().findViewById<TextView>(R.id.tv_room_name).text.isNotBlank())
        name.requireView().findViewById<EditText>(R.id.tv_txt_room_name).setText("Quiet night")
        run.screenshot("room-edit-name", name.requireDialog().window!!.decorView)
        run.tap(name.requireView().findViewById(R.id.tv_confirm_button))
        assertTrue(run.awaitRequest("room_intimate/edit").body.contains("Quiet night"))
        waitFor("the new name in the settings") { settings().findViewById<TextView>(R.id.memberCountText).text.toString() == "Quiet night" }
        waitFor("the new name on the top bar") { top.findViewById<TextView>(R.id.tvRoomName).text.toString() == "Quiet night" }

        Thread.sleep(1100) // the rows' double-tap guard counts wall-clock time
        run.tap(settings().findViewById(R.id.llBlacklist))
        val blocked = { shown(RoomBlacklistVisitorDialog::class.java)?.childFragmentManager?.fragments
            ?.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.blacklistRecyclerView) }?.findViewHolderForAdapterPosition(0)?.itemView }
        waitFor("the blacklisted member") { blocked() != null }
        assertTrue("spammer5" in texts(blocked()!!))
        run.screenshot("room-owner-blacklist", shown(RoomBlacklistVisitorDialog::class.java)!!.requireDialog().window!!.decorView)
        run.tap(blocked()!!.findViewById(R.id.toggleContainer))
        assertTrue(run.awaitRequest("rooms/blacklist/remove").body.contains("e5"))
        shown(RoomBlacklistVisitorDialog::class.java)!!.dismiss()
        // The owner closes the room's public chat: the setting reaches the server.
        run.tap(settings().findViewById(R.id.llClosePublicChat))
        assertTrue(run.awaitRequest("rooms/owner_settings/update").body.contains("\"close_public_chat\":\"true\""))
        // The sheet, while it is open, has the settings asked for again once the change succeeded.
        waitFor("the settings asked again") { run.requests.count { it.path.endsWith("rooms/owner_settings") } >= 2 }
        screen.dialog(PublicLiveFamilySettingDialog::class.java)!!.dismiss()
        // Opened again, the sheet reads the public chat closed.
        run.tap(topMenu(screen).findViewById(R.id.llSetting1))
        waitFor("the public chat's switch on") { settings().findViewById<SwitchButton>(R.id.pushSwitch).isOpened }
        run.screenshot("party-settings-again", screen.dialog(PublicLiveFamilySettingDialog::class.java)!!.requireDialog().window!!.decorView)
        screen.dialog(PublicLiveFamilySettingDialog::class.java)!!.dismiss()

        // An unlocked room's owner locks it with a password.
        run.tap(topMenu(screen).findViewById(R.id.llOpenLockRoom))
        waitFor("the password dialog") { screen.dialog(PublicLiveSetPasswordDialog::class.java) != null }
        val password = screen.dialog(PublicLiveSetPasswordDialog::class.java)!!
        password.requireView().find(EditText::class.java)!!.setText("1234")
        run.screenshot("room-set-password", password.requireDialog().window!!.decorView)
        run.tap(password.requireView().findViewById(R.id.set_password_button_2))
        assertTrue(run.awaitRequest("room_intimate/lock").body.let { "type=1" in it && "password=1234" in it })
        waitFor("the lock on the top bar") { top.findViewById<View>(R.id.ivLock).let { it.isShown && it.width > 0 } }
        run.screenshot("room-renamed-locked")

        run.tap(topMenu(screen).findViewById(R.id.llNotice))
        waitFor("the room notice") { screen.dialog(PublicLiveNoticeDetailDialog::class.java) != null }
        val notice = screen.dialog(PublicLiveNoticeDetailDialog::class.java)!!
        run.tap(notice.requireView().findViewById(R.id.notice_title_text))
        assertTrue(notice.requireView().findViewById<View>(R.id.input_edit_text).isShown)
        run.screenshot("room-notice", notice.requireDialog().window!!.decorView)
        notice.dismiss()

        kicksOut(screen)

        leave(screen)
        run.awaitRequest("quit_room")
        waitFor("the room screen closed") { run.current() !is PublicLiveFragment }
    }

    /** The top bar's close, and Leave on the room's leave question. */
    private fun leave(screen: PublicLiveFragment) {
        run.tap(screen.mBinding!!.topView.findViewById(R.id.ivCloseRoom))
        waitFor("the leave question") { screen.dialog(DranoLorRoomCommonDialog::class.java) != null }
        run.tap(screen.dialog(DranoLorRoomCommonDialog::class.java)!!.requireView().findViewById(R.id.cancel_btn))
    }

    /** C9: the top bar's close asks first, and its Cancel keeps the user in the room; the top menu's Quit leaves at once. */
    @Test
    fun theCloseAsksFirstAndTheMenusQuitLeavesAtOnce() {
        val screen = enter()
        run.tap(screen.mBinding!!.topView.findViewById(R.id.ivCloseRoom))
        waitFor("the leave question") { screen.dialog(DranoLorRoomCommonDialog::class.java) != null }
        val question = screen.dialog(DranoLorRoomCommonDialog::class.java)!!
        assertTrue(texts(question.requireView()).toString(), texts(question.requireView()).containsAll(listOf("Leave the current room?", "Cancel", "Leave")))
        run.screenshot("room-leave-question", question.requireDialog().window!!.decorView)
        run.tap(question.requireView().findViewById(R.id.confirm_btn)) // the left button, Cancel
        waitFor("the question closed") { screen.dialog(DranoLorRoomCommonDialog::class.java) == null }
        assertTrue(run.current() === screen && run.requests.none { it.path.endsWith("quit_room") })
        run.tap(topMenu(screen).findViewById(R.id.llQuitRoom))
        run.awaitRequest("quit_room")
        waitFor("the room screen closed") { run.current() !is PublicLiveFragment }
    }

    /** C12: a party room's owner (a super star, from Indonesia) sees the star list's rank and diamonds beside the top bar's task button. */
    @Test
    fun ownerSeesTheStarRankOnTheTopBar() {
        val screen = enter(owner = "7") { c -> when {
            c.path.endsWith("join_room") -> room(owner = "7").replace("\"nickname\":\"user7\"", "\"nickname\":\"user7\",\"cgy\":1")
            c.path.endsWith("members/v6/info") && "member_id=7" in c.query -> """{"code":0,"error":"","data":{"id":"7","nickname":"user7","iso_code":"ID"}}"""
            c.path.endsWith("v6/rank/list") -> """{"code":0,"error":"","data":{"self":{"score":12300,"rank":3}}}"""
            else -> null
        } }
        waitFor("the star rank asked") { run.requests.any { it.path.endsWith("v6/rank/list") } }
        assertEquals("rank_name=100", run.awaitRequest("v6/rank/list").query)
        val top = screen.mBinding!!.topView
        val rank = top.findViewById<TextView>(R.id.tvSuperStarRank)
        val diamonds = top.findViewById<TextView>(R.id.tvSuperStarDiamond)
        waitFor("the rank and diamonds") { rank.text.toString() == "3" && diamonds.text.toString() == "x12.3K" }
        val shown = listOf<View>(rank, diamonds, top.findViewById(R.id.ivSuperStarRank), top.findViewById(R.id.ivSuperStarDiamond))
            .map { v -> Rect().also { assertTrue(v.toString(), v.isShown && v.getGlobalVisibleRect(it)) } }
        assertTrue(shown.toString(), !Rect.intersects(shown[0], shown[1]))
        run.screenshot("room-owner-star-rank")
    }

    /**
     * C7: a family room's owner opens its own settings from the top menu and reaches the blacklist, the visitor
     * records and the room-type picker, whose pick is saved; its admins row opens the member management sheet, whose
     * league admins entry lists the admins, their names whole.
     */
    @Test
    fun familyOwnerReachesTheRoomSettings() {
        val screen = enter(owner = "7", roomType = 30001) { c -> if (c.path.endsWith("rooms/owner_settings"))
            """{"code":0,"error":"","data":{"permissions":{"features":{"FEATURE_BLACKLIST":{"has_permission":true},
                "FEATURE_VISITOR":{"has_permission":true}}}}}""" else if (c.path.endsWith("rooms/family_admin_list"))
            """{"code":0,"error":"","data":{"list":[{"id":"9","nickname":"Admin Lena Park","belong_family":{"family_name":"Sunday family"}}]}}""" else null }
        run.tap(topMenu(screen).findViewById(R.id.llSetting1))
        val settings = { screen.dialog(PublicLiveFamilySettingDialog::class.java)!!.requireView() }
        waitFor("the family settings") { settings().findViewById<View>(R.id.llVisitorRecords).isShown }
        run.screenshot("family-settings", screen.dialog(PublicLiveFamilySettingDialog::class.java)!!.requireDialog().window!!.decorView)
        val tab = { shown(RoomBlacklistVisitorDialog::class.java)?.view?.find(ViewPager2::class.java)?.currentItem }
        listOf(R.id.llBlacklist to 0, R.id.llVisitorRecords to 1).forEach { (row, n) ->
            Thread.sleep(1100) // the rows' double-tap guard counts wall-clock time
            run.tap(settings().findViewById(row))
            waitFor("the blacklist dialog on tab $n") { tab() == n }
            shown(RoomBlacklistVisitorDialog::class.java)!!.dismiss()
        }

        Thread.sleep(1100)
        run.tap(settings().findViewById(R.id.llAdminSetting))
        waitFor("the member management sheet") { screen.dialog(PublicLiveLeagueMemberManageDialog::class.java) != null }
        val manage = screen.dialog(PublicLiveLeagueMemberManageDialog::class.java)!!
        run.screenshot("family-member-manage", manage.requireDialog().window!!.decorView)
        run.tap(manage.requireView().findViewById(R.id.btnLeagueAdmin))
        val admin = { screen.dialog(LeagueManagerListDialog::class.java)?.view?.find(RecyclerView::class.java)
            ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.name)?.takeIf { it.layout != null } }
        waitFor("the league admins") { admin() != null }
        run.screenshot("league-admins", screen.dialog(LeagueManagerListDialog::class.java)!!.requireDialog().window!!.decorView)
        assertTrue(admin()!!.text.toString(), admin()!!.layout.getEllipsisCount(0) == 0)
        screen.dialog(LeagueManagerListDialog::class.java)!!.dismiss()

        Thread.sleep(1100)
        run.tap(settings().findViewById(R.id.llRoomType))
        val mode = { n: Int -> shown(RoomModeSelectDialog::class.java)?.view?.find(RecyclerView::class.java)?.findViewHolderForAdapterPosition(n)?.itemView }
        waitFor("the room-type picker") { mode(2) != null }
        run.tap(mode(2)!!) // party match
        run.screenshot("family-room-type", shown(RoomModeSelectDialog::class.java)!!.requireDialog().window!!.decorView)
        run.tap(shown(RoomModeSelectDialog::class.java)!!.requireView().findViewById(R.id.mode_select_subtitle))
        val edit = run.awaitRequest("room_intimate/edit")
        assertTrue(edit.toString(), "501" in edit.body)
    }

    /**
     * J1/J3: a member with no family follows a family room with a long name; the top bar's Apply then shows, clear of
     * where Follow was, of Close and of the name, and its tap asks to join the room's family; the server's answer shows
     * on the bar as Applied.
     */
    @Test
    fun appliesToJoinTheFamilyFromItsRoom() {
        val screen = enter(roomType = 30001, mode = 22) { c -> if (c.path.endsWith("family/apply_join")) """{"code":0,"error":"","data":{"state":1}}"""
            else if (c.path.endsWith("join_room")) room(roomType = 30001, mode = 22).replace("Sunday party", "Sunday party of the family") else null }
        val top = screen.mBinding!!.topView
        val at = { id: Int -> Rect().also { top.findViewById<View>(id).getGlobalVisibleRect(it) } }
        waitFor("the Follow button") { top.findViewById<View>(R.id.ivFollowRoom).isShown }
        val follow = at(R.id.ivFollowRoom)
        run.tap(top.findViewById(R.id.ivFollowRoom))
        val apply = top.findViewById<View>(R.id.ivFamilyApply)
        val word = top.findViewById<TextView>(R.id.tvApplyJoin)
        waitFor("the apply entry") { apply.isShown && word.isShown && word.width > 0 }
        assertEquals("Apply", word.text.toString())
        assertTrue("${at(R.id.ivFamilyApply)} $follow", !Rect.intersects(at(R.id.ivFamilyApply), follow) && !Rect.intersects(at(R.id.ivFamilyApply), at(R.id.ivCloseRoom)))
        run.tap(apply)
        val post = run.awaitRequest("live/v6/family/apply_join")
        assertTrue(post.toString(), post.method == "POST" && "room_id=77" in post.body)
        waitFor("the request on the bar") { word.text.toString() == "Applied" && apply.isShown }
        run.screenshot("room-family-apply")
    }

    /** J1: a party room's owner with no family and a long room name taps Apply beside the star task: it asks to join the family. */
    @Test
    fun ownerAppliesToJoinBesideTheStarTask() {
        val screen = enter(owner = "7") { c -> if (c.path.endsWith("join_room")) room(owner = "7").replace("Sunday party", "Sunday party of the whole street") else null }
        val top = screen.mBinding!!.topView
        val apply = top.findViewById<View>(R.id.ivFamilyApply)
        waitFor("Apply and the star task") { apply.isShown && top.findViewById<View>(R.id.ivSuperStarTaskBg).isShown }
        run.tap(apply)
        run.awaitRequest("live/v6/family/apply_join")
        run.screenshot("room-owner-apply")
    }

    /** C3, C9: the seated user's mic button asks for the microphone; a grant starts the room's service, a refusal closes the mic with its toast. */
    @Test
    fun opensTheMicWithTheMicrophone() {
        val screen = enter { c -> if (c.path.endsWith("join_room")) room(seated = true) else null }
        val mic = { screen.mBinding!!.inputView.findViewById<View>(R.id.ivMic) }
        waitFor("the mic button") { mic().isShown }
        val service = { shadowOf(run.application).allStartedServices.any { it.component?.className == LiveForegroundService::class.java.name } }
        listOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED).forEach { answer ->
            run.tap(mic())
            val ask = micAsk()
            assertTrue(ask.toString(), ask.getStringArrayExtra("permissions")!!.contains(Manifest.permission.RECORD_AUDIO))
            // The system's question, answered as the user does.
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(ask.component!!.className) as Class<Activity>, ask).setup().get()
                .onRequestPermissionsResult(0x0011, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(answer))
            if (answer == PackageManager.PERMISSION_GRANTED) waitFor("the room's service") { service() }
        }
        // Two opens, then the refusal's close.
        waitFor("the mic closed") { run.requests.filter { it.path.endsWith("room_intimate/mic_switch") }.map { "type=0" in it.body } == listOf(false, false, true) }
        // ToastUtils' queue hands the toast to the main looper from its own thread.
        waitFor("the refusal's toast") { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString() ==
            LocaleManager.getString2(StringRes2.mic_permission_request_failed) }
    }

    /** C3: the guide that points a seated user to their closed mic goes with a tap on it. */
    @Test
    fun theMicGuideGoesWithATap() {
        enter { c -> if (c.path.endsWith("join_room")) room(seated = true) else null }
        val guide = { shadowOf(run.application).latestPopupWindow?.takeIf { it.isShowing && (it.contentView as? ViewGroup)?.getChildAt(0) is ImageView } }
        waitFor("the mic guide") { guide() != null }
        val popup = guide()!!
        run.tap((popup.contentView as ViewGroup).getChildAt(0))
        assertTrue("the mic guide still shows", !popup.isShowing)
    }

    /** C10: a PK invite for another room's leader shows nothing to the audience; one naming the user asks them. */
    @Test
    fun seesOnlyPkInvitesMeantForThem() {
        val screen = enter()
        run.waitFor("the room's socket channel") { "7" in run.socket.roomMembers("77") }
        listOf("9" to "Rival A", "7" to "Rival B").forEach { (leader, rival) ->
            run.socket.pushToRoom("77", "PK_INVITE", """{"msgType":"PK_INVITE","invite_id":5,"deadline":0,
                "target_leaders":[{"id":"$leader"}],"pk_room":{"id":"88","title_theme":"$rival"}}""")
        }
        waitFor("the invite for the user") { screen.dialog(PKInviteDialog::class.java) != null }
        val invites = screen.childFragmentManager.fragments.filterIsInstance<PKInviteDialog>()
        assertTrue(invites.flatMap { texts(it.requireView()) }.toString(), invites.size == 1 && "Rival B" in texts(invites[0].requireView()))
        run.screenshot("room-pk-invite", invites[0].requireDialog().window!!.decorView)
    }

    /**
     * G3: in a party room for a game, a member with no card for that game taps Game ID; the interest card
     * page opens, its photo slot opens the picker, and the photo handed back is uploaded and shows in that slot.
     */
    @Test
    fun aGameRoomsBarOpensTheInterestCardAndItsPhotoIsUploaded() {
        val png = java.io.ByteArrayOutputStream().also {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val screen = enter { c ->
            when {
                c.path.endsWith("join_room") -> room().replace("\"ext\":{", "\"ext\":{\"game_card\":{\"tag_id\":549,\"game_ty\":-4},")
                c.path.endsWith("interest_card/get") -> """{"code":0,"data":{"card_type":1,"card_info":{"card_id":549,"edit_bak_color":"#FF7A45","all_area":["Asia","Europe"]}}}"""
                // The server keeps the photo and gives back its link (here the picture itself, as no host serves one).
                c.path.endsWith("normal/upload_image") -> """{"code":0,"data":[{"url":"data:image/png;base64,${java.util.Base64.getEncoder().encodeToString(png)}"}]}"""
                else -> null
            }
        }
        val send = screen.requireView().findViewById<TextView>(R.id.sendGameId)
        waitFor("the game bar") { send.isShown }
        run.screenshot("room-game-bar")
        assertEquals("Game ID", send.text.toString())
        run.tap(send)
        run.waitFor("the card page") { run.current() is ICreateAlteNiaFragment }
        val card = run.current()!!
        val slots = card.requireView().findViewById<RecyclerView>(R.id.secondList)
        run.waitFor("the photo slots") { slots.childCount > 0 }
        run.tap(slots.getChildAt(0))
        val key = PickerDelegateFragment.KEY_PICKER_RESULT
        run.waitFor("the picker") { card.childFragmentManager.findFragmentByTag(key) != null }
        val photo = File(run.application.cacheDir, "card.png").apply { writeBytes(png) }
        // What the picker hands back once it has copied the chosen photo.
        card.childFragmentManager.setFragmentResult(key, Bundle().apply { putParcelableArrayList(key, arrayListOf(FileItem().apply { path = photo.path; type = "image/png" })) })
        assertTrue(run.awaitRequest("normal/upload_image").body.contains("filename=\"card.png\""))
        run.waitFor("the photo in its slot") {
            (slots.getChildAt(0).findViewById<ImageView>(R.id.pictureImage)?.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == Color.RED
        }
        run.screenshot("interest_card_photo")
    }

    /**
     * C13, C7: in a party match room (501) the owner's "find a male guest" on the empty guest seat lists the guests to
     * invite; its worded greeting button greets them and counts down, and its Close closes it.
     */
    @Test
    fun partyMatchOwnerFindsAGuest() {
        val screen = enter(owner = "7", mode = 501) { c -> when {
            c.path.endsWith("room_intimate/hi_user_list") -> """{"code":0,"error":"","data":{"items":[{"id":"5","nickname":"guest5"}],"residue_times":3}}"""
            c.path.endsWith("room_intimate/say_hi") -> """{"code":0,"error":"","data":{"cooldown_seconds":60}}"""
            else -> null
        } }
        val find = { screen.mPublicLiveThreeMicContainer!!.mBinding!!.stateTextFirst }
        waitFor("the find-guest entry") { find().isShown }
        run.screenshot("room-party-match")
        run.tap(find())
        val dialog = { screen.dialog(PartyMatchFindGuestDialog::class.java) }
        waitFor("the guests to invite") { dialog()?.view?.findViewById<RecyclerView>(R.id.rvGuests)?.findViewHolderForAdapterPosition(0) != null }
        assertTrue(run.requests.any { it.path.endsWith("hi_user_list") && "find_female=0" in it.query })
        val greet = dialog()!!.requireView().findViewById<TextView>(R.id.tvAction)
        run.screenshot("room-find-guest", dialog()!!.requireDialog().window!!.decorView)
        assertTrue(greet.text.isNotBlank())
        run.tap(greet)
        assertTrue(run.awaitRequest("room_intimate/say_hi").body.contains("ids%5B%5D=5"))
        waitFor("the greeting's count-down") { greet.text.endsWith("s)") }
        run.tap(dialog()!!.requireView().findViewById(R.id.ivClose))
        waitFor("the find-guest dialog closed") { dialog() == null }
    }

    /**
     * A party match room's owner (7), on seat 1, joins the voice engine as 7, sees their name under their avatar,
     * the worded Next step and the step bar's Help, whole in the window, and moves the match to its next step with Next step.
     */
    @Test
    fun partyMatchOwnerMovesTheSteps() {
        val screen = enter(owner = "7", mode = 501) { c -> if (c.path.endsWith("join_room")) room(owner = "7", mode = 501).replace("\"uid\":\"9\"", "\"uid\":\"7\"") else null }
        val three = { screen.mPublicLiveThreeMicContainer!!.mBinding!! }
        waitFor("the owner's next step") { three().imageFirst.isShown && three().imageFirst.layout != null && three().textThird.text.toString() == "user7" }
        // C2: the voice engine has the member's own id; the owner's name stands centred under the owner's avatar.
        assertEquals("7", RtcService.getSharedInstance()!!.uid)
        fun centreX(v: View) = Rect().also { v.getGlobalVisibleRect(it) }.exactCenterX()
        assertEquals(centreX(three().micAvatarThird), centreX(three().textThird), 1f)
        val next = three().imageFirst
        fun assertWorded(view: TextView, word: String) {
            val inWindow = Rect().also { view.getGlobalVisibleRect(it) }
            assertEquals(word, view.text.toString())
            assertTrue("$word: $inWindow, ${view.layout.getLineWidth(0)}", inWindow.width() == view.width && inWindow.height() == view.height &&
                view.layout.getLineEnd(0) == view.text.length && view.layout.getLineWidth(0) <= view.width - view.totalPaddingLeft - view.totalPaddingRight)
        }
        assertWorded(next, "Next step")
        assertWorded(three().matchProgress.findViewById(ViewIds2.partyMatchImageThird), "Help")
        run.tap(next)
        assertEquals(Color.parseColor("#FFEE00"), three().matchProgress.findViewById<TextView>(ViewIds2.partyMatchTextSecond).currentTextColor)
        run.screenshot("room-party-match-owner")
        val step = run.awaitRequest("v6/room_intimate/sync_flow_step")
        assertTrue(step.toString(), "room_id=77" in step.body && "flow_step=1" in step.body)
    }

    /** C13: in a party match room (501) the step that the owner on seat 1 moves on reaches a guest's step bar by the room's socket. */
    @Test
    fun partyMatchGuestSeesTheOwnersStep() {
        val screen = enter(mode = 501)
        val bar = { screen.mPublicLiveThreeMicContainer!!.mBinding!!.matchProgress }
        waitFor("the step bar") { bar().isShown }
        run.waitFor("the room's socket channel") { "7" in run.socket.roomMembers("77") }
        run.socket.pushToRoom("77", "RelationRoomFlowStepSync", """{"msgType":"RelationRoomFlowStepSync","flow_step":2}""")
        val step = bar().findViewById<TextView>(ViewIds2.partyMatchTextThird)
        waitFor("step 3 lit") { step.currentTextColor == Color.parseColor("#FFEE00") }
        run.screenshot("room-party-match-guest-step")
    }

    /**
     * B4, E1: member 7 signs out from the settings inside a room: the room is left and the socket service stops;
     * member 8 then signs in and gets the socket for 8 and 8's own chats, pulled anew (7's pull brought Bob's chat).
     */
    @Test
    fun aSignOutInARoomLeavesItAndTheNextMemberStartsAfresh() {
        var from = "Bob"
        enter { c -> if (!c.path.endsWith("pull_msg") || "seq_id=0" !in c.query) null else """{"code":0,"data":{"msg_list":[{"id":"m1",
            "seq_id":"1","conversation_id":"c$from","member_id":"2$from","created_at":"1700000000001","meta_type":"TextDef","content":"{\"content\":\"hi\"}",
            "msg_preview":"hi","conversation":{"id":"c$from","conversation_type":"Normal","hide_flag":false,"user_id":"2$from",
            "last_msg_time":"1700000000001","msg_preview":"hi","user":{"id":"2$from","nick_name":"$from"}}}],"is_over":true}}""" }
        run.awaitRequest("pull_msg")
        run.awaitSocket()
        Router.route("/member/setting").build()
        waitFor("the settings page") { run.current() is MemberSettingFragment }
        run.tap(run.current()!!.requireView().findViewById(R.id.setting_title_text))
        val yes = { all(run.activity.supportFragmentManager).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
            .flatMap { it.touchables }.firstOrNull { (it as? TextView)?.text?.toString() == run.application.getString(R.string.exit_dialog_confirm) } }
        waitFor("the log-out question") { yes() != null }
        run.tap(yes()!!)
        run.awaitRequest("quit_room")
        assertEquals("stop", shadowOf(run.application).nextStoppedService?.getStringExtra("action"))
        from = "Alice"
        run.login("8", "token-8")
        run.awaitSocket("8")
        run.tap(run.activity.findViewById(R.id.tab_message))
        val names = { (run.activity.findViewById<ViewGroup>(R.id.recyclerView)).touchables.mapNotNull { it.findViewById<TextView>(R.id.x)?.text?.toString() } }
        waitFor("8's chats") { names() == listOf("Alice") }
        run.screenshot("signed-in-again-messages")
    }

    /**
     * C12: the room's star task entrance shows as the server says, with its word; a tap on it opens the new star tasks,
     * each task with its button, and the user applies to be a new star: the server takes it and Apply goes away.
     */
    @Test
    fun opensTheStarTasksFromTheEntrance() {
        val screen = enter { c -> when {
            c.path.endsWith("anchor/newstar/entrance") -> """{"code":0,"error":"","data":{"isShow":true,"isBreath":false}}"""
            c.path.endsWith("anchor/newstar/get_taskinfo_new") -> """{"code":0,"error":"","data":{"task_start_time":0,"task_time":7,
                "status":${if ("apply=1" in c.query) 2 else 1},"new_star_task":[
                {"task_id":990,"task_content":"Join a family","task_status":0,"task_num":1,"task_finish":0,"task_reward":100},
                {"task_id":991,"task_content":"Stay on a seat for 30 minutes","task_status":2,"task_num":30,"task_finish":30,"task_reward":0}],
                "star_task":[]}}"""
            else -> null
        } }
        val entrance = screen.mBinding!!.entranceBinding.newStarTaskEnterView
        waitFor("the star task entrance") { entrance.isShown }
        assertTrue(texts(entrance).toString(), "Star tasks" in texts(entrance))
        run.screenshot("room-star-task-entrance")
        run.tap(entrance)
        waitFor("the new star tasks") { shown(PublicLiveNewStarTaskDialog::class.java) != null }
        val sheet = shown(PublicLiveNewStarTaskDialog::class.java)!!.requireView()
        assertTrue(texts(sheet).toString(), texts(sheet).containsAll(listOf("Join a family", "Apply", "Stay on a seat for 30 minutes", "Completed")))
        run.screenshot("room-new-star-tasks", shown(PublicLiveNewStarTaskDialog::class.java)!!.requireDialog().window!!.decorView)
        val apply = sheet.findViewById<TextView>(R.id.star_task_text)
        assertEquals("Apply", apply.text.toString())
        run.tap(apply)
        waitFor("the application taken") { run.requests.any { it.path.endsWith("anchor/newstar/get_taskinfo_new") && "apply=1" in it.query } }
        waitFor("Apply gone") { !apply.isShown }
    }

    /** A date room (21) seats two: a tap on the seated owner opens the owner's card. */
    @Test
    fun opensACardFromADateRoomSeat() {
        val screen = enter(mode = 21) { c -> if (c.path.endsWith("members/v6/info") && "member_id=9" in c.query)
            """{"code":0,"error":"","data":{"id":"9","nickname":"owner9"}}""" else null }
        val seat = { screen.mPublicLiveDoubleMicContainer!!.getAvatar1()!! }
        waitFor("the owner on seat 1") { seat().isShown }
        run.screenshot("room-date")
        run.tap(seat())
        waitFor("owner9's card") { screen.dialog(PublicLiveMemberDialog::class.java)?.view?.let { "owner9" in texts(it) } == true }
    }

    /** C5: the gift button opens the room's gift panel; a gift sent to the seated members goes to send_gifts_multi and its effect plays. */
    @Test
    fun sendsAGift() {
        val screen = enter { c ->
            when {
                c.path.endsWith("member-asset/v6/gift_list") -> """{"code":0,"error":"","data":{"item_list":[$gift],"gift":[$gift]}}"""
                c.path.endsWith("member-asset/v6/send_gifts_multi") -> """{"code":0,"error":"","data":{"gift":$gift,
                    "member":{"id":"7","nickname":"user7"},"target":{"id":"9","nickname":"owner9"}}}"""
                else -> null
            }
        }
        run.tap(screen.mBinding!!.inputView.findViewById(R.id.ivGift))
        waitFor("the gift panel") { screen.childFragmentManager.findFragmentByTag("gift_room_panel")?.view != null }
        val panel = screen.childFragmentManager.findFragmentByTag("gift_room_panel")!!.requireView()
        waitFor("the room's gifts") { panel.shown(R.id.itemLayout) != null }
        run.screenshot("room-gift-panel")
        // The panel asks for its list again and binds its pages anew on that answer, which drops a gift tapped before
        // it: the tap waits for the second answer (a short wait, should the panel ask once), then taps a gift shown then.
        runCatching { waitFor("the list asked again", 3) { run.requests.count { it.path.endsWith("member-asset/v6/gift_list") } >= 2 } }
        Thread.sleep(300)
        waitFor("a gift tapped") { panel.shown(R.id.itemLayout)?.let { runCatching { run.tap(it) }.isSuccess } == true }
        // Everyone on a seat but the user, in the room's member panel.
        run.tap(panel.findViewById<View>(R.id.memberPanelNew).findViewById(R.id.multiSelectView))
        run.tap(panel.findViewById(R.id.sendGift))
        val sent = run.awaitRequest("member-asset/v6/send_gifts_multi")
        assertTrue(sent.toString(), "gift_id=101" in sent.body && "scene_id=77" in sent.body &&
            "target_id_list%5B%5D=9" in sent.body && "target_id_list%5B%5D=8" in sent.body)
        val effects = screen.childFragmentManager.findFragmentByTag("public_live_gift_effect_panel") as WelvaLioHost
        // The gift's icon is drawn in the middle of the window, over the effect's layers.
        waitFor("the gift's effect") { effects.effectContainer?.findViewById<View>(R.id.icon)?.let { it.isShown && it.height > 0 } == true }
        run.screenshot("room-gift-effect")
    }


    /**
     * N1: long-named members enter on the high-wealth band and on a playing mount, in a six-seat room and, after the top
     * menu's Quit, in a 20-seat room (mode 30): each row keeps "entered the room" whole inside the entries' container
     * and its band whole; the name ends with "..." instead.
     */
    @Test
    fun aLongNameShortensSoTheEntryRowKeepsEnteredTheRoom() {
        File(run.application.filesDir, "svga_res/mount_float_gift_id_5.mp4").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)) }
        var mode = 20
        var screen = enter { c -> if (c.path.endsWith("join_room") && mode == 30) room(mode = 30)
            .replace("{\"mic_num\":6,\"state\":0}", (6..20).joinToString(",") { "{\"mic_num\":$it,\"state\":0}" }) else null }
        val rect = { v: View -> Rect().also { v.getGlobalVisibleRect(it) } }
        for (seats in listOf("six-seat", "20-seat")) {
            if (seats == "20-seat") {
                run.tap(topMenu(screen).findViewById(R.id.llQuitRoom))
                waitFor("the room screen closed") { run.current() !is PublicLiveFragment }
                mode = 30
                Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply { room_id = 77; come_from = "room_list" }, DataFormat.JSON).build()
                run.waitFor("the 20-seat room") { (run.current() as? PublicLiveFragment)?.takeIf { it !== screen }?.view != null }
                screen = run.current() as PublicLiveFragment
            }
            run.waitFor("the room's socket channel") { "7" in run.socket.roomMembers("77") }
            run.socket.pushToRoom("77", "ENTER_ROOM_EFFECT", """{"msgType":"ENTER_ROOM_EFFECT","member":{"id":"8","nickname":"Ivy Rosalind Harper","wealth_info":{"wealth_class":5,"wealth_lv":7}}}""")
            run.socket.pushToRoom("77", "ENTER_ROOM_EFFECT", """{"msgType":"ENTER_ROOM_EFFECT","member":{"id":"8","nickname":"Alexandra Moon","wealth_info":{"wealth_class":1,"wealth_lv":7}},"has_mount":true,"mount_data":{"id":5}}""")
            val banners = screen.mBinding!!.enterContainer.findViewById<ViewGroup>(R.id.container)
            for ((name, mount) in listOf("Ivy Rosalind Harper" to false, "Alexandra Moon" to true)) {
                val row = { banners.getChildAt(banners.childCount - 1)?.takeIf { b -> b.findViewById<TextView>(R.id.tvNickname).text == name && b.findViewById<View>(R.id.gtvMount).let { it.isShown && b.findViewById<View>(R.id.contentLayout).left > it.left } == mount } }
                waitFor("$name's entry in the $seats room") { row()?.isShown == true }
                val nick = row()!!.findViewById<TextView>(R.id.tvNickname)
                val words = allTextViews(row()!!).single { it.text.toString() == run.application.getString(R.string.room_banner_entered) }
                val band = row()!!.findViewById<View>(R.id.contentLayout)
                val line = words.layout
                assertTrue("$seats $name: ${rect(words)} of ${words.width} px, line ${line.getLineWidth(0)} to ${line.getLineEnd(0)}, container ${rect(screen.mBinding!!.enterContainer)}",
                    line.getLineEnd(0) == words.text.length && line.getEllipsisCount(0) == 0 && line.getLineWidth(0) <= words.width - words.totalPaddingLeft - words.totalPaddingRight &&
                    rect(words).width() == words.width && rect(screen.mBinding!!.enterContainer).contains(rect(words)) && rect(band).width() == band.width)
                assertTrue("$seats $name: ${nick.text}", nick.layout.getEllipsisCount(0) > 0)
            }
        }
    }

    /**
     * C10: the room's boss entry shows what the boss needs while the room's exp is short, and opens the room boss
     * battle once it is gathered; the owner's PK entry in the top menu joins a team of the gift PK. The battle's game
     * page (C13) shows no empty jackpot: in a room whose owner is no coin agent no pool comes, and the jackpot stays hidden.
     */
    @Test
    fun opensTheRoomBoss() {
        var gathered = 40
        val screen = enter(owner = "7") { c -> when {
            c.path.endsWith("live/v6/room_boss/info") -> """{"code":0,"error":"","data":{"progress":${if (gathered < 100) 0 else 1},"curr_exp":$gathered,"need_exp":100,"is_end":false,"boss_info":{"kill_add_exp":20}}}"""
            c.path.endsWith("inner_room_pk/change_room_pk_progress") -> """{"code":0,"error":"","data":{}}"""
            else -> null
        } }
        // The entries' banner turns its pages: the boss's page comes into the window.
        val boss = { screen.mBinding!!.entranceBinding.banner.find(RoomBossEnterView::class.java)?.takeIf { it.isShown && it.getGlobalVisibleRect(Rect()) } }
        waitFor("the boss entry", 15) { boss() != null }
        run.tap(boss()!!)
        waitFor("the boss's open dialog") { screen.dialog(RoomBossOpenDialog::class.java) != null }
        val open = screen.dialog(RoomBossOpenDialog::class.java)!!
        assertTrue(texts(open.requireView()).toString(), "x 100" in texts(open.requireView()))
        run.screenshot("room-boss-open", open.requireDialog().window!!.decorView)
        run.tap(open.requireView().findViewById(R.id.ivClose))
        waitFor("the open dialog closed") { screen.dialog(RoomBossOpenDialog::class.java) == null }

        Thread.sleep(1100) // the buttons' double-tap guard counts wall-clock time
        run.tap(screen.mBinding!!.topView.findViewById(R.id.ivMore))
        waitFor("the top menu") { screen.dialog(PublicLiveTopMenuDialogV2::class.java) != null }
        Thread.sleep(1100)
        run.tap(screen.dialog(PublicLiveTopMenuDialogV2::class.java)!!.requireView().findViewById(R.id.llPk))
        waitFor("the team choice") { shown(GPKChooseTeamDialog::class.java) != null }
        run.screenshot("room-pk-team", shown(GPKChooseTeamDialog::class.java)!!.requireDialog().window!!.decorView)
        run.tap(shown(GPKChooseTeamDialog::class.java)!!.requireView().findViewById(R.id.ivTeamRed))
        val team = run.awaitRequest("inner_room_pk/change_room_pk_progress")
        assertTrue(team.toString(), "\"team\":\"red\"" in team.body && "\"room_id\":77" in team.body)
        waitFor("the team choice closed") { shown(GPKChooseTeamDialog::class.java) == null }

        gathered = 100
        Thread.sleep(1100)
        waitFor("the boss entry", 15) { boss() != null }
        run.tap(boss()!!)
        waitFor("the room boss page") { screen.childFragmentManager.findFragmentByTag("RoomBossFragment")?.view != null }
        assertTrue(screen.childFragmentManager.findFragmentByTag("RoomBossFragment")!!.requireView().parent === screen.requireView().findViewById(R.id.bossContainer))
        val jackpot = screen.childFragmentManager.findFragmentByTag("RoomBossFragment")!!.requireView().find(com.velneto.ui.res.jackpot.JackpotView::class.java)!!
        assertTrue("an empty jackpot shown", !jackpot.isShown)
        run.screenshot("room-boss")
    }

    /**
     * C14: the chat's packet-rain row asks for help (assist); a rain that the room's socket
     * announces counts down for the user who assisted, then the user grabs its packets.
     */
    @Test
    fun packetRainCountsDownAndIsGrabbed() {
        val screen = enter { c ->
            when {
                c.path.endsWith("pull_room_msgs") -> """{"code":0,"error":"","data":{"msg_list":[{"meta_type":"packet_rain_assist",
                    "member":{"id":"9","nickname":"owner9"},"room_id":77}]}}"""
                c.path.endsWith("red_packet_rain/info") -> """{"code":0,"error":"","data":{"room_id":77,"assisted":true,"assisted_user_list":["7"],
                    "rain_data":{"room_id":77,"progress_status":2,"countdown_timestamp":${TimeUtils.now() / 1000 + 8}}}}"""
                c.path.endsWith("red_packet_rain/grab") -> """{"code":0,"error":"","data":{"reward_list":[{"reward_type":1,"num":1,"value":120}]}}"""
                c.path.endsWith("family/pk_rain_list") -> """{"code":0,"error":"","data":{"member_list":[{"member_id":"7","nickname":"user7","value":120},
                    {"member_id":"9","nickname":"owner9","value":80}]}}"""
                else -> null
            }
        }
        val link = LocaleManager.getString(StringRes2.packetRainAssistLink).toString()
        waitFor("the rain's row in the chat") { allTextViews(screen.mBinding!!.messageView).any { link in it.text } }
        val row = allTextViews(screen.mBinding!!.messageView).first { link in it.text }
        (row.text as Spanned).getSpans(0, row.text.length, ClickableSpan::class.java).last().onClick(row)
        assertTrue(run.awaitRequest("red_packet_rain/assist").body.contains("room_id=77"))

        run.waitFor("the room's socket channel") { "7" in run.socket.roomMembers("77") }
        run.socket.pushToRoom("77", "RED_PACKET_RAIN_BOSS", """{"msgType":"RED_PACKET_RAIN_BOSS","family_name":"f9","gold_num":500,
            "red_packet_data":{"room_id":77,"progress_status":2}}""")
        run.awaitRequest("red_packet_rain/info")
        waitFor("the rain's count-down") { screen.mBinding!!.packetRainCountDown.isShown && screen.mBinding!!.packetRainCountDown.childCount > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // from its start to its seconds
        run.screenshot("room-packet-rain")
        // The count-down's seconds pass on the main looper's clock (its length is taken from the real one, when the room gets the answer).
        waitFor("the grab", 25) { run.requests.any { it.path.endsWith("red_packet_rain/grab") } }
        val grab = run.awaitRequest("red_packet_rain/grab")
        assertTrue(grab.toString(), "room_id=77" in grab.body)
        // Those who assisted see the rain's ranking: its winners, each on a row.
        val rank = { shown(PKFamilyGamePublicLivePacketRainRewardRankDialog::class.java)?.view?.findViewById<RecyclerView>(R.id.rank_recycler_view) }
        waitFor("the ranking's winners", 20) { rank()?.findViewHolderForAdapterPosition(1) != null }
        assertTrue(texts(rank()!!.findViewHolderForAdapterPosition(1)!!.itemView).toString(),
            texts(rank()!!.findViewHolderForAdapterPosition(1)!!.itemView).containsAll(listOf("02", "owner9", "80")))
        run.screenshot("room-packet-rain-rank", shown(PKFamilyGamePublicLivePacketRainRewardRankDialog::class.java)!!.requireDialog().window!!.decorView)
    }

    /** Any fragment the app shows, however deep in the fragment managers. */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun <T : DialogFragment> shown(type: Class<T>): T? =
        all(run.activity.supportFragmentManager).firstOrNull { type.isInstance(it) && it.view != null }?.let(type::cast)

    /**
     * C8, C7: the owner mutes guest 8 (a woman, her mic open) with her card's worded mic toggle, then kicks her out
     * from the card after the room's question, and 9 (a man) with a reason picked from the list.
     */
    private fun kicksOut(screen: PublicLiveFragment) {
        Thread.sleep(1100) // the buttons' double-tap guard counts wall-clock time
        run.tap(seat(screen, 3).findViewById(ViewIds2.mic_avatar_view))
        val card = { screen.dialog(PublicLiveMemberDialog::class.java)?.view?.findViewById<View>(R.id.tvKickOut) }
        waitFor("guest 8's card") { card()?.isShown == true }
        val mic = screen.dialog(PublicLiveMemberDialog::class.java)!!.requireView().findViewById<View>(R.id.ivMic)
        assertTrue(texts(mic.parent as View).toString(), "Mic" in texts(mic.parent as View))
        run.screenshot("room-member-card-mic", screen.dialog(PublicLiveMemberDialog::class.java)!!.requireDialog().window!!.decorView)
        run.tap(mic)
        assertTrue(run.awaitRequest("room_intimate/mic_switch").body.let { "room_id=77" in it && "type=0" in it && "target_id=8" in it })
        Thread.sleep(1100)
        run.tap(card()!!)
        waitFor("the kick question") { shown(DranoLorRoomCommonDialog::class.java) != null }
        run.screenshot("room-kick-question", shown(DranoLorRoomCommonDialog::class.java)!!.requireDialog().window!!.decorView)
        run.tap(shown(DranoLorRoomCommonDialog::class.java)!!.requireView().findViewById(R.id.cancel_btn))
        assertTrue(run.awaitRequest("room_intimate/kick_out").body.let { it.contains("room_id=77") && it.contains("target_id=8") })

        Thread.sleep(1100)
        run.tap(seat(screen, 1).findViewById(ViewIds2.mic_avatar_view))
        waitFor("9's card") { card()?.isShown == true }
        Thread.sleep(1100)
        run.tap(card()!!)
        val reasons = { shown(PublicLiveKickoutWithReasonDialog::class.java) }
        val reason = { n: Int -> reasons()?.view?.findViewById<RecyclerView>(R.id.reasonList)?.findViewHolderForAdapterPosition(n)?.itemView }
        waitFor("the kick's reasons") { reason(1) != null }
        run.tap(reason(1)!!)
        run.screenshot("room-kick-reasons", reasons()!!.requireDialog().window!!.decorView)
        Thread.sleep(1100)
        run.tap(reasons()!!.requireView().findViewById(R.id.confirmButton))
        waitFor("the second kick") { run.requests.count { it.path.endsWith("room_intimate/kick_out") } == 2 }
        val kick = run.requests.last { it.path.endsWith("room_intimate/kick_out") }
        assertTrue(kick.toString(), "target_id=9" in kick.body && "reason=Spam" in kick.body)
    }
}
