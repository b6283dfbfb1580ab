/*
 * Robolectric UI tests on a 360x780 dp xhdpi screen. Each test stubs server answers by request
 * path, starts the app and reaches my page through the farm's avatar in bottom tab 2, then reads
 * the page through its view binding. openMyPage is the shared route for all three tests, and each
 * ends with a MemberMineFragmentV2 as the current fragment. The stubs return null for every path
 * they do not name.
 */
package com.cydanix.member.api.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.auth5.AuthManager
import app.wealth.WealthBadgeMapper
import com.cydanix.R
import com.cydanix.home.MainFragment
import com.cydanix.member.api.databinding.FragmentMemberMineV2Binding
import com.velneto.game.mining.view.MiningGameView
import com.velneto.relation.fragment.PlaymateFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** G2: my page (/member/mine_v2), which the Playmates tab's farm opens from its avatar, shows the member and coins the server holds. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MyPageTest {
    @get:Rule val run = AppRun()

    /**
     * A depth-first search of the fragment tree: it returns the first PlaymateFragment at this
     * level or under an added fragment's child manager, and it skips the children of fragments
     * that are not added.
     */
    private fun find(fm: FragmentManager): PlaymateFragment? = fm.fragments.firstNotNullOfOrNull {
        it as? PlaymateFragment ?: if (it.isAdded) find(it.childFragmentManager) else null
    }

    private fun openMyPage(): FragmentMemberMineV2Binding {
        // Tab 2 is the one whose fragment tree holds the PlaymateFragment searched for below.
        run.tap((run.current() as MainFragment).binding!!.bottomNavigationBar.getTabAt(2)!!)
        // This is a lambda, so each call looks the farm up afresh; it yields null until the first
        // child of the PlaymateFragment's container is a MiningGameView.
        val farm = { find(run.activity.supportFragmentManager)?.mBinding?.e?.getChildAt(0) as? MiningGameView }
        run.waitFor("the farm's top bar") { farm()!!.binding.layoutFix.topView.binding.ivAvatar.isShown }
        run.tap(farm()!!.binding.layoutFix.topView.binding.ivAvatar)
        run.waitFor("my page") { run.current() is MemberMineFragmentV2 }
        // This binds to the fragment's existing root view rather than inflating a new one.
        return FragmentMemberMineV2Binding.bind(run.current()!!.requireView())
    }

    @Test
    fun myPageShowsMeAndMyCoins() {
        run.answer = { call ->
            when {
                call.path.endsWith("members/v6/info") -> """{"code":0,"data":{"id":"7","member_id":"1234","nickname":"Mia","rose_count":12345}}"""
                call.path.endsWith("member-asset/v6/asset") -> """{"code":0,"data":{"total_count":12345,"total_score":9}}"""
                else -> null
            }
        }
        run.start()
        val binding = openMyPage()
        run.waitFor("my nickname") { binding.diamondTextView.text.toString() == "Mia" }
        // The label uses a full-width colon before the member_id 1234.
        assertEquals("ID：1234", binding.rewardTextView.text.toString())
        // The 12345 coins are shown shortened to "12k+".
        run.waitFor("my coins") { binding.orderTextView.text.toString() == "12k+" }
        assertEquals(View.VISIBLE, binding.orderTextView.visibility)
        run.screenshot("my_page")
    }

    /** G2: a wealth level-up that the socket pushes shows its words, is saved, and my page then shows the new level and class. */
    @Test
    fun wealthLevelUpShowsOnMyPage() {
        // The server tells my details once, at the sign-in; my page then shows what the device saved.
        var told = false
        // Only the first members/v6/info call gets the wealth info; later calls get null, so the
        // level my page shows must come from what was saved, not from a fresh answer.
        run.answer = { call -> if (call.path.endsWith("members/v6/info") && !told) { told = true
            """{"code":0,"data":{"id":"7","member_id":"1234","nickname":"Mia","wealth_info":{"wealth_lv":2,"wealth_class":1}}}""" } else null }
        run.start()
        run.awaitSocket()
        run.waitFor("my level from the sign-in") { AuthManager.getMemberManager().getMember().wealth_info?.wealth_lv == 2 }
        // The push is addressed to "7", the member's id from the sign-in answer.
        run.socket.push("7", "WEALTH_LV_UP_PUSH", """{"msgType":"WEALTH_LV_UP_PUSH","wealth_lv_info":{"content":"Wealth level 3!","wealth_lv":3,"wealth_class":2}}""")
        run.waitFor("the level-up's toast") { shadowOf(run.application).shownToasts.any { it.view?.findViewById<TextView>(R.id.text)?.text?.toString() == "Wealth level 3!" } }
        val binding = openMyPage()
        run.waitFor("my new level") { binding.noticeTextView.text.toString() == "Lv.3" && binding.bindFrameLayout.isShown }
        // The badge for the pushed wealth_class 2 is compared by resource id against
        // WealthBadgeMapper's mapping.
        assertEquals(WealthBadgeMapper.mapToBadge(2), shadowOf(binding.badgeImageView14.drawable).createdFromResId)
        run.screenshot("my_page_wealth_level")
    }
    /** A star level with no letter of its own, such as 3, shows the default star badge, not the S badge of level 5. */
    @Test
    fun anOrdinaryStarLevelShowsTheDefaultBadge() {
        // cgy 3 is the star level under test; the doc comment says it has no badge letter of its
        // own.
        run.answer = { call ->
            if (call.path.endsWith("members/v6/info")) """{"code":0,"data":{"id":"7","member_id":"1234","nickname":"Mia","cgy":3}}""" else null
        }
        run.start()
        val binding = openMyPage()
        run.waitFor("my star badge") { binding.ivStarAnchor.isShown }
        assertEquals(R.drawable.default_super_star_icon, shadowOf(binding.ivStarAnchor.drawable).createdFromResId)
    }
}
