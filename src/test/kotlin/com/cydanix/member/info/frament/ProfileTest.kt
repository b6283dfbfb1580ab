package com.cydanix.member.info.frament

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.client.NetworkManager
import app.config2.ConfigManager
import app.router2.Router
import com.alrivio.business.gift.api.giftwall.GiftWallFragment
import com.alrivio.business.moment.publish.ui.publish.PublicTypeFragment
import com.alrivio.business.moment.ui.fragment.MemberRalrirelFriendFragment
import com.alrivio.core.uikit.dialog.UikitBottomMenuDialog
import com.alrivio.core.uikit.view.UiKitTitleBar
import com.cydanix.DangerousFuncChecker
import com.cydanix.R
import com.cydanix.member.edit.fragment.MemberEditFragment
import com.cydanix.member.info.databinding.FragmentMemberInfoV2Binding
import com.cydanix.msg.msg_api.conversation.ConversationFragment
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
 * G1: someone's profile (/member/info with their id) shows the member the server holds for that id and
 * their close friends' bar, titled, with each friend's avatar, which opens the close-friend page;
 * its guard row opens the guard wall with the server's guards, its Gift wall row the gift wall with its
 * title bar; its More opens Block and Report, its Back leaves. "In a room" shows only for a member in a
 * room and its tap joins that room; one's own profile has no More; a blocked member's page reads its
 * two lines one under the other and covers the profile under its bar, whose More and Back work, until
 * the member is unblocked. More's Block asks and sends the block, and the blocked page's More's Remove
 * from blocklist asks and sends the unblock. The message entry reads Send message and opens the chat;
 * on one's own profile it reads Edit profile and opens the edit page, with no say-hello box beside it.
 * One's own profile with no moments shows a tile worded Post a moment, whose tap opens the publish page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ProfileTest {
    @get:Rule val run = AppRun()

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** The profile of [id], once the server's member [nickname] is drawn. */
    private fun open(id: String, nickname: String): FragmentMemberInfoV2Binding {
        Router.route("/member/info").addParameter("id", id).build()
        run.waitFor("the profile") { run.current() is MemberInfoFragmentV2 }
        val page = MemberInfoFragmentV2::class.java.getDeclaredField("mBinding").apply { isAccessible = true }
            .get(run.current()) as FragmentMemberInfoV2Binding
        run.waitFor("the member's nickname") { page.textCount.text.toString() == nickname }
        return page
    }

    /** The shown question's button reading [word], if any. */
    private fun answerButton(word: String): TextView? = run.activity.supportFragmentManager.fragments
        .filter { it is DialogFragment && it !is UikitBottomMenuDialog }.mapNotNull { (it as DialogFragment).dialog?.window?.decorView }
        .flatMap { it.touchables }.filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == word }

    /**
     * [row] chosen in the menu [more] opens, and the question it asks answered with its Block button
     * (drawn to [shot], if given); the menu's rows are returned.
     */
    private fun choose(more: View, row: Int, shot: String? = null): List<String> {
        run.tap(more)
        var menu: UikitBottomMenuDialog? = null
        run.waitFor("the More menu") {
            menu = run.activity.supportFragmentManager.fragments.filterIsInstance<UikitBottomMenuDialog>().firstOrNull()
            menu?.dialog?.isShowing == true
        }
        val rows = menu!!.dialog!!.window!!.decorView.touchables.filterIsInstance<TextView>()
        run.tap(rows.single { it.text.toString() == run.application.getString(row) })
        val confirm = run.application.getString(R.string.blockConfirm)
        run.waitFor("the question after '${run.application.getString(row)}'") {
            run.activity.supportFragmentManager.fragments.none { it is UikitBottomMenuDialog } && answerButton(confirm) != null
        }
        shot?.let { run.screenshot(it, answerButton(confirm)!!.rootView) }
        run.tap(answerButton(confirm)!!)
        return rows.map { it.text.toString() }
    }

    private fun inRoomWords(page: FragmentMemberInfoV2Binding) =
        page.root.all().filterIsInstance<TextView>().filter { it.text.toString() == run.application.getString(R.string.layout_profile_in_room) }

    @Test
    fun aProfileShowsTheMemberOfItsId() {
        run.answer = { call ->
            if (call.path.endsWith("members/v6/info") && "member_id=42" in call.query)
                """{"code":0,"data":{"id":"42","member_id":"1001","nickname":"Ann","age":24}}"""
            else if (call.path.endsWith("auth/v6/check_auth"))
                """{"code":0,"data":{"is_progress":false,"ads_disable":false}}"""
            else if (call.path.endsWith("gift_wall") && "show_meta_type" in call.query)
                """{"code":0,"data":{"gift_wall":{"gift_list":[{"id":3,"name":"Rose","num":5}]}}}"""
            else if (call.path.endsWith("guard_rank") && "target_id=42" in call.query)
                """{"code":0,"data":[{"member":{"id":"50","nickname":"Bob"},"value":1500,"rank":1},""" +
                    """{"member":{"id":"51","nickname":"Cat"},"value":800,"rank":2},{"member":{"id":"52","nickname":"Dan"},"value":90,"rank":4}]}"""
            else if (call.path.endsWith("relation_members_new") && "targetId=42" in call.query)
                """{"code":0,"data":{"items":[{"intimacy_relation":2,"user":{"id":"60","nickname":"Fay"}},{"intimacy_relation":3,"user":{"id":"61","nickname":"Gus"}}]}}"""
            else null
        }
        run.start()
        // The Gift wall row shows once the review check (asked 2 s after login) says ads are on.
        run.waitFor("the review check after login") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            DangerousFuncChecker.getCurrentConfig() != null
        }
        val page = open("42", "Ann")
        assertEquals("ID：1001", page.textNote.text.toString())
        assertTrue("Ann is in no room", inRoomWords(page).none { it.isShown })
        assertEquals("24", page.textAlias.text.toString())
        // With no relation to Ann yet, her profile offers to say hello.
        run.waitFor("Ann's say-hello") { page.frameBack.isShown && page.textPrice.text.toString() == run.application.getString(R.string.member_information_say_hello) }
        // Her two close friends show under the guard row: the bar reads its title, each friend's avatar is whole in the
        // window, and a tap on one opens the close-friend page.
        fun avatars() = page.bffBar.all().filter { it.id == R.id.bff_avatar_image }
        run.waitFor("Ann's close friends' avatars") { avatars().size == 2 }
        assertEquals(run.application.getString(R.string.tab_ralrirel_friend), page.bffBar.findViewById<TextView>(R.id.bff_title_text).text.toString())
        avatars().forEach { val shown = Rect().also { r -> it.getGlobalVisibleRect(r) }
            assertTrue("an avatar shows at $shown", it.isShown && it.width > 0 && shown.width() == it.width && shown.height() == it.height) }
        run.screenshot("profile")
        run.tap(avatars().first())
        run.waitFor("the close-friend page") { run.current() is MemberRalrirelFriendFragment }
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor("the profile after the close friends") { run.current() is MemberInfoFragmentV2 }

        run.tap(page.guardView)
        run.waitFor("Dan's row on the guard wall") { run.current()?.view?.findViewById<TextView>(R.id.nicknameText)?.text?.toString() == "Dan" }
        run.screenshot("guard_wall")
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor("the profile again") { run.current() is MemberInfoFragmentV2 }

        val scroll = page.root.all().filterIsInstance<ScrollView>().first()
        scroll.scrollTo(0, page.itemView.top)
        run.tap(page.itemView)
        run.waitFor("Rose on the gift wall") { (run.current() as? GiftWallFragment)?.view?.all()?.any { it is TextView && it.text.toString() == "Rose" } == true }
        val bar = run.current()!!.requireView().all().filterIsInstance<UiKitTitleBar>().single()
        assertTrue(bar.isShown && bar.middleTxt.isShown)
        assertEquals(run.application.getString(R.string.gift_wall), bar.middleTxt.text.toString())
        run.screenshot("gift_wall")
        run.tap(bar.leftImg)
        run.waitFor("the profile after the gift wall") { run.current() is MemberInfoFragmentV2 }
        scroll.scrollTo(0, 0)

        run.tap(page.imageMedal6)
        var menu: UikitBottomMenuDialog? = null
        run.waitFor("the More menu") {
            menu = run.activity.supportFragmentManager.fragments.filterIsInstance<UikitBottomMenuDialog>().firstOrNull()
            menu?.dialog?.isShowing == true
        }
        val rows = menu!!.dialog!!.window!!.decorView.touchables.filterIsInstance<TextView>()
        assertEquals(listOf(R.string.pull_black, R.string.menu_report, R.string.cancel).map { run.application.getString(it) },
            rows.map { it.text.toString() })
        run.screenshot("profile_more", menu!!.dialog!!.window!!.decorView)
        run.tap(rows.last())
        run.tap(page.imageMedal4)
        run.waitFor("the profile closed") { run.current() !is MemberInfoFragmentV2 }
    }

    @Test
    fun aMemberInARoomIsJoinedFromTheProfile() {
        run.answer = { call ->
            if (call.path.endsWith("members/v6/info") && "member_id=43" in call.query)
                """{"code":0,"data":{"id":"43","member_id":"1002","nickname":"Bea","in_room_id":77}}"""
            else if (call.path.endsWith("config/static") || call.path.endsWith("getcfg"))
                """{"code":0,"error":"","data":{}}"""
            else if (call.path.endsWith("join_room"))
                """{"code":0,"error":"","data":{"id":"77","room_type":20001,"mode":20,"member_list":[{"id":"7","nickname":"user7"}],"mic_areas":[{"mic_num":1,"state":0}]}}"""
            else null
        }
        run.start()
        // The room needs the app configuration, fetched again once the test's server is set, as after a host change.
        NetworkManager.reset()
        ConfigManager.refreshPrefs()
        run.waitFor("the app configuration") { ConfigManager.getModuleConfig().get() != null }
        val page = open("43", "Bea")
        val words = inRoomWords(page).single()
        assertTrue(words.isShown && words.width > 0)
        run.screenshot("profile_in_room")
        run.tap(words)
        assertTrue(run.awaitRequest("join_room").let { "77" in it.query || "77" in it.body })
    }

    @Test
    fun myOwnProfileHasNoMore() {
        run.answer = { call ->
            if (call.path.endsWith("members/v6/info") && "member_id=7" in call.query)
                """{"code":0,"data":{"id":"7","member_id":"1007","nickname":"Me","in_room_id":77}}"""
            else null
        }
        run.start()
        val page = open("7", "Me")
        val more = run.application.getString(R.string.word_more)
        assertTrue("a More shows", page.root.all().none { it is TextView && it.text.toString() == more && it.isShown && it.width > 0 })
        assertTrue("my own room's entry shows", inRoomWords(page).none { it.isShown })
        assertTrue("an empty say-hello box shows beside Edit profile", !page.frameBack.isShown)
        run.screenshot("profile_own")
        // With no moments, the Post a moment tile shows worded, and its tap opens the publish page.
        val post = run.application.getString(R.string.moment_red_packt)
        fun tile() = page.itemGift.getRecyclerView()?.all()?.filterIsInstance<TextView>()?.firstOrNull { it.text.toString() == post }
        run.waitFor("the Post a moment tile") { tile() != null }
        val words = tile()!!
        val shown = Rect().also { words.getGlobalVisibleRect(it) }
        // Whole in the window, and its words fit in it.
        assertTrue("the tile shows at $shown", words.isShown && shown.width() == words.width && shown.height() == words.height &&
            words.layout.height <= words.height - words.totalPaddingTop - words.totalPaddingBottom)
        run.screenshot("profile_own_post_moment")
        run.tap(words)
        run.waitFor("the publish page") { run.current() is PublicTypeFragment }
    }

    @Test
    fun theMessageEntryReadsWhatItOpens() {
        run.answer = { call ->
            if (call.path.endsWith("members/v6/info") && "member_id=46" in call.query)
                """{"code":0,"data":{"id":"46","member_id":"1006","nickname":"Eve"}}"""
            else if (call.path.endsWith("members/v6/info") && "member_id=7" in call.query)
                """{"code":0,"data":{"id":"7","member_id":"1007","nickname":"Me"}}"""
            else if (call.path.endsWith("chats/v6/chat_info") && "target_id=46" in call.query)
                """{"code":0,"data":{"conversation_id":"c46"}}"""
            else if (call.path.endsWith("relation_all") && "46" in call.query)
                """{"code":0,"data":{"relation_ship":{"normal_ship":3}}}"""
            else null
        }
        run.start()
        val other = open("46", "Eve")
        // A member one may write to (normal_ship 3) shows the entry, which opens the chat once its id is known.
        run.waitFor("the message entry") { other.textRelationButton.isShown && other.frameRank.hasOnClickListeners() }
        assertEquals("Send message", other.textRelationButton.text.toString())
        run.screenshot("profile_send_message")
        run.tap(other.frameRank)
        run.waitFor("the chat with Eve") { run.current() is ConversationFragment }

        val own = open("7", "Me")
        assertTrue(own.textRelationButton.isShown)
        assertEquals("Edit profile", own.textRelationButton.text.toString())
        run.tap(own.frameRank)
        run.waitFor("the edit page") { run.current() is MemberEditFragment }
    }

    @Test
    fun aBlockedMembersPageCoversTheProfile() {
        var blocked = true
        run.answer = { call ->
            if (call.path.endsWith("members/v6/info") && "member_id=44" in call.query)
                """{"code":0,"data":{"id":"44","member_id":"1003","nickname":"Cy"}}"""
            else if (call.path.endsWith("members/v6/relations") && "member_id=44" in call.query)
                """{"code":0,"data":{"is_black":$blocked}}"""
            else if (call.path.endsWith("members/v6/relations/block") && "member_id=44" in call.body) {
                blocked = "action=block" in call.body
                """{"code":0,"data":null}"""
            }
            else null
        }
        run.start()
        Router.route("/member/info").addParameter("id", "44").build()
        run.waitFor("the profile") { run.current() is MemberInfoFragmentV2 }
        val fragment = run.current() as MemberInfoFragmentV2
        val page = MemberInfoFragmentV2::class.java.getDeclaredField("mBinding").apply { isAccessible = true }
            .get(fragment) as FragmentMemberInfoV2Binding
        val title = page.emptyView.findViewById<TextView>(R.id.text_empty_action)
        val message = page.emptyView.findViewById<TextView>(R.id.text_empty_message)
        run.waitFor("the blocked state") { title.text.toString() == run.application.getString(R.string.blocked) && title.isShown }
        run.screenshot("profile_blocked")
        assertEquals(run.application.getString(R.string.removed_from_the_blacklist), message.text.toString())
        val (t, m) = listOf(title, message).map { Rect().also { r -> it.getGlobalVisibleRect(r) } }
        assertTrue("lines at $t and $m", t.height() > 0 && m.height() > 0 && m.top >= t.bottom)

        // The rows under the empty state are covered: a tap on the guard wall's row opens nothing.
        run.tap(page.guardView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        run.idle()
        assertTrue("the covered guard row opened ${run.current()}", run.current() === fragment)

        // The layer's More opens the menu, which now offers to unblock, first; unblocked from it, the
        // profile shows and its rows take taps.
        assertEquals(run.application.getString(R.string.delete_from_pull_black),
            choose(page.imageEmptyMenu, R.string.delete_from_pull_black).first())
        run.waitFor("the profile after unblocking") { !page.layoutInfo.isShown && page.textCount.text.toString() == "Cy" && page.guardView.isShown }
        run.screenshot("profile_unblocked")

        // Blocked again from the profile's More, the layer's Back leaves the page.
        choose(page.imageMedal6, R.string.pull_black)
        run.waitFor("the blocked state again") { page.layoutInfo.isShown && title.isShown }
        run.tap(page.layoutFooter)
        run.waitFor("the profile closed") { run.current() !is MemberInfoFragmentV2 }
    }

    @Test
    fun moreBlocksAndUnblocksTheMember() {
        run.answer = { call ->
            if (call.path.endsWith("members/v6/info") && "member_id=45" in call.query)
                """{"code":0,"data":{"id":"45","member_id":"1005","nickname":"Dee"}}"""
            else if (call.path.endsWith("members/v6/relations") && "member_id=45" in call.query)
                """{"code":0,"data":{"is_black":false}}"""
            else null
        }
        run.start()
        val page = open("45", "Dee")
        fun blockCalls() = run.requests.filter { it.path.endsWith("members/v6/relations/block") }.map { it.body }

        choose(page.imageMedal6, R.string.pull_black, "profile_block_asked")
        run.waitFor("the block request") { blockCalls().size == 1 }
        assertTrue(blockCalls().toString(), "action=block" in blockCalls()[0] && "member_id=45" in blockCalls()[0])
        run.waitFor("the blocked page") { page.imageEmptyMenu.isShown }

        choose(page.imageEmptyMenu, R.string.delete_from_pull_black, "profile_unblock_asked")
        run.waitFor("the unblock request") { blockCalls().size == 2 }
        assertTrue(blockCalls().toString(), "action=cancel" in blockCalls()[1] && "member_id=45" in blockCalls()[1])
    }
}
