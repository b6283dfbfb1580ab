/*
 * Robolectric tests that open the moment pages through Router routes inside the full app started
 * by the AppRun rule, with every network call answered by this class. answer() matches a request
 * path, and sometimes its query or method, to JSON built from moment(), and returns null for
 * anything else. Some tests wrap answer() to fail or hold back certain calls. Each test sets
 * run.answer before run.start(), routes to a page, waits with run.waitFor for views to appear, and
 * then checks shown texts, view geometry and the requests the page sent. Tests that open the
 * detail route call routerOnThisApp() after start, so the router starts activities from this
 * test's application.
 */
package com.alrivio.business.moment.ui.fragment

import android.view.View
import android.widget.TextView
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
import testing.AppRun

/** The moment pages, opened by their routes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MomentPagesTest {
    @get:Rule val run = AppRun()

    /**
     * Both fields are derived from id: created_at_unix is 1700000000 + id and the member id is
     * 2000 + id, so moment(505, …) has member "2505". The JSON ends with its closing brace, which
     * callers drop with dropLast(1) when they add more fields.
     */
    private fun moment(id: Int, name: String, text: String) =
        """{"id":"$id","content":"$text","created_at_unix":${1700000000 + id},"time_desc":"1 h","like_count":2,"comment_count":1,
        "member":{"id":"${2000 + id}","nickname":"$name"}}"""

    /** A picture's link as the server gives it: a small green picture itself, as no host serves one. */
    private val picture by lazy {
        // A 120x80 bitmap is filled with one colour, PNG-encoded and Base64-wrapped as a data:
        // URL, so loading the picture needs no network host.
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(120, 80, android.graphics.Bitmap.Config.ARGB_8888)
                .apply { eraseColor(android.graphics.Color.rgb(40, 140, 60)) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray())
    }

    /**
     * Any path that no branch matches gets null, so that call has no canned body.
     */
    private fun answer(call: AppRun.Call): String? = when {
        call.path.endsWith("pull_msg") -> """{"code":0,"data":{"msg_list":[],"is_over":true}}"""
        // Only the recommend category gets the three-moment list; a list call without
        // category=recommend falls through to null.
        call.path.endsWith("moment/v6/moments/list") && "category=recommend" in call.query ->
            """{"code":0,"data":{"moment_list":[${moment(501, "Alice", "Sunny day")},${moment(502, "Bob", "New song")},${moment(503, "Carol", "Hello")}],"has_more":false}}"""
        // dropLast(1) reopens the moment's object so moment_images goes inside it; the trailing
        // "}}" then closes the moment and the envelope.
        call.path.endsWith("moment/v6/moment/504") -> """{"code":0,"data":${moment(504, "Eve", "My cat").dropLast(1)},
            "moment_images":[{"url":"$picture","width":300,"height":200}]}}"""
        // Replacing "2505" gives this moment member id "7", the same id the comment POST reply
        // uses for "Me", so the X9 test's moment belongs to that member.
        call.path.endsWith("moment/v6/moment/505") -> """{"code":0,"data":${moment(505, "Me", "My walk").dropLast(1).replace("\"2505\"", "\"7\"")},
            "moment_images":[{"url":"$picture","width":300,"height":200}]}}"""
        // The like reply reports the moment as liked, with its count raised to 3.
        call.path.endsWith("moment/v6/moment/505/like") -> """{"code":0,"data":{"id":"505","is_like":true,"like_count":3}}"""
        // Three comment pops with ids 1 to 3 and member ids 3001 to 3003; the X9 test waits for
        // three children in the pop band.
        call.path.endsWith("moments/like-comment/list") -> """{"code":0,"data":[""" + (1..3).joinToString(",") {
            """{"id":"$it","content":"Pop $it","meta":"comment","member":{"id":"${3000 + it}","nickname":"Fan $it"}}""" } + "]}"
        // The counts are rewritten to 3 likes and 2 comments; the sheet test expects "Likes (3)"
        // and "Comments (2)" from them.
        call.path.endsWith("moment/v6/moment/506") -> """{"code":0,"data":${moment(506, "Eve", "My run").dropLast(1).replace("\"like_count\":2,\"comment_count\":1", "\"like_count\":3,\"comment_count\":2")},
            "moment_images":[{"url":"$picture","width":300,"height":200}]}}"""
        // A POST returns the new comment "Lovely", while a GET lists two comments with total 2, so
        // the count can go from 2 to 3 after a send.
        call.path.endsWith("moment/v6/moment/506/comment") -> if (call.method == "POST") """{"code":0,"data":{"id":"13","content":"Lovely","member":{"id":"7","nickname":"Me"}}}"""
            else """{"code":0,"data":{"comments":[{"id":"11","content":"Nice!","member":{"id":"2011","nickname":"Dan"}},{"id":"12","content":"Cool","member":{"id":"2012","nickname":"Ann"}}],"total":2}}"""
        // Three likers, each with the data-URL picture as its emoji image.
        call.path.endsWith("moments/like/list") -> """{"code":0,"data":[""" + (1..3).joinToString(",") {
            """{"like_id":"$it","emoji_like_url":"$picture","member":{"id":"${4000 + it}","nickname":"Liker $it"}}""" } + "]}"
        call.path.endsWith("moment/v6/moment/501") -> """{"code":0,"data":${moment(501, "Alice", "Sunny day")}}"""
        // Only GET is answered here; a POST to 501's comment path falls to null, and the test
        // checks only that the POST was sent.
        call.path.endsWith("moment/v6/moment/501/comment") && call.method == "GET" ->
            """{"code":0,"data":{"comments":[{"comment_id":"9","content":"Nice!","member":{"id":"2009","nickname":"Dan"}}],"total":1}}"""
        else -> null
    }

    /**
     * Collects the text of each shown, non-empty TextView in depth-first order; isShown is false
     * if the view or any ancestor is not visible.
     */
    private fun shownTexts(view: View): List<String> = mutableListOf<String>().also { texts ->
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(view)
    }

    /**
     * The router keeps the App it was first given (a device's process has one), so in a JVM that
     * ran an earlier test it would start activities from that test's App: point it at this one.
     */
    private fun routerOnThisApp() {
        // get(null) reads the static defaultConsumer through reflection, and its private context
        // is then replaced by this run's application. Each test that uses this calls it after
        // run.start().
        val consumer = Class.forName("app.router2.RouterCore").getDeclaredField("defaultConsumer")
            .apply { isAccessible = true }.get(null)
        app.router3.NavigationConsumer::class.java.getDeclaredField("context").apply { isAccessible = true }.set(consumer, run.application)
    }

    /** F1: the recommended feed lists the moments the server recommends; a tap on a card's text opens its moment. */
    @Test
    fun theRecommendedFeedListsItsMoments() {
        run.answer = ::answer
        run.start()
        Router.route("/moment/recommend").build()
        val list = { run.current()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // An item count of at least 3 means all three recommended moments have reached the
        // adapter.
        run.waitFor("three moments") { (list()?.adapter?.itemCount ?: 0) >= 3 }
        run.screenshot("moment-recommend")
        // awaitRequest returns the recorded call, so its query can prove that the feed asked for
        // the recommend category.
        assertTrue(run.awaitRequest("moment/v6/moments/list").query.contains("category=recommend"))
        val texts = shownTexts(list()!!)
        assertTrue(texts.toString(), texts.containsAll(listOf("Alice", "Sunny day", "Bob", "New song")))
        // The tap goes on the first card's content text, not on its header or pictures.
        val text = list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvContent)
        run.tap(text)
        // A single tap is told from a double one once the double tap's time has passed.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        run.waitFor("the moment's page") { run.current() is MomentDetailFragment }
    }

    /** F1: a failed load shows the error view, whose tap loads the feed again. */
    @Test
    fun theErrorViewLoadsAgain() {
        // While fail is true, each list call gets "not json", which cannot be parsed, so the page
        // falls to its error view; every other path still gets answer().
        var fail = true
        run.answer = { call -> if (fail && call.path.endsWith("moment/v6/moments/list")) "not json" else answer(call) }
        run.start()
        Router.route("/moment/recommend").build()
        // The error is shown in BaseFragment's emptyDataView; takeIf returns null until the view
        // is shown.
        val error = { (run.current() as? BaseFragment)?.emptyDataView?.takeIf { it.isShown } }
        run.waitFor("the error view") { error() != null }
        run.screenshot("moment-recommend-error")
        // fail is cleared before the tap, so the retry gets the real list.
        fail = false
        // The count is taken before the tap, so the wait below notices a new request rather than
        // the failed one.
        val asked = run.requests.count { it.path.endsWith("moment/v6/moments/list") }
        run.tap(error()!!)
        run.waitFor("a new load") { run.requests.count { it.path.endsWith("moment/v6/moments/list") } > asked }
        run.waitFor("three moments") { (run.current()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) >= 3 }
    }

    /** F3: a moment's page shows the moment with its comments; its like and comment buttons work. */
    @Test
    fun aMomentCanBeLikedAndCommented() {
        run.answer = ::answer
        run.start()
        routerOnThisApp()
        Router.route("/moment/detail").addParameter("moment_id", "501").build()
        // The comment page is a child fragment of the current page; it is looked up again on each
        // call, because it appears only after loading.
        val comments = { run.current()?.childFragmentManager?.fragments?.firstOrNull { it is MomentCommentFragment } as MomentCommentFragment? }
        run.waitFor("the comment page") { comments()?.view?.isShown == true }
        run.waitFor("the moment and its comment") { shownTexts(comments()!!.requireView()).containsAll(listOf("Sunny day", "Nice!")) }
        run.screenshot("moment-detail")
        // The comment's row takes the list's width, so its words read on one line.
        fun nice(v: View): TextView? = if (v is TextView && v.text.toString() == "Nice!") v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { nice(g.getChildAt(it)) } }
        // A single line shows that the comment's text view was given enough width for "Nice!".
        assertEquals(1, nice(comments()!!.requireView())!!.lineCount)

        // laudArea is the plain like control; its tap must send a POST to the moment's like path.
        run.tap(comments()!!.requireView().findViewById(R.id.laudArea))
        assertEquals("POST", run.awaitRequest("moment/v6/moment/501/like").method)

        // The worded comment button (commentView, around its art's frame) opens the input page, which sends the comment.
        run.tap(comments()!!.requireView().findViewById<View>(R.id.likeIcon).parent.parent as View)
        // Robolectric records started activities without launching them, so intents are pulled
        // until the input page's intent is found. If the queue empties first, nextStartedActivity
        // returns null, the sequence ends and first() throws.
        val input = generateSequence { org.robolectric.Shadows.shadowOf(run.application).nextStartedActivity }
            .first { it.component?.className == com.alrivio.business.moment.ui.activity.MomentInputTextActivity::class.java.name }
        // Building the activity from the captured intent passes it whatever extras the detail page
        // put in.
        val inputPage = org.robolectric.Robolectric.buildActivity(com.alrivio.business.moment.ui.activity.MomentInputTextActivity::class.java, input).setup()
        val page = inputPage.get()
        // Typed: the cursor stands after the word.
        page.findViewById<android.widget.EditText>(R.id.etContent).apply { setText("Lovely"); setSelection(6) }
        // Emoji opens the panel's grid; an emoji tapped goes into the comment.
        run.tap(page.findViewById(R.id.ivEmoji))
        // Finds the first UiKitEmojiNormalView in a depth-first search of the window, or returns
        // null if the panel has none.
        fun normal(v: View): com.alrivio.core.uikit.emoji.view.UiKitEmojiNormalView? = v as? com.alrivio.core.uikit.emoji.view.UiKitEmojiNormalView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { normal(g.getChildAt(it)) } }
        // Only a row that is shown and has a height is returned, so the tap lands on a laid-out
        // emoji.
        val emoji = { normal(page.window.decorView)?.findViewById<RecyclerView>(R.id.emojiList)?.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.isShown && it.height > 0 } }
        run.waitFor("the emoji grid") { emoji() != null }
        run.screenshot("moment-comment-emoji", page.window.decorView)
        run.tap(emoji()!!)
        val typed = page.findViewById<TextView>(R.id.etContent).text.toString()
        // The expected text is "Lovely" followed by the first emoji's characters, added at the
        // cursor that was set after the sixth character.
        assertEquals("Lovely\uD83D\uDE00", typed)
        run.screenshot("moment-comment-input", page.window.decorView)
        run.tap(page.findViewById(R.id.btnSubmit))
        // The wait only needs some matching POST; first() then picks the request to inspect.
        run.waitFor("the comment") { run.requests.any { it.method == "POST" && it.path.endsWith("moment/v6/moment/501/comment") } }
        val sent = run.requests.first { it.method == "POST" && it.path.endsWith("moment/v6/moment/501/comment") }
        // Only the typed word is checked in the query, so the way the emoji is encoded does not
        // affect this test.
        assertTrue(sent.query, "content=Lovely" in sent.query)
        // The hand-built activity is taken down here, because it is not owned by the app run.
        inputPage.pause().stop().destroy()
    }

    /** F3: a tap on a moment's picture opens the picture preview. */
    @Test
    fun aMomentsPictureOpensThePreview() {
        run.answer = ::answer
        run.start()
        routerOnThisApp()
        Router.route("/moment/detail").addParameter("moment_id", "504").build()
        val comments = { run.current()?.childFragmentManager?.fragments?.firstOrNull { it is MomentCommentFragment } as MomentCommentFragment? }
        // Returns the first child of the picture grid only once the grid is shown and filled.
        val picture = { comments()?.view?.findViewById<android.view.ViewGroup>(R.id.multiImageLayout)?.takeIf { it.isShown && it.childCount > 0 }?.getChildAt(0) }
        run.waitFor("the moment's picture") { picture()?.isShown == true }
        run.tap(picture()!!)
        // Idling for a second lets the single tap be told apart from a double one before the
        // preview opens.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        run.waitFor("the preview") { run.current() is com.alrivio.business.moment.ui.activity.MomentPreviewActivity }
        // The page grows in from its middle (300 ms).
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The preview's content is its MomentPreviewFragment, found among the activity's child
        // fragments.
        val preview = run.current()!!.childFragmentManager.fragments.first { it is MomentPreviewFragment }.requireView()
        val pictures = preview.findViewById<View>(R.id.imageIndicatorView).findViewById<View>(R.id.pager)
        val screen = android.graphics.Rect(0, 0, preview.rootView.width, preview.rootView.height)
        // At the configured 780dp on xhdpi (2x), the screen is 1560 px tall. If the root fills it,
        // the pager must be taller than 780 px.
        assertTrue("the picture fills the page", pictures.isShown && pictures.height > screen.height() / 2)
        // The member's name and the moment's words come with the preview's own request.
        run.waitFor("the preview's words") { shownTexts(preview).containsAll(listOf("Eve", "My cat")) }
        // The name, the moment's words and the back button must each have a non-empty visible area
        // inside the root's bounds.
        listOf(R.id.tvNickname, R.id.tvMomentSlideItemExpandable, R.id.ivBack).forEach { id ->
            val r = android.graphics.Rect(); preview.findViewById<View>(id).getGlobalVisibleRect(r)
            assertTrue("${preview.resources.getResourceEntryName(id)} at $r", screen.contains(r) && !r.isEmpty)
        }
        run.screenshot("moment-preview")
    }

    /** Runs the main looper's tasks one at a time, waiting for posted ones, until [done]. */
    private fun stepUntil(what: String, done: () -> Boolean) {
        // runOneTask runs a single posted task, so states between animation steps can be seen.
        // When the looper is idle, a 10 ms sleep gives other threads time to post work. The
        // wall-clock deadline is 10 s.
        val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "waited 10 s for $what" }
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
    }

    /** X9: one's own moment is liked by its emoji button; its preview emits its comment pops one after another, each in its band; back leaves to the moment. */
    @Test
    fun ownPreviewEmitsItsPopsInTheirBand() {
        // The latch holds back the pops request in the answering thread until the preview's band
        // exists, so the test sees all three pops arrive. If it is never released, await gives up
        // after 10 s and the answer is sent anyway.
        val popsAsked = java.util.concurrent.CountDownLatch(1)
        run.answer = { call -> if (call.path.endsWith("like-comment/list")) popsAsked.await(10, java.util.concurrent.TimeUnit.SECONDS); answer(call) }
        run.start()
        routerOnThisApp()
        Router.route("/moment/detail").addParameter("moment_id", "505").build()
        val comments = { run.current()?.childFragmentManager?.fragments?.firstOrNull { it is MomentCommentFragment } as MomentCommentFragment? }
        val picture = { comments()?.view?.findViewById<android.view.ViewGroup>(R.id.multiImageLayout)?.takeIf { it.isShown && it.childCount > 0 }?.getChildAt(0) }
        run.waitFor("the moment's picture") { picture()?.isShown == true }
        // One's own moment is liked with an emoji: its button shows its icon, a tap offers the emojis, a pick likes it.
        val like = comments()!!.requireView().findViewById<View>(R.id.emojiLaudButton)
        // An own moment's emoji like button must already have its icon drawable before any tap.
        assertTrue(like.findViewById<android.widget.ImageView>(R.id.image_view)?.drawable != null)
        run.tap(like)
        // The emoji menu opens as a PopupWindow, so it is reached through the application's latest
        // popup rather than the page's views.
        val emojis = org.robolectric.Shadows.shadowOf(run.application).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_menu_list)
        run.screenshot("moment-own-like", emojis.rootView)
        // Picking the first emoji in the menu likes the moment.
        run.tap(emojis.getChildAt(0).findViewById(R.id.emojiImage))
        assertEquals("POST", run.awaitRequest("moment/v6/moment/505/like").method)
        run.tap(picture()!!)
        val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
        looper.idleFor(java.time.Duration.ofSeconds(1))
        run.waitFor("the preview") { run.current() is com.alrivio.business.moment.ui.activity.MomentPreviewActivity }
        val preview = run.current()!!.childFragmentManager.fragments.first { it is MomentPreviewFragment }.requireView()
        val band = preview.findViewById<android.view.ViewGroup>(R.id.dynamicCommentPopLl)
        // The pops request is released only now that the band exists.
        popsAsked.countDown()
        // Stepping one task at a time catches the moment the third pop is added, before later
        // animation steps run.
        stepUntil("three pops") { band.childCount == 3 }
        val pops = (0 until 3).map { band.getChildAt(it).findViewById<View>(R.id.pop_root) }
        // All three pops exist, but only the first has been shown so far.
        assertEquals("only the first is out", listOf(true, false, false), pops.map { it.isShown })
        // It rises with the clock; the pausable timer emits the next one 2.2 s after it.
        looper.idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(band.getChildAt(0).translationY < 0)
        stepUntil("the second pop") { pops[1].isShown }
        assertEquals(listOf(true, true, false), pops.map { it.isShown })
        // A further second lets both shown pops settle before their positions are measured.
        looper.idleFor(java.time.Duration.ofSeconds(1))
        val buttons = android.graphics.Rect().also { preview.findViewById<View>(R.id.clBottomLayout).getGlobalVisibleRect(it) }
        pops.take(2).forEach { pop ->
            val r = android.graphics.Rect().also { pop.getGlobalVisibleRect(it) }
            // Each shown pop must be visible, no taller than one-eighth of the distance to the
            // buttons' top, and not overlap the buttons. If the buttons begin at 1400 px, a pop
            // must be under 175 px tall.
            assertTrue("$r over $buttons", !r.isEmpty && r.height() < buttons.top / 8 && !android.graphics.Rect.intersects(r, buttons))
        }
        run.tap(preview.findViewById(R.id.ivBack))
        run.waitFor("the moment again") { run.current() !is com.alrivio.business.moment.ui.activity.MomentPreviewActivity }
        // The moment page comes back with its one comment page, not a second one laid over it.
        assertEquals(1, run.current()!!.childFragmentManager.fragments.count { it is MomentCommentFragment })
    }

    /** F3: the comment sheet's tabs stand above its pages: a tap on Likes shows the likes and their count; a comment sent counts on the first tab. */
    @Test
    fun theCommentSheetsTabsSwitchAndCount() {
        run.answer = ::answer
        run.start()
        routerOnThisApp()
        Router.route("/moment/detail").addParameter("moment_id", "506").build()
        val comments = { run.current()?.childFragmentManager?.fragments?.firstOrNull { it is MomentCommentFragment } as MomentCommentFragment? }
        val picture = { comments()?.view?.findViewById<android.view.ViewGroup>(R.id.multiImageLayout)?.takeIf { it.isShown && it.childCount > 0 }?.getChildAt(0) }
        run.waitFor("the moment's picture") { picture()?.isShown == true }
        run.tap(picture()!!)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The preview is looked up again on each call, because it exists only after the activity
        // has started.
        val preview = { (run.current() as? com.alrivio.business.moment.ui.activity.MomentPreviewActivity)?.childFragmentManager?.fragments?.firstOrNull { it is MomentPreviewFragment } }
        // The comment button answers once the preview's moment has come (its count shows).
        run.waitFor("the preview's moment") { preview()?.view?.findViewById<View>(R.id.commentButton)?.isShown == true
            && preview()!!.requireView().findViewById<TextView>(R.id.tvCommentCount).text.toString() == "2" }
        // The comment button is tapped only after the count shows "2", because it works once the
        // preview's moment has loaded.
        run.tap(preview()!!.requireView().findViewById(R.id.commentButton))
        // The sheet is a DialogFragment held as a child of the preview fragment.
        val sheetOf = { preview()?.childFragmentManager?.fragments?.firstOrNull { it is com.alrivio.business.moment.view.MomentCommentSheetDialog } as androidx.fragment.app.DialogFragment? }
        run.waitFor("the sheet") { sheetOf()?.dialog?.isShowing == true }
        val sheet = sheetOf()!!
        // The dialog has its own window, so its views are searched under that window's decor view
        // and not under the activity's.
        val root = sheet.requireDialog().window!!.decorView
        val tabs = root.findViewById<com.alrivio.core.uikit.view.UiKitTabLayout>(R.id.tabLayout)
        fun title(i: Int) = tabs.getTabAt(i).findViewById<TextView>(R.id.tabText)
        // findViewsWithText matches any view whose text contains the given words, ignoring case;
        // the text counts as on screen only if some match has a visible area.
        fun onScreen(text: String) = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.getGlobalVisibleRect(android.graphics.Rect()) }
        // The pager scrolls as frames are drawn: each wait draws the sheet as the clock moves on (the tabs follow a frame later).
        fun drawnUntil(what: String, done: () -> Boolean) = run.waitFor(what) {
            // Each check first advances the clock by 200 ms and saves a screenshot; a last
            // screenshot is saved once the condition holds.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); run.screenshot("B-comment-sheet-$what", root); done() }
            .also { run.screenshot("B-comment-sheet-$what", root) }
        // "Comments (2)" comes from comment_count 2, and the likers must not be visible while the
        // first tab is current.
        drawnUntil("comments") { title(0).text.toString() == "Comments (2)" && onScreen("Nice!") && onScreen("Cool") && !onScreen("Liker 1") }
        run.tap(title(1))
        // The Likes tab shows the three likers; its title count comes from the answer's likes.
        drawnUntil("likes") { onScreen("Liker 1") && onScreen("Liker 3") && !onScreen("Nice!") && title(1).text.toString() == "Likes (3)" }
        run.tap(title(0))
        // The hint belongs to the input view of the comment page inside the sheet; tapping it
        // opens the input page.
        val hint = sheet.childFragmentManager.fragments.first { it is MomentCommentFragment }.requireView().findViewById<View>(R.id.inputView).findViewById<View>(R.id.tvHint)
        drawnUntil("back") { hint.getGlobalVisibleRect(android.graphics.Rect()) && !onScreen("Liker 1") }
        run.tap(hint)
        // The input page's intent is captured the same way as in the like-and-comment test, and
        // ends the same way if it is missing.
        val input = generateSequence { org.robolectric.Shadows.shadowOf(run.application).nextStartedActivity }
            .first { it.component?.className == com.alrivio.business.moment.ui.activity.MomentInputTextActivity::class.java.name }
        val inputPage = org.robolectric.Robolectric.buildActivity(com.alrivio.business.moment.ui.activity.MomentInputTextActivity::class.java, input).setup()
        inputPage.get().findViewById<android.widget.EditText>(R.id.etContent).setText("Lovely")
        run.tap(inputPage.get().findViewById(R.id.btnSubmit))
        // The POST reply adds "Lovely", so the first tab's count rises from 2 to 3 and the new
        // comment becomes visible.
        drawnUntil("sent") { title(0).text.toString() == "Comments (3)" && onScreen("Lovely") }
        // The hand-built input activity is taken down at the end of the test.
        inputPage.pause().stop().destroy()
    }
}
