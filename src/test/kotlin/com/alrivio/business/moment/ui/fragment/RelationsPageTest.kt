package com.alrivio.business.moment.ui.fragment

import androidx.fragment.app.FragmentManager
import com.cydanix.home.MainFragment
import com.cydanix.member.api.databinding.FragmentMemberMineV2Binding
import com.cydanix.member.api.fragment.MemberMineFragmentV2
import com.cydanix.member.info.databinding.FragmentMemberInfoV2Binding
import com.cydanix.member.info.frament.MemberInfoFragmentV2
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

/** M2: my profile's close friends bar opens the relations page, which lists them and whose Add opens the requests. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class RelationsPageTest {
    @get:Rule val run = AppRun()

    private fun find(fm: FragmentManager): PlaymateFragment? = fm.fragments.firstNotNullOfOrNull {
        it as? PlaymateFragment ?: if (it.isAdded) find(it.childFragmentManager) else null
    }

    @Test
    fun myRelationsPageListsThemAndAdds() {
        run.answer = { c -> when {
            c.path.endsWith("members/v6/info") -> """{"code":0,"data":{"id":"7","member_id":"1234","nickname":"Mia"}}"""
            c.path.endsWith("intimacy_relation/relation_members_new") -> """{"code":0,"data":{"free_position_num":2,"items":[
                {"intimacy_relation":2,"user":{"id":"61","nickname":"Zoe"}}]}}"""
            else -> null
        } }
        run.start()
        run.tap((run.current() as MainFragment).binding!!.bottomNavigationBar.getTabAt(2)!!)
        val farm = { find(run.activity.supportFragmentManager)?.mBinding?.e?.getChildAt(0) as? MiningGameView }
        run.waitFor("the farm's top bar") { farm()!!.binding.layoutFix.topView.binding.ivAvatar.isShown }
        run.tap(farm()!!.binding.layoutFix.topView.binding.ivAvatar)
        run.waitFor("my page") { run.current() is MemberMineFragmentV2 }
        run.tap(FragmentMemberMineV2Binding.bind(run.current()!!.requireView()).badgeImageView5)
        run.waitFor("my profile") { run.current() is MemberInfoFragmentV2 }
        val profile = MemberInfoFragmentV2::class.java.getDeclaredField("mBinding").apply { isAccessible = true }.get(run.current()) as FragmentMemberInfoV2Binding
        run.waitFor("my close friends bar") { profile.bffBar.isShown && profile.bffBar.width > 0 && profile.bffBar.hasOnClickListeners() }
        run.tap(profile.bffBar)
        run.waitFor("the relations page") { run.current() is MemberRalrirelFriendFragment }
        val page = (run.current() as MemberRalrirelFriendFragment).mBinding!!
        run.waitFor("the relations' list") { page.recyclerView.childCount > 0 }
        run.screenshot("relations_page")
        assertEquals("Add", page.btnAdd.text.toString())
        run.tap(page.btnAdd)
        run.waitFor("the requests") { run.current() is MemberRalrirelFriendApplyFragment }
    }
}
