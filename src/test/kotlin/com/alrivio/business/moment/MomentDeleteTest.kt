package com.alrivio.business.moment

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.alrivio.business.moment.ui.fragment.BaseMomentFragment
import com.alrivio.business.moment.ui.fragment.MomentCommentFragment
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.AppRun

/**
 * One's own moment: one tap on More opens its menu; Delete asks to confirm, and the confirm deletes it.
 * Deleted on its own page, opened from a feed, it leaves that feed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MomentDeleteTest {
    @get:Rule val run = AppRun()

    @Test
    fun ownMomentIsDeletedAfterItsConfirmation() {
        run.answer = { call ->
            when {
                call.path.endsWith("moment/v6/moments/list") && "category=self" in call.query ->
                    """{"code":0,"data":{"moment_list":[{"id":"601","content":"My walk","created_at_unix":1700000601,"time_desc":"1 h",
                    "member":{"id":"7","nickname":"Me"}}],"has_more":false}}"""
                else -> null
            }
        }
        run.start()
        Router.route("/noclick/moment/moment_fragment").addParameter("target_id", "7").build()
        val card = { run.current()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0)?.itemView }
        run.waitFor("my moment") { card()?.findViewById<View>(R.id.moreButton)?.isShown == true }
        run.screenshot("moment-own")

        run.tap(card()!!.findViewById(R.id.moreButton))
        val menu = ShadowDialog.getLatestDialog()
        assertEquals("one tap opens the menu", true, menu?.isShowing)
        run.screenshot("moment-own-menu", menu!!.window!!.decorView)
        run.tap(menu.findViewById(R.id.secondItem))

        val confirm = { run.activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view?.findViewById<View>(R.id.btnPositive) }
        run.waitFor("the confirmation") { confirm()?.isShown == true }
        run.screenshot("moment-delete-confirm", confirm()!!.rootView)
        run.tap(confirm()!!)
        assertEquals("PUT", run.awaitRequest("moment/v6/moment/601/destroy").method)
    }

    /** Scrolled into its card, the moment page's title bar shows the author: one tap on its More opens the menu. */
    @Test
    fun titleBarsMoreOpensTheMenuAtOneTap() {
        run.answer = { call ->
            when {
                call.path.endsWith("moment/v6/moment/601") -> """{"code":0,"data":${moment(601, "Me", "My walk", "7")}}"""
                call.path.endsWith("moment/v6/moment/601/comment") && call.method == "GET" -> """{"code":0,"data":{"comments":[""" +
                    (1..20).joinToString(",") { """{"comment_id":"$it","content":"Nice $it","member":{"id":"${2000 + it}","nickname":"Fan $it"}}""" } + """],"total":20}}"""
                else -> null
            }
        }
        run.start()
        Router.route("/moment/detail").addParameter("moment_id", "601").build()
        val page = { run.current()?.view }
        val list = { run.current()?.childFragmentManager?.fragments?.firstOrNull { it is MomentCommentFragment }?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        run.waitFor("the comments") { (list()?.childCount ?: 0) > 3 }
        // Past the card's first 45dp, with the card still on screen.
        list()!!.scrollBy(0, 200)
        val more = { page()?.findViewById<View>(R.id.userTitleView)?.findViewById<View>(R.id.moreButton) }
        run.waitFor("the title bar's More") { more()?.isShown == true }
        run.tap(more()!!)
        assertEquals("one tap opens the menu", true, ShadowDialog.getLatestDialog()?.isShowing)
    }

    private fun moment(id: Int, name: String, text: String, member: String) =
        """{"id":"$id","content":"$text","created_at_unix":${1700000000 + id},"time_desc":"1 h","member":{"id":"$member","nickname":"$name"}}"""

    /**
     * From the feed on screen, one's own moment (the second card: the recommended feed drops an own
     * moment at its top on any deletion) opens its page; More, Delete and the confirmation delete it
     * there, and the page closes: back on the feed it is no longer listed.
     */
    private fun deleteOnItsPage(left: String) {
        run.waitFor("the feed") { run.current() is BaseMomentFragment }
        val feed = run.current()
        val list = { feed?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        run.waitFor("two moments") { list()?.findViewHolderForAdapterPosition(1) != null }
        run.tap(list()!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.tvContent))
        // A single tap is told from a double one once the double tap's time has passed.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val comments = { run.current()?.childFragmentManager?.fragments?.firstOrNull { it is MomentCommentFragment }?.view }
        run.waitFor("my moment's page") { comments()?.findViewById<View>(R.id.moreButton)?.isShown == true }
        run.tap(comments()!!.findViewById(R.id.moreButton))
        run.tap(ShadowDialog.getLatestDialog().findViewById(R.id.secondItem))
        val confirm = { run.activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.view?.findViewById<View>(R.id.btnPositive) }
        run.waitFor("the confirmation") { confirm()?.isShown == true }
        run.tap(confirm()!!)
        assertEquals("PUT", run.awaitRequest("moment/v6/moment/601/destroy").method)
        // The page of a moment deleted there closes.
        run.waitFor("the feed again") { run.current() === feed }
        // The list lays itself out again and its removed card fades (frames to come).
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        run.screenshot("moment-deleted-" + feed!!.javaClass.simpleName)
        val listed = (0 until list()!!.childCount).mapNotNull { list()!!.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvContent)?.takeIf { t -> t.isShown }?.text?.toString() }
        assertEquals(listOf(left), listed)
    }

    /** The [feed]'s list holds [first] and one's own moment 601, which its page deletes. */
    private fun answer(call: AppRun.Call, feed: String, first: String): String? = when {
        call.path.endsWith("moment/v6/moments/list") && "category=$feed" in call.query ->
            """{"code":0,"data":{"moment_list":[$first,${moment(601, "Me", "My walk", "7")}],"has_more":false}}"""
        call.path.endsWith("moment/v6/moment/601") -> """{"code":0,"data":${moment(601, "Me", "My walk", "7")}}"""
        call.path.endsWith("moment/v6/moment/601/destroy") -> """{"code":0,"data":{"id":"601","status":"hide","member":{"id":"7"}}}"""
        else -> null
    }

    /** The recommended feed: one's own moment deleted on its page leaves the feed. */
    @Test
    fun momentDeletedOnItsPageLeavesTheRecommendedFeed() {
        run.answer = { answer(it, "recommend", moment(501, "Alice", "Sunny day", "2501")) }
        run.start()
        Router.route("/moment/recommend").build()
        deleteOnItsPage("Sunny day")
    }

    /** One's own moments (the Mine tab's moments row): one deleted on its page leaves the list. */
    @Test
    fun momentDeletedOnItsPageLeavesOnesOwnMoments() {
        run.answer = { answer(it, "self", moment(602, "Me", "My run", "7")) }
        run.start()
        Router.route("/moment/moment_fragment").addParameter("target_id", "7")
            .addParameter("create_momentbtn_visible", false).addParameter("member_detail_moment", false).build()
        deleteOnItsPage("My run")
    }
}
