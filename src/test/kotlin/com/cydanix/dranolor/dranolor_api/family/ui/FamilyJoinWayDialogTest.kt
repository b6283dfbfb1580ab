/*
 * Checks that the family's leader can change how others join. The member info gives user7 role 4
 * in family 31, and info_list names user7 as leader with a join limit of -1. The test goes from
 * the family tab to the manage page, opens the join way sheet and picks the second option, then
 * checks the edit request. Both finders walk added fragments' child managers, since the page and
 * the sheet may be nested.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import androidx.fragment.app.FragmentManager
import com.cydanix.R
import com.cydanix.home.MainFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** J3: the family's leader opens the manage page's join way and picks approval, which the server is told. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class FamilyJoinWayDialogTest {
    @get:Rule val run = AppRun()

    /**
     * Searches depth first and returns the first fragment of this type; sheet below does the same
     * for the join way dialog.
     */
    private fun mine(fm: FragmentManager): FamilyInfoFragmentMine? = fm.fragments.firstNotNullOfOrNull {
        it as? FamilyInfoFragmentMine ?: if (it.isAdded) mine(it.childFragmentManager) else null
    }

    private fun sheet(fm: FragmentManager): FamilyJoinWayDialog? = fm.fragments.firstNotNullOfOrNull {
        it as? FamilyJoinWayDialog ?: if (it.isAdded) sheet(it.childFragmentManager) else null
    }

    @Test
    fun theLeaderAsksForApprovalToJoin() {
        run.answer = { call ->
            when {
                call.path.endsWith("members/v6/info") ->
                    """{"code":0,"data":{"id":"7","member_id":"7","nickname":"user7","family_role":4,"family":{"id":31,"title_theme":"Sunset club"}}}"""
                // Only the member info and info_list get bodies; every other path gets null.
                call.path.endsWith("live/v6/family/info_list") -> """{"code":0,"data":{
                    "room":{"id":"31","title_theme":"Sunset club","family_join_limit":-1,"ext":{"leader":{"id":"7","nickname":"user7"},
                      "family_grade":{"grade":2,"cur_member_count":1,"up_member_count":50}}},
                    "member_list":[{"id":"7","member_id":"7","nickname":"user7","family_role":4}]}}"""
                else -> null
            }
        }
        run.start()
        (run.current() as MainFragment).binding!!.bottomNavigationBar.selectTab(4)
        // The manage button takes its job once the family's info has come (its name shows).
        run.waitFor("my family's page") { mine(run.activity.supportFragmentManager)?.view?.let {
            it.findViewById<android.view.View>(R.id.imageView3).isShown &&
                it.findViewById<android.widget.TextView>(R.id.emojiconTextView).text.toString() == "Sunset club" } == true }
        run.tap(mine(run.activity.supportFragmentManager)!!.requireView().findViewById(R.id.imageView3))
        // The join way row takes a tap once the info has come and shows the leader may change it (its arrow).
        run.waitFor("the manage page") { (run.current() as? FamilyManageFragment)?.view?.findViewById<android.view.View>(R.id.ivJoinWayArrow)?.isShown == true }
        run.tap(run.current()!!.requireView().findViewById(R.id.layoutJoinWay))
        run.waitFor("the join way sheet") { sheet(run.activity.supportFragmentManager)?.view?.isShown == true }
        val dialog = sheet(run.activity.supportFragmentManager)!!
        // The sheet draws in its own dialog window, so the screenshot takes that window's decor
        // view instead of the activity's.
        run.screenshot("family_join_way", dialog.requireDialog().window!!.decorView)
        run.tap(dialog.requireView().findViewById(R.id.option2))
        val edit = run.awaitRequest("live/v6/family/edit").body
        // Picking option2 must send join_limit 1 in the edit request's JSON body, which is printed
        // if the check fails.
        assertTrue(edit, edit.contains("\"join_limit\":1"))
    }
}
