package com.cydanix.member.edit

import android.widget.EditText
import app.router2.Router
import com.cydanix.R
import com.cydanix.member.edit.fragment.EditNicknameFragment
import com.cydanix.member.edit.fragment.MemberEditFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppRun

/** G3: the edit page's nickname row opens the nickname page; a new nickname (trimmed, without line breaks) is sent to members/v6/update_info and the page goes back to the edit page. */
@RunWith(RobolectricTestRunner::class)
class EditNicknameTest {
    @get:Rule val run = AppRun()

    @Test
    fun aNewNicknameIsSaved() {
        run.start()
        Router.route("/member/edit").build()
        run.waitFor("the edit page") { run.current() is MemberEditFragment }
        (run.current() as MemberEditFragment).mBinding!!.e.performClick()
        run.waitFor("the nickname page") { run.current() is EditNicknameFragment }
        val page = run.current()!!.requireView()
        page.findViewById<EditText>(R.id.nicknameInput).setText(" Mia\n2 ")
        page.findViewById<android.view.View>(R.id.submitButton).performClick()

        val call = run.awaitRequest("members/v6/update_info")
        assertTrue(call.body, call.body.contains("\"nickname\":\"Mia2\""))
        run.waitFor("the edit page again") { run.current() is MemberEditFragment }
    }
}
