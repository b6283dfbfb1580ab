/*
 * A Robolectric test that drives the app from the home screen to the relations page, in two
 * passes. First, on my own profile, it taps through to my relations page. It checks my two close
 * friends' cells and that Bind relation is hidden, then opens the requests page through Add and
 * checks the Sent tab's row, the underline and the title. Then it goes back and opens a friend's
 * profile, then her relations page, and checks that Bind relation opens the binding. Every network
 * reply comes from the answer set on the AppRun rule, and every step waits on a visible condition
 * before it taps.
 */
package com.alrivio.business.moment.ui.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.business.moment.databinding.ItemMemberRalrirelFriendBinding
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.zalvonor.ZalvonorFragment
import com.cydanix.R
import com.cydanix.home.MainFragment
import com.cydanix.member.api.databinding.FragmentMemberMineV2Binding
import com.cydanix.member.api.fragment.MemberMineFragmentV2
import com.cydanix.member.info.databinding.FragmentMemberInfoV2Binding
import com.cydanix.member.info.frament.MemberInfoFragmentV2
import com.velneto.game.mining.view.MiningGameView
import com.velneto.relation.fragment.PlaymateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** M2: my profile's close friends bar opens the relations page, which lists them (avatar and relation's name) without Bind relation and whose Add opens the requests (headed by their name, the Received/Sent tabs under the title bar); on someone else's page Bind relation opens the binding. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class RelationsPageTest {
    /**
     * The rule starts the app, serves the stubbed replies, records requests, and gives tap,
     * waitFor and screenshot helpers.
     */
    @get:Rule val run = AppRun()

    /**
     * Searches the fragment tree depth first for the first PlaymateFragment. It only descends into
     * fragments that are added, since reading the child manager of a fragment that is not attached
     * throws.
     */
    private fun find(fm: FragmentManager): PlaymateFragment? = fm.fragments.firstNotNullOfOrNull {
        it as? PlaymateFragment ?: if (it.isAdded) find(it.childFragmentManager) else null
    }

    /**
     * Direct children of a ViewGroup; an empty list for any other view.
     */
    private fun View.children(): List<View> = (this as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty()

    @Test
    fun myRelationsPageListsThemAndAdds() {
        // A local android.resource placeholder, so the avatars can load without a network.
        val pic = "android.resource://com.cydanix/drawable/cp_placeholder_other"
        // A `when` takes its first matching branch, so each query-specific branch comes before the
        // catch-all branch for the same path. The branch for member_id=61 (Zoe) precedes the plain
        // info branch (me, Mia). The targetId=61 relation list precedes my own. Any other request
        // gets null from the answer.
        run.answer = { c -> when {
            c.path.endsWith("members/v6/info") && "member_id=61" in c.query -> """{"code":0,"data":{"id":"61","member_id":"5561","nickname":"Zoe"}}"""
            c.path.endsWith("members/v6/info") -> """{"code":0,"data":{"id":"7","member_id":"1234","nickname":"Mia"}}"""
            c.path.endsWith("intimacy_relation/relation_members_new") && "targetId=61" in c.query -> """{"code":0,"data":{"items":[
                {"intimacy_relation":4,"user":{"id":"64","nickname":"Ava"}}]}}"""
            c.path.endsWith("intimacy_relation/apply_list") && "action=2" in c.query -> """{"code":0,"data":[{"id":9,"intimacy_type":1,"status":0,"user":{"id":"63","nickname":"Ivy"}}]}"""
            c.path.endsWith("intimacy_relation/relation_members_new") -> """{"code":0,"data":{"free_position_num":2,"items":[
                {"intimacy_relation":2,"user":{"id":"61","nickname":"Zoe","avatar_url":"$pic"}},{"intimacy_relation":3,"user":{"id":"62","nickname":"Lea","avatar_url":"$pic"}}]}}"""
            else -> null
        } }
        // Each path from here on is reached only through taps, the way a user would get there.
        run.start()
        // Tab 2 of the bottom navigation shows the screen that holds a PlaymateFragment.
        run.tap((run.current() as MainFragment).binding!!.bottomNavigationBar.getTabAt(2)!!)
        // A lambda, so each call looks the view up afresh; it yields null until the
        // PlaymateFragment and the first child of its binding's e exist as a MiningGameView.
        val farm = { find(run.activity.supportFragmentManager)?.mBinding?.e?.getChildAt(0) as? MiningGameView }
        run.waitFor("the farm's top bar") { farm()!!.binding.layoutFix.topView.binding.ivAvatar.isShown }
        run.tap(farm()!!.binding.layoutFix.topView.binding.ivAvatar)
        run.waitFor("my page") { run.current() is MemberMineFragmentV2 }
        // The binding is bound onto the fragment's existing view to reach badgeImageView5, which
        // leads to my profile.
        run.tap(FragmentMemberMineV2Binding.bind(run.current()!!.requireView()).badgeImageView5)
        run.waitFor("my profile") { run.current() is MemberInfoFragmentV2 }
        // Reads the mBinding field by reflection, each call against whatever fragment is current.
        // getDeclaredField only sees fields declared on MemberInfoFragmentV2 itself.
        fun profile() = MemberInfoFragmentV2::class.java.getDeclaredField("mBinding").apply { isAccessible = true }.get(run.current()) as FragmentMemberInfoV2Binding
        // Held for my profile only; her profile later gets its own binding from a new call.
        val profile = profile()
        // Shown, laid out to a nonzero width and holding a click listener, so the tap below lands
        // on something that responds.
        run.waitFor("my close friends bar") { profile.bffBar.isShown && profile.bffBar.width > 0 && profile.bffBar.hasOnClickListeners() }
        run.tap(profile.bffBar)
        run.waitFor("the relations page") { run.current() is MemberRalrirelFriendFragment }
        val page = (run.current() as MemberRalrirelFriendFragment).mBinding!!
        // The page's rows that hold an rvBff list are flattened into that list's children. Each
        // child is bound as a friend cell, and runCatching drops any child whose layout lacks the
        // binding's required views.
        fun cells() = page.recyclerView.children().mapNotNull { it.findViewById<RecyclerView>(R.id.rvBff) }
            .flatMap { it.children() }.mapNotNull { runCatching { ItemMemberRalrirelFriendBinding.bind(it) }.getOrNull() }
        // Two cells match the two items in my stubbed relation list, and each avatar must have
        // decoded its placeholder drawable.
        run.waitFor("the close friends' cells") { cells().size == 2 && cells().all { it.ivAvatar.drawable != null } }
        run.screenshot("relations_page")
        // Each friend shows the name of its relation under its avatar; my own page has no Bind relation.
        assertEquals(listOf(RalrirelFriendBean().apply { intimacy_relation = 2 }.relationName, RalrirelFriendBean().apply { intimacy_relation = 3 }.relationName),
            cells().map { it.tvRalrirelName.text.toString() })
        assertTrue(cells().all { it.tvRalrirelName.isShown && it.tvRalrirelName.width > 0 && it.ivAvatar.isShown && it.ivAvatar.width > 0 })
        assertFalse(page.btnBindRelation.isShown)
        // On my own page the Add button is there, in place of Bind relation.
        assertEquals("Add", page.btnAdd.text.toString())
        run.tap(page.btnAdd)
        run.waitFor("the requests") { run.current() is MemberRalrirelFriendApplyFragment }
        val requests = (run.current() as MemberRalrirelFriendApplyFragment).mBinding!!
        run.tap(requests.tabLayout.getTabAt(1))
        // single() fails unless the requests page holds exactly one Sent fragment.
        val sent = run.current()!!.childFragmentManager.fragments.filterIsInstance<MemberRalrirelFriendSendFragment>().single().mBinding!!
        run.waitFor("the request I sent") { sent.recyclerView.findViewHolderForAdapterPosition(0) != null }
        // The pager's slide moves on as frames are drawn.
        run.waitFor("the Sent page in view") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); run.screenshot("relation_requests"); requests.viewPager.scrollX == requests.viewPager.width }
        // The tabs lie above the pager, drawn before its slide's last step: the next frame shows the underline under Sent.
        val tabs = android.graphics.BitmapFactory.decodeFile(run.screenshot("relation_requests").path)
        // The tab's top-left corner in window coordinates, the same frame as the screenshot's
        // pixels.
        fun at(v: View) = IntArray(2).also { v.getLocationInWindow(it) }
        // Samples the pixel at the tab's horizontal centre, 6 px above its bottom edge. For a
        // 120x48 tab at (120, 200), that is pixel (180, 242). It counts as underlined when blue
        // exceeds 200 and red stays below 100.
        fun underlined(tab: View) = tabs.getPixel(at(tab)[0] + tab.width / 2, at(tab)[1] + tab.height - 6)
            .let { android.graphics.Color.blue(it) > 200 && android.graphics.Color.red(it) < 100 }
        assertTrue(underlined(requests.tabLayout.getTabAt(1)) && !underlined(requests.tabLayout.getTabAt(0)))
        // Ivy is the only item in the stub for action=2, the list the Sent tab shows.
        assertEquals("Ivy", sent.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("Intimacy requests", requests.titleBar.middleTxt.text.toString())
        // The title must sit above the tabs and the tabs must be laid out below the top of the
        // screen, so the tabs are not drawn over the title bar.
        assertTrue(requests.titleBar.middleTxt.isShown && requests.titleBar.bottom <= requests.tabLayout.top && requests.tabLayout.top > 0)
        // Someone else's page: a friend's cell opens her profile, whose close friends bar opens her relations, where Bind relation opens the binding.
        run.activity.onBackPressedDispatcher.onBackPressed()
        // Back pops the requests page, leaving my relations page and its cells in place.
        run.waitFor("my relations page again") { run.current() is MemberRalrirelFriendFragment }
        // The first cell is Zoe (id 61), so her profile loads through the member_id=61 stub.
        run.tap(cells()[0].flRalrirelFriend)
        run.waitFor("Zoe's profile") { run.current() is MemberInfoFragmentV2 }
        val hers = profile()
        run.waitFor("her close friends bar") { hers.bffBar.isShown && hers.bffBar.width > 0 && hers.bffBar.hasOnClickListeners() }
        run.tap(hers.bffBar)
        // Both relations pages are the same fragment class, so the targetId tells hers apart from
        // mine.
        run.waitFor("her relations page") { (run.current() as? MemberRalrirelFriendFragment)?.targetId == "61" }
        val herPage = (run.current() as MemberRalrirelFriendFragment).mBinding!!
        // Her page is built from the targetId=61 stub, and on it Bind relation appears instead of
        // being hidden.
        run.waitFor("Bind relation") { herPage.btnBindRelation.isShown }
        run.tap(herPage.btnBindRelation)
        run.waitFor("the bind page") { run.current() is ZalvonorFragment }
    }
}
