package com.cydanix.member.api.fragment

import android.view.View
import androidx.fragment.app.FragmentManager
import com.cydanix.home.MainFragment
import com.cydanix.member.api.databinding.FragmentMemberMineV2Binding
import com.velneto.game.mining.view.MiningGameView
import com.velneto.relation.fragment.PlaymateFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** G2: my page (/member/mine_v2), which the Playmates tab's farm opens from its avatar, shows the member and coins the server holds. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MyPageTest {
    @get:Rule val run = AppRun()

    private fun find(fm: FragmentManager): PlaymateFragment? = fm.fragments.firstNotNullOfOrNull {
        it as? PlaymateFragment ?: if (it.isAdded) find(it.childFragmentManager) else null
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
        run.tap((run.current() as MainFragment).binding!!.bottomNavigationBar.getTabAt(2)!!)
        val farm = { find(run.activity.supportFragmentManager)?.mBinding?.e?.getChildAt(0) as? MiningGameView }
        run.waitFor("the farm's top bar") { farm()!!.binding.layoutFix.topView.binding.ivAvatar.isShown }
        run.tap(farm()!!.binding.layoutFix.topView.binding.ivAvatar)
        run.waitFor("my page") { run.current() is MemberMineFragmentV2 }
        val page = run.current()!!.requireView()
        val binding = FragmentMemberMineV2Binding.bind(page)
        run.waitFor("my nickname") { binding.diamondTextView.text.toString() == "Mia" }
        assertEquals("ID：1234", binding.rewardTextView.text.toString())
        run.waitFor("my coins") { binding.orderTextView.text.toString() == "12k+" }
        assertEquals(View.VISIBLE, binding.orderTextView.visibility)
        run.screenshot("my_page")
    }
}
