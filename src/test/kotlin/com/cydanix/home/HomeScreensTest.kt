/*
 * Checks /home and its tabs under Robolectric through AppRun, against canned messages, rooms,
 * families and mine data. Layout is judged with two rects: bounds gives a view's full on-screen
 * box, and shownPart gives what clipping parents leave of it. texts walks the window for the texts
 * a user can see and drops any that a later-drawn sibling with a background covers. The other
 * tests push socket and global messages and check the pop-ups they open, the requests sent, and
 * the back-press question. The last test steps the main looper's clock through 130 s and records
 * when room recommendations are asked for.
 */
package com.cydanix.home

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.event.FlowEventBus
import app.mining.model.MiningEvent
import app.navigation2.NavigationManager
import app.util5.JsonUtils
import com.alrivio.core.common.data.zalvonor.ZalvonorMsgBean
import com.alrivio.core.uikit.component.UiKitTextHintDialogFragment
import com.alrivio.core.uikit.view.UiKitGuideOverlayView
import com.alrivio.feature.moment.friend.ui.dialog.RecommendFriendToOtherDialog
import com.cydanix.DangerousFuncChecker
import com.cydanix.databinding.FragmentMainBinding
import com.velneto.game.match.dialog.GmReceiveInviteDialog
import guide.MiningGameRepository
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
import zalvonor.GlobalMsgManager

