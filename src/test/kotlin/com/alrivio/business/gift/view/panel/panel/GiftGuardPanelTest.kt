/*
 * Runs the whole app against canned JSON answers keyed by request path and query. It routes to a
 * member profile, opens its guard wall and then the guard gift panel, and checks layout, text
 * colours, the shortened score and the send request. The helpers walk the added fragment tree and
 * a view tree, and test whether a view lies wholly inside the window. The second test stops at the
 * wall and checks only the shortened value of its row.
 */
package com.alrivio.business.gift.view.panel.panel

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.router2.Router
import com.cydanix.R
import com.cydanix.member.info.databinding.FragmentMemberInfoV2Binding
import com.cydanix.member.info.frament.MemberInfoFragmentV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/**
 * G1: a member's guard wall (from their profile's guard row): Send gift opens the guard gift panel with its tabs,
 * gifts, the rank, balances and Send in the window; a gift picked there goes to the wall's member.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class GiftGuardPanelTest {
    @get:Rule val run = AppRun()

    /**
     * One gift JSON is reused as the list's item and gift entries and in the send response, so its
     * id 101 is what the send request must carry.
     */
    private val gift = """{"id":101,"name":"Rose","price":0,"category":1,"icon_url":""}"""

    /**
     * Descends only into fragments that are added; a fragment that is not added is listed itself
     * but contributes no children.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else emptyList() }

    /**
     * Returns the first view with the id that is actually shown, skipping hidden matches, so a
     * gift item counts only once it is on screen.
     */
    private fun View.shown(id: Int): View? = when {
        this.id == id && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shown(id) }
        else -> null
    }

    /**
     * A view is in the window only when its visible rect equals its full width and height; a view
     * clipped by the window or a parent fails.
     */
    private fun View.inWindow() = isShown && width > 0 && height > 0 &&
        Rect().also { getGlobalVisibleRect(it) }.let { it.width() == width && it.height() == height }

    @Test
    fun aGiftFromTheGuardWallGoesToItsMember() {
        // Requests not matched here get null; the rank answer gives value 2100 and rank 4, which
        // the panel's checks below rely on.
        run.answer = { call ->
            when {
                call.path.endsWith("members/v6/info") && "member_id=42" in call.query ->
                    """{"code":0,"data":{"id":"42","member_id":"1001","nickname":"Ann"}}"""
                call.path.endsWith("guard_rank") && "target_id=42" in call.query ->
                    """{"code":0,"data":[{"member":{"id":"52","nickname":"Dan"},"value":2100,"rank":4}]}"""
                call.path.endsWith("member-asset/v6/gift_list") -> """{"code":0,"error":"","data":{"item_list":[$gift],"gift":[$gift]}}"""
                call.path.endsWith("member-asset/v6/send_gifts") ->
                    """{"code":0,"error":"","data":{"gift":$gift,"target":{"id":"42","nickname":"Ann"}}}"""
                else -> null
            }
        }
        run.start()
        Router.route("/member/info").addParameter("id", "42").build()
        run.waitFor("the profile") { run.current() is MemberInfoFragmentV2 }
        // mBinding is private, so it is read by reflection; renaming that field breaks the test at
        // this line.
        val page = MemberInfoFragmentV2::class.java.getDeclaredField("mBinding").apply { isAccessible = true }
            .get(run.current()) as FragmentMemberInfoV2Binding
        run.waitFor("the member's nickname") { page.textCount.text.toString() == "Ann" }
        run.tap(page.guardView)
        // The wall counts as open once the current fragment's nickname text equals the nickname
        // from the rank answer.
        run.waitFor("Dan's row on the guard wall") { run.current()?.view?.findViewById<TextView>(R.id.nicknameText)?.text?.toString() == "Dan" }

        run.tap(run.current()!!.requireView().findViewById(R.id.iv))
        var panel: View? = null
        // The panel is looked up again on each poll because its fragment appears asynchronously; a
        // shown gift item also means the gift list answer has been applied.
        run.waitFor("the guard gift panel's gifts") {
            panel = all(run.activity.supportFragmentManager).filterIsInstance<GiftGuardPanel>().firstOrNull()?.view
            panel?.shown(R.id.itemLayout) != null
        }
        val send = panel!!.findViewById<TextView>(R.id.giftTvSend)
        assertTrue("Send lies in the window", send.inWindow())
        assertTrue("Top up lies in the window", panel!!.findViewById<View>(R.id.giftBuyRose).inWindow())
        // The member row's All and the wall's rank, in light words on the panel's dark background.
        val rank = panel!!.findViewById<TextView>(R.id.tvCurrentLevel)
        run.waitFor("the rank") { "4" in rank.text }
        // A score of 2100 shows with its tenth, not one tenth short.
        val score = panel!!.findViewById<TextView>(R.id.tvProgressEnd)
        run.waitFor("the guard level's score") { score.text.isNotEmpty() }
        // 2100 becomes thousands with one decimal: 2.1k.
        assertEquals("2.1k", score.text.toString())
        listOf(panel!!.findViewById<TextView>(R.id.multiSelectView), rank).forEach {
            // A luminance above 0.5 stands for light text, readable on the panel's dark
            // background.
            assertTrue("${it.text} reads", it.inWindow() && Color.luminance(it.currentTextColor) > 0.5f)
        }
        run.screenshot("guard_gift_panel")

        run.tap(panel!!.shown(R.id.itemLayout)!!)
        run.tap(send)
        val sent = run.awaitRequest("member-asset/v6/send_gifts")
        // The send body must name gift 101 and, as target, the wall's member 42.
        assertTrue(sent.toString(), "gift_id=101" in sent.body && "target_id=42" in sent.body)
    }

    @Test
    fun aWallValueInThousandsShowsItsTenth() {
        run.answer = { call ->
            when {
                call.path.endsWith("members/v6/info") && "member_id=42" in call.query ->
                    """{"code":0,"data":{"id":"42","member_id":"1001","nickname":"Ann"}}"""
                call.path.endsWith("guard_rank") && "target_id=42" in call.query ->
                    """{"code":0,"data":[{"member":{"id":"52","nickname":"Dan"},"value":1300,"rank":4}]}"""
                else -> null
            }
        }
        run.start()
        Router.route("/member/info").addParameter("id", "42").build()
        run.waitFor("the profile") { run.current() is MemberInfoFragmentV2 }
        val page = MemberInfoFragmentV2::class.java.getDeclaredField("mBinding").apply { isAccessible = true }
            .get(run.current()) as FragmentMemberInfoV2Binding
        run.waitFor("the member's nickname") { page.textCount.text.toString() == "Ann" }
        run.tap(page.guardView)
        run.waitFor("Dan's row on the guard wall") { run.current()?.view?.findViewById<TextView>(R.id.nicknameText)?.text?.toString() == "Dan" }
        // 1300 shows as 1.3k on the wall's row, the same one-decimal thousands form.
        assertEquals("1.3k", run.current()!!.requireView().findViewById<TextView>(R.id.valueText).text.toString())
    }
}
