/*
 * Follows a member with no family through the family tab. The list from rec_list shows two
 * families, and the search page sends the typed id and shows one result. That result's action
 * button sends the apply request and then reads as applied. A second test opens a family's page
 * and its member list twice, then counts live threads named FamilyMemberMine, so each opening's
 * worker thread must end once its page has closed. Answers are fixed per path suffix, and the
 * family list fragment is found by walking added fragments' child managers.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.R
import com.cydanix.home.MainFragment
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

/** J1: a member without a family finds one on the family tab, searches one by its room id and applies to join it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class FamilyJoinTest {
    @get:Rule val run = AppRun()

    /**
     * The member info carries no family, which is the case these tests cover; every path not
     * listed gets null.
     */
    private fun answer(call: AppRun.Call): String? = when {
        call.path.endsWith("members/v6/info") -> """{"code":0,"data":{"id":"7","member_id":"7","nickname":"user7"}}"""
        call.path.endsWith("family/rec_list") -> """{"code":0,"data":{"has_more":false,"list":[
            {"id":"31","title_theme":"Sunset club","slogan":"Friends first","ext":{"leader":{"nickname":"Lea"},"family_grade":{"grade":2,"cur_member_count":12,"up_member_count":50}}},
            {"id":"32","title_theme":"Night owls","slogan":"We sing late","ext":{"leader":{"nickname":"Max"},"family_grade":{"grade":1,"cur_member_count":5,"up_member_count":30}}}]}}"""
        call.path.endsWith("family/search") -> """{"code":0,"data":{"has_more":false,"list":[
            {"id":"32","title_theme":"Night owls","slogan":"We sing late","ext":{"leader":{"nickname":"Max"},"family_grade":{"grade":1,"cur_member_count":5,"up_member_count":30}}}]}}"""
        call.path.endsWith("family/apply_join") -> """{"code":0,"data":{"state":0}}"""
        else -> null
    }

    private fun find(fm: FragmentManager): FamilyListFragmentMine? = fm.fragments.firstNotNullOfOrNull {
        it as? FamilyListFragmentMine ?: if (it.isAdded) find(it.childFragmentManager) else null
    }

    @Test
    fun aMemberAppliesToAFamilyFromTheFamilyTab() {
        run.answer = ::answer
        run.start()
        (run.current() as MainFragment).binding!!.bottomNavigationBar.selectTab(4)
        // Both recommended families must be in the adapter before the list is used.
        run.waitFor("the family list") { find(run.activity.supportFragmentManager)?.mBinding?.recyclerView?.adapter?.itemCount == 2 }
        val list = find(run.activity.supportFragmentManager)!!.mBinding!!.recyclerView
        run.screenshot("family_list")
        // Tapping backImage opens the search page, as the wait below requires.
        run.tap(find(run.activity.supportFragmentManager)!!.mBinding!!.backImage)
        run.waitFor("the search page") { run.current() is FamilyListFragmentSearch }
        val search = run.current()!!.requireView()
        val edit = search.findViewById<EditText>(R.id.search_edit)
        edit.setText("32")
        // The search starts on the enter key, so a full press, down then up, is sent to the field.
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertTrue(run.awaitRequest("family/search").query.contains("32"))
        val results = search.findViewById<RecyclerView>(R.id.recycler_view)
        // The bound holder is needed as well as the count, since the button is read from the row's
        // view.
        run.waitFor("the found family") { results.adapter?.itemCount == 1 && results.findViewHolderForAdapterPosition(0) != null }
        run.screenshot("family_search")
        fun button() = results.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.actionButton)
        assertEquals(run.application.getString(R.string.family_button_apply), button().text.toString())
        run.tap(button())
        // The apply request's body must carry room_id=32, the id of the found family.
        assertTrue(run.awaitRequest("family/apply_join").body.contains("room_id=32"))
        run.waitFor("the row to read applied") { button().text.toString() == run.application.getString(R.string.family_button_applied) }
    }

    /** J1: a family's member list, opened twice from the family's page, leaves no worker thread per opening. */
    @Test
    fun theMemberListLeavesNoThreadPerOpening() {
        // Only info_list is replaced, with one member in the family; every other path falls to the
        // shared answers.
        run.answer = { call ->
            if (call.path.endsWith("live/v6/family/info_list")) """{"code":0,"data":{"room":{"id":"31","title_theme":"Sunset club"},
                "member_list":[{"id":"41","member_id":"41","nickname":"Lea","family_role":4}]}}""" else answer(call)
        }
        run.start()
        // This test taps the fifth tab's own view instead of calling selectTab, so the tab's click
        // path runs.
        run.tap(run.activity.findViewById((run.current() as MainFragment).binding!!.bottomNavigationBar.getTabAt(4)!!.id))
        val list = { find(run.activity.supportFragmentManager)!!.mBinding!!.recyclerView }
        run.waitFor("the family list") { list().findViewHolderForAdapterPosition(0) != null }
        run.tap(list().findViewHolderForAdapterPosition(0)!!.itemView)
        // A non-zero width means the member count has been laid out and can take the tap.
        run.waitFor("the family's page") { run.current() is FamilyInfoFragmentOthers && run.current()!!.requireView().findViewById<View>(R.id.tvMemberCount).width > 0 }
        val page = run.current()!!
        repeat(2) {
            // The member count takes a tap only more than a second after its last one, on the wall clock
            // (NoDoubleClickListener), until the page's reload on return binds it again.
            Thread.sleep(1100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            run.tap(page.requireView().findViewById(R.id.tvMemberCount))
            run.waitFor("the member list") { run.current()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0) != null }
            run.activity.onBackPressedDispatcher.onBackPressed()
            // Back must return to the same page instance, checked by identity, so the next pass
            // taps a view of that same page.
            run.waitFor("the family's page again") { run.current() === page }
        }
        run.activity.onBackPressedDispatcher.onBackPressed()
        // One live thread is still allowed here; two openings that each left their thread running
        // would make two and fail.
        run.waitFor("the family list again, its pages' worker threads ended", 5) {
            Thread.getAllStackTraces().keys.count { it.name == "FamilyMemberMine" && it.isAlive } <= 1 }
    }
}