/** /home and its five tabs as the start shows them on a phone, with a few rows from the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class HomeScreensTest {
    @get:Rule val run = AppRun()

    /**
     * created_at and last_msg_time are a base value plus id, so a higher id is the newer message;
     * content is itself a JSON string, hence the escaped quotes.
     */
    private fun msg(id: Int, conversation: String, from: String, name: String, text: String) =
        """{"id":"m$id","seq_id":"$id","conversation_id":"$conversation","member_id":"$from","created_at":"${1700000000000 + id}",
        "meta_type":"TextDef","content":"{\"content\":\"$text\"}","msg_preview":"$text",
        "conversation":{"id":"$conversation","conversation_type":"Normal","hide_flag":false,"user_id":"$from","last_msg_time":"${1700000000000 + id}",
        "msg_preview":"$text","user":{"id":"$from","nick_name":"$name"}}}"""

    private fun answer(call: AppRun.Call): String? = when {
        // Only the first pull, with seq_id=0, returns Alice's and Bob's messages; every later pull
        // is empty and is_over, so paging stops.
        call.path.endsWith("pull_msg") -> if ("seq_id=0" in call.query)
            """{"code":0,"data":{"msg_list":[${msg(11, "c1", "2001", "Alice", "hi")},${msg(12, "c2", "2002", "Bob", "yo")}],"is_over":true}}"""
        else """{"code":0,"data":{"msg_list":[],"is_over":true}}"""
        call.path.endsWith("public_live_list") -> """{"code":0,"data":{"room_tabs":[{"mode":0,"name":"Popular","tab_selected":true},
            {"mode":22,"name":"Chat","tab_selected":false}],"room_list":[{"id":11,"title_theme":"Night talk","mode":22},
            {"id":12,"title_theme":"Karaoke","mode":22},{"id":13,"title_theme":"Games","mode":22}]}}"""
        call.path.endsWith("members/v6/info") -> """{"code":0,"data":{"id":"7","member_id":"7","nickname":"user7"}}"""
        call.path.endsWith("family/rec_list") -> """{"code":0,"data":{"has_more":false,"list":[
            {"id":"31","title_theme":"Sunset club","slogan":"Friends first","ext":{"leader":{"nickname":"Lea"},"family_grade":{"grade":2,"cur_member_count":12,"up_member_count":50}}},
            {"id":"32","title_theme":"Night owls","slogan":"We sing late","ext":{"leader":{"nickname":"Max"},"family_grade":{"grade":1,"cur_member_count":5,"up_member_count":30}}}]}}"""
        call.path.endsWith("mining/info") -> """{"code":0,"data":{"mining_asset":{"mineral_num":500},"mining_data":{"curr_level":2,
            "load_cap_max":100,"load_cap":100,"upgrade_need_mineral_num":300}}}"""
        else -> null
    }

    /**
     * The full box from the view's screen position and size, clipping ignored; a view scrolled
     * half off-screen still gets its whole size.
     */
    private fun bounds(v: View) = IntArray(2).let { v.getLocationOnScreen(it); Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /** The part of [v] that shows: what its scrolling and clipping parents leave of it. */
    private fun shownPart(v: View) = Rect().also { if (!v.getGlobalVisibleRect(it)) it.setEmpty() }

    /** Whether a view drawn later with a background (the Playmates' list sheet over the farm) lies over all of [v]. */
    private fun covered(v: View): Boolean {
        // Walks up one ancestor at a time; at each level only siblings after the current child,
        // which are drawn later in the default order, can lie over it.
        var child = v
        var parent = v.parent as? ViewGroup
        while (parent != null) {
            val over = (parent.indexOfChild(child) + 1 until parent.childCount).map(parent::getChildAt)
            // A sibling covers v only if it is shown, has a background, and its shown part
            // contains all of v's; one that covers part of v does not count.
            if (over.any { it.isShown && it.background != null && shownPart(it).contains(shownPart(v)) }) return true
            child = parent
            parent = parent.parent as? ViewGroup
        }
        return false
    }

    /** The texts a user sees: shown, not empty, inside the screen, not under another view. */
    private fun texts(v: View, screen: Rect, out: MutableList<TextView> = mutableListOf()): List<TextView> {
        // A hidden or empty view, or one whose shown part misses the screen, is skipped together
        // with its whole subtree.
        if (!v.isShown || v.width == 0 || v.height == 0 || !Rect.intersects(shownPart(v), screen)) return out
        if (v is TextView && v.text.isNotBlank() && !covered(v)) out += v
        if (v is ViewGroup) (0 until v.childCount).forEach { texts(v.getChildAt(it), screen, out) }
        return out
    }

    /**
     * getResourceEntryName throws for a view without a named id, so the class name stands in; the
     * cast means this is only called on texts.
     */
    private fun name(v: View) = "${runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)} '${(v as TextView).text}'"

    /** A2: every tab's page takes the room above the bottom bar, the bar sits at the bottom, and no text is drawn over another. */
    @Test
    fun homeAndItsTabsPlaceTheirViews() {
        run.answer = ::answer
        run.start()
        val home = run.current() as MainFragment
        val binding = DataBindingUtil.getBinding<FragmentMainBinding>(home.requireView())!!
        val window = run.activity.window.decorView
        val screen = Rect(0, 0, window.width, window.height)
        for (tab in 0 until 5) {
            binding.bottomNavigationBar.selectTab(tab)
            // Tab 4 gets 100 rounds of idling and a 20 ms sleep instead of 30, giving its page
            // more time to load.
            repeat(if (tab == 4) 100 else 30) { run.idle(); Thread.sleep(20) }
            // A first visit's guide dims the page; a tap outside its highlight closes it.
            val content = run.activity.findViewById<ViewGroup>(android.R.id.content)
            (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<UiKitGuideOverlayView>().forEach {
                // Event times of 0 are enough here, since only the down and up positions matter to
                // the overlay.
                it.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 700f, 0))
                it.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 700f, 0))
                run.idle()
            }
            run.screenshot("home-tab$tab")

            val bar = bounds(binding.bottomNavigationBar)
            // The bar's bottom must equal the screen's, so nothing is laid out under it.
            assertEquals("tab $tab: the bottom bar ends at the screen's bottom", screen.bottom, bar.bottom)
            assertTrue("tab $tab: the bar spans the screen", bar.width() == screen.width() && bar.height() > 0)
            val page = bounds(home.requireView().findViewById<View>(com.cydanix.R.id.pager))
            // The page starts at the top, ends at or above the bar, and is over half the screen
            // high.
            assertTrue("tab $tab: the page $page ends above the bar $bar", page.top == 0 && page.bottom <= bar.top && page.height() > screen.height() / 2)
            val shown = texts(window, screen)
            // Each text is paired only with those after it, so n texts give n(n-1)/2 checks and
            // each overlap is named once.
            val piled = shown.flatMapIndexed { i, a -> shown.drop(i + 1).filter { b -> Rect.intersects(shownPart(a), shownPart(b)) }.map { b -> name(a) + " / " + name(b) } }
            assertTrue("tab $tab: texts drawn over each other: $piled", piled.isEmpty())
        }
    }

    /** A6: a member to pass on to friends shows both friends; Recommend sends the picked one, Cancel closes the next and leaves home free. */
    @Test
    fun recommendToFriendsSendsThePickedFriend() {
        // recommed/members is the only path given a reply in this test.
        run.answer = { if (it.path.endsWith("recommed/members")) """{"code":0,"data":{}}""" else null }
        run.start()
        // Pushes are sent only after the socket is up; the two pushes differ only in their ids,
        // giving two pop-ups in turn.
        run.awaitSocket()
        for (id in listOf("f1", "f2")) run.socket.push("7", "ReceiveRecom", """{"msgType":"ReceiveRecom","uniq_msg_id":"$id","PushBody":{"id":"$id",
            "event_type":1,"member_recommended":{"id":"30","nickname":"Cy"},"friends":[{"id":"31","nickname":"Ada"},{"id":"32","nickname":"Bo"}]}}""")
        // Null while no pop-up is showing, and also if more than one is.
        fun dialog() = run.activity.supportFragmentManager.fragments.filterIsInstance<RecommendFriendToOtherDialog>()
            .singleOrNull { it.dialog?.isShowing == true }?.dialog
        fun rows() = dialog()!!.findViewById<RecyclerView>(com.cydanix.R.id.rv_share_friend).let { list -> (0 until list.childCount).map(list::getChildAt) }
        run.waitFor("the first pop-up with both friends") { rows().count { it.isShown } == 2 }
        assertEquals(listOf("Ada", "Bo"), rows().map { it.findViewById<TextView>(com.cydanix.R.id.tv_nickname).text.toString() })
        // Row 1 is Bo, id 32, the id expected in the request.
        run.tap(rows()[1].findViewById(com.cydanix.R.id.click_area))
        run.screenshot("recommend_to_friends", dialog()!!.window!!.decorView)
        val first = dialog()
        run.tap(first!!.findViewById(com.cydanix.R.id.btn_match))
        // The exact body: the recommended member 30 and member_ids[] with 32, its brackets
        // percent-encoded.
        assertEquals("recommended_member_id=30&member_ids%5B%5D=32", run.awaitRequest("recommed/members").body)
        // The second pop-up is told from the first by identity, since both show the same content.
        run.waitFor("the second pop-up") { dialog().let { it != null && it !== first } }
        run.tap(dialog()!!.findViewById(com.cydanix.R.id.btn_cancel))
        run.waitFor("home without pop-ups") { run.activity.supportFragmentManager.fragments.none { it is DialogFragment && it.dialog?.isShowing == true } }
        // One request in all: Cancel on the second pop-up sends nothing.
        assertEquals(1, run.requests.count { it.path.endsWith("recommed/members") })
    }

    /** Back at home asks whether to leave the app, with Stay and Exit; Stay keeps home. */
    @Test
    fun backAtHomeAsksToExit() {
        run.start()
        run.activity.onBackPressedDispatcher.onBackPressed()
        fun question() = run.activity.supportFragmentManager.fragments.filterIsInstance<UiKitTextHintDialogFragment>().singleOrNull { it.dialog?.isShowing == true }
        fun words(v: View): List<TextView> = if (v is ViewGroup) (0 until v.childCount).flatMap { words(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.takeIf { it.isShown && it.text.isNotEmpty() })
        // Keyed by text, so a repeated word keeps only its last view.
        fun shown() = words(question()!!.dialog!!.window!!.decorView).associateBy { it.text.toString() }
        run.waitFor("the exit question with its words") { shown().keys.containsAll(listOf("Exit the app?", "Stay", "Exit")) }
        run.screenshot("home_exit_question", question()!!.dialog!!.window!!.decorView)
        run.tap(shown().getValue("Stay"))
        run.waitFor("home without the question") { question() == null && run.current() is MainFragment }
    }

    /**
     * At mine level 3 home's room recommendation waits while a game invite is up (10 s) and asks once
     * it is gone; the next ask comes a full interval (60 s) later, not once more per wait.
     */
    @Test
    fun theRoomRecommendationWaitsOutAGameInviteOnce() {
        // The pop setting gives a first time of 5 and a second time and cooldown of 60; the mine
        // reply is at level 3.
        run.answer = { call -> when {
            call.path.endsWith("members/v6/getcfg") -> """{"code":0,"data":{"recommend_room_pop_setting":{"feature_switch":true,
                "old_user_no_family_pop_first_time":5,"old_user_no_family_pop_second_time":60,"old_user_no_family_pop_cd_time":60}}}"""
            call.path.endsWith("auth/v6/check_auth") -> """{"code":0,"error":"","data":{"is_progress":false,"ads_disable":false}}"""
            call.path.endsWith("mining/info") -> """{"code":0,"data":{"mining_asset":{"mineral_num":500},"mining_data":{"curr_level":3,
                "load_cap_max":100,"load_cap":40,"upgrade_need_mineral_num":300}}}"""
            else -> null
        } }
        run.start()
        run.awaitSocket()
        // The Playmates tab's farm loads the mine.
        run.tap(run.activity.findViewById((run.current() as MainFragment).binding!!.bottomNavigationBar.getTabAt(2)!!.id))
        run.waitFor("the mine's level and the review state") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The mine's saved level must be 3 and the checker's config loaded before the invite
            // is sent.
            MiningGameRepository.MiningLevelStore.getSavedLevel() == 3 && DangerousFuncChecker.getCurrentConfig() != null
        }
        // Bob's game invite (as the socket hands it on).
        GlobalMsgManager.handleMsg(JsonUtils.fromJson("""{"msgType":"GameInvite","uniq_msg_id":"gi-1","game_invite_info":
            {"game_match_id":1,"game_name":"Ludo","target_id":"7","match_from_member_id":"9"}}""", ZalvonorMsgBean::class.java), "ds")
        fun invite() = NavigationManager.isFragmentShowing(null, GmReceiveInviteDialog::class.java)
        run.waitFor("the game invite") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); invite() }
        // What the farm's upgrade to level 3 sends.
        FlowEventBus.tryEmit(MiningEvent.MiningUpGradeEvent(3))
        fun asks() = run.requests.count { it.path.endsWith("rooms/recom_live_room") }
        // The looper's clock: each step may move it on by more than its second (animation frames).
        val start = SystemClock.uptimeMillis()
        val times = mutableListOf<Long>()
        // 130 s of looper time; each step idles 1 s of it, sleeps 50 ms of real time, then idles
        // the app.
        while (SystemClock.uptimeMillis() - start < 130_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(50)
            run.idle()
            // Each new ask gets this step's elapsed time; several asks in one step share one time.
            while (times.size < asks()) times += SystemClock.uptimeMillis() - start
        }
        assertTrue(!invite())
        // At least two asks, each 55 000 ms or more after the last, leaving 5 s for steps that
        // overshoot the 60 s interval: asks at 12 000 and 71 000 pass, with a gap of 59 000.
        assertTrue(times.toString(), times.size >= 2 && times.zipWithNext().all { (a, b) -> b - a >= 55_000 })
    }
}
