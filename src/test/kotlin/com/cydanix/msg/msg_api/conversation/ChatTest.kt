package com.cydanix.msg.msg_api.conversation

import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.AppRun

/** A one-to-one chat with Bob (2002), opened by its route as the Messages tab's row does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ChatTest {
    @get:Rule val run = AppRun()

    @Volatile private var coins = 500

    /** A message of the chat with Bob (c2), as the server sends it; [content] is JSON-escaped. */
    private fun msg(seq: Int, from: String, type: String, content: String) =
        """{"id":"$seq","seq_id":"$seq","conversation_id":"c2","member_id":"$from","created_at":"${1700000000000 + seq}",
        "meta_type":"$type","content":"$content","conversation":{"id":"c2","conversation_type":"Normal","hide_flag":false,
        "user_id":"2002","last_msg_time":"${1700000000000 + seq}","user":{"id":"2002","nick_name":"Bob"}}}"""

    /** The server's messages by seq id; a pull gets those after its seq_id, a sent message joins them. */
    private val messages = java.util.concurrent.ConcurrentSkipListMap(mapOf(11 to msg(11, "2002", "TextDef", """{\"content\":\"yo\"}""")))

    /** Bob (2002) invites me (7) to be his apprentice. */
    private val invite = msg(12, "2002", "MentorInvite", """{\"applicant_id\":5,\"mentor\":{\"id\":\"2002\",\"nickname\":\"Bob\"},""" +
        """\"apprentice\":{\"id\":\"7\",\"apprentice_finish_all_task\":{\"rewards\":[{\"name\":\"100 coins\"},{\"name\":\"A frame\"}]}}}""")

    /** Bob (2002) invites me (7) to be his mentor. */
    private val mentorInvite = msg(13, "2002", "MentorInvite", """{\"applicant_id\":6,\"mentor\":{\"id\":\"7\"},""" +
        """\"apprentice\":{\"id\":\"2002\",\"nickname\":\"Bob\",\"mentor_finish_apprentice_task\":{\"award_diamond\":50}}}""")

    /** Bob (2002), leader of the Sunset club family, invites me (7) to it. */
    private val familyInvite = msg(14, "2002", "FamilyChatCard", """{\"invite_id\":9,\"room_id\":31,\"title_theme\":\"Sunset club\"}""")

    /** Bob (2002) invites me (7) to be his buddy (intimacy relation 2, invite record 5). */
    private val intimacyInvite = msg(15, "2002", "IntimacyRelationInvitationLetter", """{\"record_id\":5,\"relation_type\":2,\"member_id\":2002,\"target_id\":7}""")

    /** The chat's hint card as the server gives it (none unless a test sets one). */
    @Volatile private var hintCard: String? = null

    private val green = android.graphics.Color.rgb(40, 140, 60)

    /** The photo's link as the server gives it back: here it holds a small green picture itself, as no host serves one. */
    private val picture by lazy {
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(120, 80, android.graphics.Bitmap.Config.ARGB_8888)
                .apply { eraseColor(green) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray())
    }

    /** Whether [view] shows the sent photo (not nothing, nor a placeholder). */
    private fun showsPicture(view: android.widget.ImageView?) =
        (view?.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == green

    private fun answer(call: AppRun.Call): String? = when {
        call.path.endsWith("pull_msg") -> {
            val after = Regex("seq_id=(\\d+)").find(call.query)!!.groupValues[1].toInt()
            """{"code":0,"data":{"msg_list":${messages.tailMap(after, false).values.joinToString(",", "[", "]")},"is_over":true}}"""
        }
        call.path.endsWith("members/v6/info") && "member_id=2002" in call.query -> """{"code":0,"data":{"id":"2002","nickname":"Bob"}}"""
        // A server whose app is out of review: the bar's gift button shows.
        call.path.endsWith("auth/v6/check_auth") -> """{"code":0,"data":{"is_progress":false,"ads_disable":false}}"""
        call.path.endsWith("members/v6/relations") -> """{"code":0,"data":{"is_black":false}}"""
        call.path.endsWith("member-asset/v6/asset") -> """{"code":0,"data":{"total_count":$coins}}"""
        call.path.endsWith("both_audio_invite") -> """{"code":0,"data":{"room_id":88,"password":"pw"}}"""
        // A sent message as the server keeps it (a photo's or voice note's content holds its uploaded link).
        call.path.endsWith("chats/v6/send_msg") -> synchronized(messages) {
            val seq = (messages.lastKey() + 1).coerceAtLeast(91)
            val type = listOf("ImageDef", "AudioDef").firstOrNull { it in call.body } ?: "TextDef"
            msg(seq, "7", type, when (type) {
                "TextDef" -> """{\"content\":\"http://cdn/hi.gif\"}"""
                "AudioDef" -> """{\"id\":\"$seq\",\"content\":\"${run.url}voice/$seq\",\"duration\":3500}"""
                else -> """{\"id\":\"$seq\",\"content\":\"$picture\"}"""
            })
                .also { messages[seq] = it }.replaceFirst("{", """{"code":0,""")
        }
        call.path.endsWith("member-asset/v6/gift_list") ->
            """{"code":0,"data":{"gift":[{"id":5,"name":"Rose","price":10,"cost_type":1,"category":1},{"id":6,"name":"Star","price":20,"cost_type":1,"category":1}]}}"""
        call.path.endsWith("member-asset/v6/send_gifts") -> """{"code":0,"data":{}}"""
        call.path.endsWith("mentor_relation/handle_apply") -> """{"code":0,"data":{}}"""
        call.path.endsWith("chats/v6/hintcard") -> hintCard
        call.path.endsWith("family/answer_join") -> """{"code":0,"data":{}}"""
        // An intimacy invite not yet answered.
        call.path.endsWith("intimacy_invitation/state") -> """{"code":0,"data":0}"""
        // The chat's GIF groups (HOT), and the GIFs of that group.
        call.path.endsWith("moment/v6/moments/emotions") && "parent_id=0" in call.query -> """{"code":0,"data":[{"id":"g1","name":"HOT"}]}"""
        call.path.endsWith("moment/v6/moments/emotions") -> """{"code":0,"data":[{"id":"g9","link":"http://cdn/hi.gif","parent_id":"g1"}]}"""
        call.path.endsWith("members/v6/relations/block_list") ->
            """{"code":0,"data":[{"member":{"id":"2002","nickname":"Bob","time":"2024-05-01"}},{"member":{"id":"2003","nickname":"Carol"}}]}"""
        else -> null
    }

    private fun openChat(): ConversationFragment {
        run.answer = ::answer
        // An earlier test's message pull may have built its API again, on that test's server, after
        // that test cleared the network's services: the start's pull must reach this one.
        app.network.NetworkManager.reset()
        run.start()
        run.waitFor("the review check, 2 s after the login") {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            com.cydanix.DangerousFuncChecker.getCurrentConfig() != null
        }
        run.waitFor("the start's sync") { run.requests.any { it.path.endsWith("pull_msg") && "is_first=-1" in it.query } }
        Router.route("/msg/conversation_detail").addParameter("conversation_id", "c2").build()
        run.waitFor("the chat with Bob") { (run.current() as? ConversationFragment)?.targetMember != null }
        return run.current() as ConversationFragment
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The showing dialog that shows [text]: another one (one the start put up, say) may lie above it. */
    private fun dialogWith(text: String): android.app.Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in texts(it.window!!.decorView) }

    /** E6: the call button checks the coins; with enough it asks, then gets the partner's invite and enters its room. */
    @Test
    fun theCallButtonReachesTheInvite() {
        coins = 10
        val chat = openChat()
        run.tap(chat.binding!!.inputView.mView!!.ivRequest)
        val tooFew = run.activity.getString(R.string.doubleMicCoinInsufficientTips, "300")
        run.waitFor("the too-few-coins hint") { dialogWith(tooFew) != null }
        dialogWith(tooFew)!!.dismiss()
        coins = 500
        run.tap(chat.binding!!.inputView.mView!!.ivRequest)
        val join = run.activity.getString(R.string.doubleMicJoinTips, "300")
        run.waitFor("the join hint") { dialogWith(join) != null }
        run.screenshot("chat-call-hint", dialogWith(join)!!.window!!.decorView)
        run.tap(dialogWith(join)!!.findViewById(R.id.btnPositive))
        assertTrue(run.awaitRequest("v6/room_intimate/both_audio_invite").body.contains("target_id=2002"))
        // /friend/live joins the invite's room with its password.
        val joined = run.awaitRequest("v6/room_intimate/join_room").body
        assertTrue(joined, "\"room_id\":88" in joined && "\"password\":\"pw\"" in joined)
    }

    /** E7: Block in the chat title's pop-up asks, then blocks Bob; the block list shows when each member was blocked, and Remove unblocks him. */
    @Test
    fun blockFromTheTitleMenu() {
        val chat = openChat()
        // The title's menu offers Block once the chat has Bob's relation.
        run.waitFor("the relation") { chat.currentRelation != null }
        run.tap(chat.binding!!.titleBar.findViewById(R.id.ivRight))
        val menu = org.robolectric.Shadows.shadowOf(run.application).latestPopupWindow.contentView
        run.idle()
        run.screenshot("chat-title-menu", menu)
        val rows = menu.findViewById<RecyclerView>(R.id.rv_popup).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        val block = run.activity.getString(R.string.add_black)
        assertEquals(listOf(run.activity.getString(R.string.report), block), rows.map { it.findViewById<TextView>(R.id.menuTitle).text.toString() })
        run.tap(rows[1])
        run.waitFor("the question") { dialogWith(block) != null }
        run.screenshot("chat-block-question", dialogWith(block)!!.window!!.decorView)
        run.tap(dialogWith(block)!!.findViewById(R.id.btnPositive))
        val sent = run.awaitRequest("members/v6/relations/block").body
        assertTrue(sent, "action=block" in sent && "member_id=2002" in sent)

        Router.route("/member/setting").build()
        run.waitFor("the settings") { run.current()?.view?.findViewById<View>(R.id.setting_item_2) != null }
        run.tap(run.current()!!.requireView().findViewById(R.id.setting_item_2))
        run.waitFor("the block list") { run.current()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 2 }
        run.screenshot("block-list")
        val list = run.current()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf(run.activity.getString(R.string.timeLabel) + "2024-05-01", ""),
            (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.title_text).text.toString() })
        // Remove on Bob's row asks, then unblocks him and takes his row away.
        run.tap(list.getChildAt(0).findViewById(R.id.subtitle_text))
        val remove = run.activity.getString(R.string.tt_rm_black_tips)
        run.waitFor("the remove question") { dialogWith(remove) != null }
        run.tap(dialogWith(remove)!!.findViewById(R.id.btnPositive))
        run.waitFor("Bob's row gone") { list.adapter!!.itemCount == 1 }
        assertTrue(run.requests.any { it.path.endsWith("members/v6/relations/block") && it.body == "action=cancel&member_id=2002" })
    }

    /** M4: a mentor's invite in the chat opens its dialog, where the invited apprentice accepts it; so does an apprentice's invite to its mentor. */
    @Test
    fun aMentorInviteOpensItsDialog() {
        messages[12] = invite
        messages[13] = mentorInvite
        val chat = openChat()
        fun envelopes() = chat.binding!!.recyclerView.let { list -> (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.ivEnvelope) } }
        run.waitFor("the invites") { envelopes().size == 2 }
        // Each envelope opens its invite: Bob's to me as his apprentice (applicant 5), and to me as his mentor (applicant 6).
        val dialogs: Map<Class<*>, String> = mapOf(com.velneto.expert.dialog.DialogInviteToBecomeYourMentor::class.java to "applicant_id=5",
            com.velneto.expert.dialog.DialogInviteToBecomeYourStudent::class.java to "applicant_id=6")
        val opened = mutableSetOf<Class<*>>()
        for (i in 0 until 2) {
            run.tap(envelopes()[i])
            lateinit var dialog: androidx.fragment.app.DialogFragment
            run.waitFor("an invite's dialog") {
                dialog = run.activity.supportFragmentManager.fragments.first { it.javaClass in dialogs && it.javaClass !in opened } as androidx.fragment.app.DialogFragment
                dialog.view != null
            }
            opened += dialog.javaClass
            run.screenshot("mentor-invite-$i", dialog.requireDialog().window!!.decorView)
            run.tap(dialog.requireView().findViewById(R.id.flBtn))
            run.waitFor("the invite's answer") { run.requests.any { it.path.endsWith("mentor_relation/handle_apply") && dialogs[dialog.javaClass]!! in it.body && "status=2" in it.body } }
            run.waitFor("the invite answered") { dialog.dialog == null }
        }
        assertEquals(dialogs.keys, opened)
    }

    /** E1: the hint card of Bob, no mutual friend (relation 0), shows as the chat's header card: his name, age, tag and pledge. */
    @Test
    fun aNonFriendsHintCardShowsTheHeaderCard() {
        hintCard = """{"code":0,"data":{"relation":{"intimacy_relation":0},"target_tags":[{"first":"Music"}],
            "Target":{"id":"2002","nickname":"Bob","sex":0,"age_str":"24","pledge":"Say hi to me"}}}"""
        val chat = openChat()
        val card = chat.binding!!.headerCard
        run.waitFor("the header card") { card.isShown && "Say hi to me" in texts(card) }
        run.screenshot("chat-header-card")
        assertTrue(texts(card).toString(), texts(card).containsAll(listOf("Bob", "24", "Music")))
    }

    /** Bob, who became one's CP (relation 1) while the app was away, has his CP card on return, and the non-friend's card no longer shows under it. */
    @Test
    fun theHeaderCardTurnsIntoTheCpCard() {
        hintCard = """{"code":0,"data":{"relation":{"intimacy_relation":0},"Target":{"id":"2002","nickname":"Bob","pledge":"Say hi to me"}}}"""
        val chat = openChat()
        val card = chat.binding!!.headerCard
        val pledge = { card.allViews.filterIsInstance<TextView>().first { it.text.toString() == "Say hi to me" } }
        run.waitFor("the header card") { card.isShown && pledge().isShown }
        hintCard = """{"code":0,"data":{"relation":{"intimacy_relation":1,"has_been_day":3}}}"""
        run.controller.pause().resume()
        run.waitFor("the CP card") { card.findViewById<View>(R.id.vsFirst) == null && card.isShown }
        run.screenshot("chat-cp-card")
        assertTrue(!pledge().isShown)
    }

    /** In a chat with one's trainee (relation 100) the task card shows its task, count-down and rewards; its Release asks, then ends the relation. */
    @Test
    fun theTraineeTaskCardReleases() {
        hintCard = """{"code":0,"data":{"relation":{"intimacy_relation":100},"mentor_trainee_page":{"role":1,"Data":{"TraineeData":{
            "accum_diamond":30,"relation":{"task_expire_at":${System.currentTimeMillis() / 1000 + 90061}},"task_list":[{"task_name":"Chat 3 days","complete_count":1,"need_count":3}],
            "graduate_rewards":[{"id":1,"name":"100 coins"}]}}}}}"""
        val chat = openChat()
        val card = chat.binding!!.mentorTasks
        run.waitFor("the task card") { card.isShown && texts(card).any { "Chat 3 days" in it } }
        run.screenshot("chat-trainee-tasks")
        run.tap(card.findViewById(R.id.btnRelease))
        lateinit var ask: androidx.fragment.app.DialogFragment
        run.waitFor("the release question") {
            ask = chat.childFragmentManager.findFragmentByTag("MentorReleaseDialog") as? androidx.fragment.app.DialogFragment ?: return@waitFor false
            ask.view?.isShown == true
        }
        run.tap(ask.requireView().findViewById(R.id.btnConfirm))
        assertTrue(run.awaitRequest("mentor_relation/terminate").body.contains("\"partner_id\":\"2002\""))
    }

    /** J1: a family leader's invite in the chat is answered with its Accept; the card then reads as accepted.
     *  M2: a friend's intimacy invite's View opens the intimacy requests at that invite. */
    @Test
    fun aFamilyInviteIsAccepted() {
        messages[14] = familyInvite
        messages[15] = intimacyInvite
        val chat = openChat()
        fun card() = chat.binding!!.recyclerView.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .firstOrNull { chat.binding!!.recyclerView.getChildViewHolder(it) is com.cydanix.msg.msg_api.conversation.msgviewholders.FamilyInviteJoinHolderLeft }
        run.waitFor("the invite") { card() != null }
        run.screenshot("family-invite")
        val line = card()!!.findViewById<TextView>(R.id.n).text.toString()
        assertTrue(line, line.startsWith("Bob" + run.activity.getString(R.string.familyInviteJoinText)) && line.endsWith("Sunset club"))
        assertEquals(run.activity.getString(R.string.accept), card()!!.findViewById<TextView>(R.id.l).text.toString())
        run.tap(card()!!.findViewById(R.id.l))
        val sent = run.awaitRequest("family/answer_join").body
        assertTrue(sent, listOf("room_id=31", "unique_id=9", "type=3", "msg_id=14").all { it in sent })
        val status = { card()!!.findViewById<TextView>(R.id.m) }
        run.waitFor("the invite answered") { status().isShown && !card()!!.findViewById<View>(R.id.l).isShown }
        assertEquals(run.activity.getString(R.string.inviteStatus3Text), status().text.toString())
        run.screenshot("family-invite-accepted")

        val intimacy = chat.binding!!.recyclerView.let { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
            .filterIsInstance<com.cydanix.msg.msg_api.conversation.msgviewholders.InviteIntimacyFriendViewHolderLeft>().single().binding!!
        assertTrue(intimacy.tvContent.isShown && intimacy.tvContent.text.isNotEmpty())
        assertEquals(run.activity.getString(R.string.word_view), intimacy.btnAction.text.toString())
        run.tap(intimacy.btnAction)
        assertTrue(run.awaitRequest("intimacy_invitation/state").query.contains("recordId=5"))
        run.waitFor("the intimacy requests") { (run.current() as? com.velneto.relation.fragment.AlriVioRelationApplyFragment)?.view?.isShown == true }
        val requests = run.current() as com.velneto.relation.fragment.AlriVioRelationApplyFragment
        assertEquals(5 to 1, requests.jumpId to requests.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem)
    }

    /** E2, E3: a picked photo, a voice note recorded from Voice and a GIF from the emoji panel are sent to Bob and show in the chat; the photo opens its preview. */
    @Test
    fun aPhotoAVoiceNoteAndAGifAreSent() {
        val chat = openChat()
        // The chat puts its stored history in its list anew once loaded: a message sent before would go.
        run.waitFor("the chat's history") {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            "yo" in texts(chat.binding!!.recyclerView)
        }
        val input = chat.binding!!.inputView
        val photo = java.io.File(run.application.cacheDir, "a.jpg").apply { writeText("pixels of a") }
        run.tap(input.mView!!.ivGift) // the bar's photos button
        val key = com.velneto.core.uikit.picker.PickerDelegateFragment.KEY_PICKER_RESULT
        run.waitFor("the picker") { chat.childFragmentManager.findFragmentByTag(key) != null }
        // What the picker hands back once it has copied the chosen photo.
        chat.childFragmentManager.setFragmentResult(key, android.os.Bundle().apply {
            putParcelableArrayList(key, arrayListOf(media.FileItem().apply { path = photo.path }))
        })
        val image = run.awaitRequest("chats/v6/send_msg").body
        assertTrue(image, "2002" in image && "ImageDef" in image && "pixels of a" in image)

        // Voice opens the bar's recorder.
        run.tap(input.mView!!.ivAudio)
        run.waitFor("the voice recorder") { input.getAudioRecordButton()!!.isShown }
        run.screenshot("chat-voice")
        // What the bar's recorder reports when a 3.5 s recording ends (the recording itself is the device's microphone).
        val voice = java.io.File(run.application.cacheDir, "v.m4a").apply { writeText("sound") }
        input.getAudioRecordButton()!!.listener!!.onRecordFinished(android.net.Uri.parse(voice.path), 3500)
        run.waitFor("the voice note") { run.requests.count { it.path.endsWith("send_msg") } == 2 }
        val audio = run.requests.last { it.path.endsWith("send_msg") }.body
        assertTrue(audio, "AudioDef" in audio && "sound" in audio && "3500" in audio)

        // A GIF tapped in the emoji panel goes out as its link.
        run.tap(input.mView!!.ivEmojiKeyboard)
        val gifs = { input.mView!!.layoutEmoji.findViewById<RecyclerView>(R.id.emojiList) }
        run.waitFor("the emoji panel's GIFs") {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            input.mView!!.layoutEmoji.isShown && gifs()?.findViewHolderForAdapterPosition(0) != null
        }
        run.screenshot("chat-gif-panel")
        run.tap(gifs()!!.findViewHolderForAdapterPosition(0)!!.itemView)
        run.waitFor("the GIF") { run.requests.count { it.path.endsWith("send_msg") } == 3 }
        assertTrue("http://cdn/hi.gif" in run.requests.last { it.path.endsWith("send_msg") }.body)
        // The chat keys each message it has put in its list by id (the server gave them 91 to 93).
        run.waitFor("the sent messages in the chat") {
            // The list lays its rows out on the next frame.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            chat.adapter?.getUnreadCounts()?.keys?.containsAll(listOf("91", "92", "93")) == true
        }
        run.waitFor("the photo in its row") { showsPicture(chat.binding!!.recyclerView.findViewById(R.id.ivImage)) }
        run.screenshot("chat-sent")

        // The voice note's Play plays it: the player fetches the note from its link.
        val play = chat.binding!!.recyclerView.findViewById<TextView>(R.id.audioItemContainer)
        assertEquals(run.application.getString(R.string.word_play), play.text.toString())
        run.tap(play)
        run.awaitRequest("voice/92")

        // The photo, tapped, opens its preview.
        run.tap(chat.binding!!.recyclerView.findViewById(R.id.ivImage))
        run.waitFor("the photo's preview") {
            showsPicture((run.current() as? MsgMediaPreviewFragment)?.view?.findViewById<View>(R.id.viewPager)?.findViewById(R.id.previewPhoto))
        }
        run.screenshot("chat-photo-preview")
    }

    /** E5: a gift chosen in the chat's gift panel is sent to Bob. */
    @Test
    fun aGiftFromTheGiftPanelIsSent() {
        val chat = openChat()
        run.tap(chat.binding!!.inputView.mView!!.ivHideInput)
        assertTrue(run.awaitRequest("member-asset/v6/gift_list").query.contains("scene=chat"))
        val panel = { run.activity.findViewById<View>(R.id.giftSubPanelClassic) }
        val gifts = { panel()?.findViewById<RecyclerView>(R.id.recyclerView) }
        run.waitFor("the gifts") { (gifts()?.childCount ?: 0) > 0 }
        run.screenshot("chat-gift-panel", panel()!!.rootView)
        // A gift is chosen by its tile; Send asks before spending its price, unless told not to ask again.
        run.tap(gifts()!!.getChildAt(0).findViewById(R.id.itemLayout))
        run.tap(run.activity.findViewById(R.id.giftTvSend))
        val ask = run.activity.getString(R.string.f3_contact_need_roses_text_1, "10")
        run.waitFor("the price question") { dialogWith(ask) != null || run.requests.any { it.path.endsWith("send_gifts") } }
        dialogWith(ask)?.let { run.tap(it.findViewById(android.R.id.button1)) }
        val sent = run.awaitRequest("member-asset/v6/send_gifts")
        assertTrue(sent.toString(), "2002" in sent.toString() && "5" in sent.toString())
    }
}
