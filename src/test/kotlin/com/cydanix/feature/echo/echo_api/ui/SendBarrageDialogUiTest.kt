/*
 * Checks the blind-box wall's post sheet under Robolectric, through AppRun's canned server replies
 * and its recorded requests. Each test sets the replies, starts the app, routes to the wall, waits
 * for its view to lay out, and taps it to open a SendBarrageDialogUi found anywhere in the
 * fragment tree. The first test picks a category, types text, sends, and waits for the sheet to
 * leave. It then decodes the recorded publish_content bodies and checks their fields. The second
 * test shrinks the input from 150 characters to two and reads the counter.
 */
package com.cydanix.feature.echo.echo_api.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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
import java.net.URLDecoder

/** D1: a match post ("barrage") from the blind-box wall is published with its text and category; the sheet then closes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class SendBarrageDialogUiTest {
    /**
     * The rule owns the app for one test; both tests set its answer before calling start.
     */
    @get:Rule val run = AppRun()

    /**
     * Flattens the tree depth-first, each fragment before its children, so a sheet shown from a
     * nested child manager is still found; it descends into every fragment whether or not it is
     * added.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun aPostIsPublishedWithItsCategoryAndTheSheetCloses() {
        // Only user_setting and publish_content get a body; every other path yields null from this
        // lambda.
        run.answer = { c -> when {
            c.path.endsWith("user_setting") -> """{"code":0,"data":{"no_disturb":false}}"""
            c.path.endsWith("publish_content") -> """{"code":0,"error":"","data":{"msg_id":"9","content":"Anyone for a late-night chat?"}}"""
            else -> null
        } }
        run.start()
        Router.route("/main_box_and_card").build()
        // Matched by simple class name, since the wall's fragment class is not referenced here.
        run.waitFor("the wall") { run.current()?.javaClass?.simpleName == "BoxAndCardFragment" }
        val post = run.current()!!.requireView().findViewById<View>(R.id.e)
        // Tapping before layout would hit a view with no size, so the wait needs it shown and
        // measured.
        run.waitFor("the post button") { post.isShown && post.width > 0 }
        run.screenshot("d1-wall")
        run.tap(post)
        // Assigned inside the wait's predicate, so the last poll's find is kept once the wait
        // ends.
        var sheet: SendBarrageDialogUi? = null
        run.waitFor("the sheet") {
            sheet = run.activity.supportFragmentManager.all().filterIsInstance<SendBarrageDialogUi>().firstOrNull()
            // The comparison with true turns a missing sheet or a sheet without a view into false.
            sheet?.view?.let { it.isShown && it.width > 0 } == true
        }
        val root = sheet!!.requireView()
        run.tap(root.findViewById(R.id.llYuanfen)) // the "love" category
        root.findViewById<EditText>(R.id.etInput).setText("Anyone for a late-night chat?")
        // The sheet draws in its own dialog window, so the shot is of that window's decor view,
        // not the activity's.
        run.screenshot("d1-send-barrage", sheet!!.requireDialog().window!!.decorView)
        run.tap(root.findViewById(R.id.tvSend))
        // A sheet that is no longer added has been dismissed, and the publish call has had its
        // turn.
        run.waitFor("the sheet closed") { !sheet!!.isAdded }
        // Bodies are form-encoded, so decoding turns the text's encoded spaces back into the
        // spaces the assertion looks for.
        val sent = run.requests.filter { it.path.endsWith("live/v6/rooms/publish_content") }.map { URLDecoder.decode(it.body, "UTF-8") }
        // Exactly one publish: a second send from the same tap would fail here, with every body in
        // the message.
        assertEquals(sent.toString(), 1, sent.size)
        assertTrue(sent[0], "content=Anyone for a late-night chat?" in sent[0] && "pub_type=0" in sent[0] && "pub_source=love" in sent[0])
    }

    @Test
    fun theCounterFollowsTheTextBackDownFromTheLimit() {
        run.answer = { c -> if (c.path.endsWith("user_setting")) """{"code":0,"data":{"no_disturb":false}}""" else null }
        run.start()
        Router.route("/main_box_and_card").build()
        run.waitFor("the wall") { run.current()?.javaClass?.simpleName == "BoxAndCardFragment" }
        val post = run.current()!!.requireView().findViewById<View>(R.id.e)
        run.waitFor("the post button") { post.isShown && post.width > 0 }
        run.tap(post)
        var sheet: SendBarrageDialogUi? = null
        run.waitFor("the sheet") {
            sheet = run.activity.supportFragmentManager.all().filterIsInstance<SendBarrageDialogUi>().firstOrNull()
            sheet?.view?.let { it.isShown && it.width > 0 } == true
        }
        val input = sheet!!.requireView().findViewById<EditText>(R.id.etInput)
        // Filling to the 150 limit and then setting two characters checks that the counter drops
        // back rather than staying at the limit: "Hi" must read 2/150.
        input.setText("a".repeat(150))
        input.setText("Hi")
        assertEquals("2/150", sheet!!.requireView().findViewById<TextView>(R.id.tvNum).text.toString())
    }
}
