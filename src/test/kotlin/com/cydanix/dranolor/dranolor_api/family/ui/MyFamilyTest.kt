/*
 * Checks the user's own family page and the leader's manage flow against fixed answers. The page
 * shows the family's name, id and members inside the window, and the Manage and Gold pool words
 * lie on their controls. The leader renames the family and hands it to Ann, join requests get a
 * counted heading, and a plain member's top control opens a Leave/Report menu. The helpers read
 * only shown views: texts gathers visible text, withText finds a visible TextView and worded
 * checks that a word lies on a control. dialogs gathers dialog fragments from every added child
 * manager.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.uikit.dialog.UikitBottomMenuDialog
import com.cydanix.R
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyChangeLeaderDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyInfoEditDialog
import com.cydanix.home.MainFragment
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
 * J3: a member of a family sees it on the family tab: name, id and members, as the server holds them;
 * its leader renames it on the manage page and hands it to another member; a plain member's top control
 * opens Leave/Report.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MyFamilyTest {
    @get:Rule val run = AppRun()

    /**
     * Answers per path suffix; info_list names user7, id 7, as leader with role 4 and lists Ann,
     * id 41, with role 8; other paths get null.
     */
    private fun answer(call: AppRun.Call): String? = when {
        call.path.endsWith("members/v6/info") ->
            """{"code":0,"data":{"id":"7","member_id":"7","nickname":"user7","family_role":4,"family":{"id":31,"title_theme":"Sunset club"}}}"""
        call.path.endsWith("config/static") || call.path.endsWith("getcfg") -> """{"code":0,"data":{"func_cfg":{"family_gold_flow":true}}}"""
        call.path.endsWith("live/v6/family/info_list") -> """{"code":0,"data":{
            "room":{"id":"31","title_theme":"Sunset club","slogan":"Friends first","ext":{"leader":{"id":"7","nickname":"user7"},
              "family_grade":{"grade":2,"cur_member_count":2,"up_member_count":50}}},
            "member_list":[{"id":"7","member_id":"7","nickname":"user7","family_role":4},{"id":"41","member_id":"41","nickname":"Ann","family_role":8}]}}"""
        else -> null
    }

    private fun find(fm: FragmentManager): FamilyInfoFragmentMine? = fm.fragments.firstNotNullOfOrNull {
        it as? FamilyInfoFragmentMine ?: if (it.isAdded) find(it.childFragmentManager) else null
    }

    /**
     * A hidden view cuts off its whole subtree, so the list holds only text a user could read, in
     * depth-first order.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first match in depth-first order; isShown already covers hidden ancestors, so a
     * TextView under a hidden parent is never returned.
     */
    private fun View.withText(text: String): TextView? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** [word] reads on [button]: a shown text of its parent's with that word lies within it. */
    private fun worded(button: View, word: String) = Rect().also { button.getGlobalVisibleRect(it) }.let { on ->
        (button.parent as View).withText(word)?.let { Rect().also { r -> it.getGlobalVisibleRect(r) } }?.let(on::contains) == true }

    /**
     * Dialog fragments at this level come first, then those under each added fragment's child
     * manager, so a confirmation raised from inside a dialog is found too.
     */
    private fun dialogs(fm: FragmentManager): List<DialogFragment> =
        fm.fragments.filterIsInstance<DialogFragment>() + fm.fragments.filter { it.isAdded }.flatMap { dialogs(it.childFragmentManager) }

    private inline fun <reified T : DialogFragment> dialog(fm: FragmentManager): T? = dialogs(fm).filterIsInstance<T>().firstOrNull()

    @Test
    fun theFamilyTabShowsMyFamily() {
        run.answer = ::answer
        run.start()
        (run.current() as MainFragment).binding!!.bottomNavigationBar.selectTab(4)
        run.waitFor("my family's page with its members") {
            find(run.activity.supportFragmentManager)?.view?.let { texts(it).containsAll(listOf("Sunset club", "Ann")) } == true
        }
        val mine = find(run.activity.supportFragmentManager)!!.requireView()
        val page = texts(mine)
        run.screenshot("my_family")
        // The room id 31 must show as its own text with the ID: prefix.
        assertEquals(true, "ID:31" in page)
        // The page must ask for the family by room_id in the query.
        assertEquals("room_id=31", run.awaitRequest("live/v6/family/info_list").query)
        val ann = Rect()
        // getGlobalVisibleRect returns false when no part of the view is visible, so this fails if
        // Ann's row is off screen or clipped out.
        assertTrue("Ann's row lies in the window", mine.withText("Ann")!!.getGlobalVisibleRect(ann) && ann.bottom <= mine.rootView.height)

        // The leader's Manage button and each other member's manage button read Manage, the word on the button;
        // the leader's way to the gold pool (FamilyFinancesTest taps it) reads Gold pool.
        val manageWord = run.activity.getString(R.string.family_manage)
        // Climbs from Ann's name to the nearest ancestor that holds an arrowImage, which is taken
        // as her row.
        val annRow = generateSequence<View>(mine.withText("Ann")) { it.parent as? View }.first { it.findViewById<View>(R.id.arrowImage) != null }
        assertTrue("Manage reads on the page's button and on Ann's row",
            worded(mine.findViewById(R.id.imageView3), manageWord) && worded(annRow.findViewById(R.id.arrowImage), manageWord))
        run.waitFor("the gold pool way, worded") { worded(find(run.activity.supportFragmentManager)!!.mBinding!!.layoutGoldPool, "Gold pool") }

        // The leader's manage page: rename the family.
        run.tap(mine.findViewById(R.id.imageView3)) // the binding's ivMore
        // The manage page is ready once it shows the family's current name.
        run.waitFor("the manage page") { (run.current() as? FamilyManageFragment)?.view?.withText("Sunset club") != null }
        val manage = run.current()!!.requireView()
        run.screenshot("family_manage")
        run.tap(manage.findViewById(R.id.layoutName))
        run.waitFor("the rename dialog") { dialog<FamilyInfoEditDialog>(run.activity.supportFragmentManager)?.view != null }
        val rename = dialog<FamilyInfoEditDialog>(run.activity.supportFragmentManager)!!.requireView()
        rename.findViewById<EditText>(R.id.c).setText("Sunrise club")
        run.screenshot("family_rename", rename.rootView)
        run.tap(rename.findViewById(R.id.h))
        val edit = run.awaitRequest("live/v6/family/edit").body
        assertTrue(edit, edit.contains("Sunrise club"))
        // The manage page must show the new name after the edit, in its own name field.
        run.waitFor("the new name on the manage page") { manage.findViewById<TextView>(R.id.tvFamilyName).text.toString() == "Sunrise club" }

        // Hand the family to Ann.
        run.tap(manage.findViewById(R.id.tvEditOrQuit))
        run.waitFor("the change-leader dialog with Ann") {
            dialog<FamilyChangeLeaderDialog>(run.activity.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.rvMemberList)
                ?.findViewHolderForAdapterPosition(0) != null
        }
        val change = dialog<FamilyChangeLeaderDialog>(run.activity.supportFragmentManager)!!.requireView()
        run.tap(change.findViewById<RecyclerView>(R.id.rvMemberList).findViewHolderForAdapterPosition(0)!!.itemView)
        run.screenshot("family_change_leader", change.rootView)
        run.tap(change.findViewById(R.id.btnChange))
        // The confirmation is found by its button's text in any dialog fragment, since its dialog
        // type is not named here.
        val confirm = run.activity.getString(R.string.confirm)
        run.waitFor("the confirmation") { dialogs(run.activity.supportFragmentManager).any { it.view?.withText(confirm) != null } }
        run.tap(dialogs(run.activity.supportFragmentManager).firstNotNullOf { it.view?.withText(confirm) })
        val role = run.awaitRequest("live/v6/family/change_role").body
        // The change_role body must hold all three pairs: room 31, target 41 for Ann and
        // family_role=4.
        assertTrue(role, listOf("room_id=31", "target=41", "family_role=4").all { it in role })
    }

    @Test
    fun theJoinRequestsHeadingReadsAsWords() {
        // apply_list holds one applicant, Cai, so the heading must count one and read Join
        // requests (1).
        run.answer = { call ->
            if (call.path.endsWith("live/v6/family/info_list")) """{"code":0,"data":{"room":{"id":"31","title_theme":"Sunset club"},
                "member_list":[{"id":"7","member_id":"7","nickname":"user7","family_role":4}],
                "apply_list":[{"id":"52","member_id":"52","nickname":"Cai"}]}}""" else answer(call)
        }
        run.start()
        (run.current() as MainFragment).binding!!.bottomNavigationBar.selectTab(4)
        run.waitFor("the join requests") { find(run.activity.supportFragmentManager)?.view?.let { "Cai" in texts(it) } == true }
        // The page's whole text list is the failure message, so a wrong heading shows what was
        // read.
        assertTrue(texts(find(run.activity.supportFragmentManager)!!.requireView()).toString(),
            "Join requests (1)" in texts(find(run.activity.supportFragmentManager)!!.requireView()))
    }

    @Test
    fun aMembersTopControlOpensLeaveOrReport() {
        // info_list makes Ann, id 41, the leader and user7 role 7; replacing role 4 with 7 in
        // every other answer keeps the member info in step.
        run.answer = { call ->
            if (call.path.endsWith("live/v6/family/info_list")) """{"code":0,"data":{"room":{"id":"31","title_theme":"Sunset club","ext":{"leader":{"id":"41"}}},
                "member_list":[{"id":"41","member_id":"41","nickname":"Ann","family_role":4},{"id":"7","member_id":"7","nickname":"user7","family_role":7}]}}"""
            else answer(call)?.replace("\"family_role\":4", "\"family_role\":7")
        }
        run.start()
        (run.current() as MainFragment).binding!!.bottomNavigationBar.selectTab(4)
        run.waitFor("my family's page with its members") { find(run.activity.supportFragmentManager)?.view?.let { "Ann" in texts(it) } == true }
        val more = find(run.activity.supportFragmentManager)!!.requireView().findViewById<View>(R.id.imageView3)
        // For a plain member the same top control must read More rather than Manage.
        assertTrue("More reads on a member's top control", worded(more, "More"))
        run.screenshot("my_family_member")
        run.tap(more)
        val fm = run.activity.supportFragmentManager
        // The menu is a UikitBottomMenuDialog found among the nested dialog fragments; both
        // entries must be shown.
        run.waitFor("Leave family and Report") { dialog<UikitBottomMenuDialog>(fm)?.view?.let { it.withText("Leave family") != null && it.withText("Report") != null } == true }
        run.screenshot("my_family_member_menu", dialog<UikitBottomMenuDialog>(fm)!!.requireView().rootView)
    }
}
