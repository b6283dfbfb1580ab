package com.cydanix.member.info.frament

import android.widget.TextView
import app.router2.Router
import com.alrivio.core.uikit.dialog.UikitBottomMenuDialog
import com.cydanix.R
import com.cydanix.member.info.databinding.FragmentMemberInfoV2Binding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/**
 * G1: someone's profile (/member/info with their id) shows the member the server holds for that id;
 * its guard row opens the guard wall with the server's guards; its More opens Block and Report, its Back leaves.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ProfileTest {
    @get:Rule val run = AppRun()

    @Test
    fun aProfileShowsTheMemberOfItsId() {
        run.answer = { call ->
            if (call.path.endsWith("members/v6/info") && "member_id=42" in call.query)
                """{"code":0,"data":{"id":"42","member_id":"1001","nickname":"Ann","age":24}}"""
            else if (call.path.endsWith("guard_rank") && "target_id=42" in call.query)
                """{"code":0,"data":[{"member":{"id":"50","nickname":"Bob"},"value":1500,"rank":1},""" +
                    """{"member":{"id":"51","nickname":"Cat"},"value":800,"rank":2},{"member":{"id":"52","nickname":"Dan"},"value":90,"rank":4}]}"""
            else null
        }
        run.start()
        Router.route("/member/info").addParameter("id", "42").build()
        run.waitFor("the profile") { run.current() is MemberInfoFragmentV2 }
        val page = MemberInfoFragmentV2::class.java.getDeclaredField("mBinding").apply { isAccessible = true }
            .get(run.current()) as FragmentMemberInfoV2Binding
        run.waitFor("the member's nickname") { page.textCount.text.toString() == "Ann" }
        assertEquals("ID：1001", page.textNote.text.toString())
        assertEquals("24", page.textAlias.text.toString())
        run.screenshot("profile")

        run.tap(page.guardView)
        run.waitFor("Dan's row on the guard wall") { run.current()?.view?.findViewById<TextView>(R.id.nicknameText)?.text?.toString() == "Dan" }
        run.screenshot("guard_wall")
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor("the profile again") { run.current() is MemberInfoFragmentV2 }

        run.tap(page.imageMedal6)
        var menu: UikitBottomMenuDialog? = null
        run.waitFor("the More menu") {
            menu = run.activity.supportFragmentManager.fragments.filterIsInstance<UikitBottomMenuDialog>().firstOrNull()
            menu?.dialog?.isShowing == true
        }
        val rows = menu!!.dialog!!.window!!.decorView.touchables.filterIsInstance<TextView>()
        assertEquals(listOf(R.string.pull_black, R.string.menu_report, R.string.cancel).map { run.application.getString(it) },
            rows.map { it.text.toString() })
        run.screenshot("profile_more", menu!!.dialog!!.window!!.decorView)
        run.tap(rows.last())
        run.tap(page.imageMedal4)
        run.waitFor("the profile closed") { run.current() !is MemberInfoFragmentV2 }
    }
}
