package com.cydanix.feature.member.delete.bindphone

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.router2.Router
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.net.URLDecoder

/**
 * Job B5: a call the server refuses until a phone is bound (50052) opens the bind page, which shows the bound
 * number; its "Change number" opens /account/phone/change, which takes a new number in 3-4-4 groups and a typed
 * code, and rebinds the phone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ChangePhoneFragmentTest {
    @get:Rule val run = AppRun()

    @Test
    fun theNewNumberAndTheTypedCodeRebindThePhone() {
        run.answer = { call ->
            if (call.path.endsWith("members/v6/info")) """{"code":0,"data":{"id":"7","member_id":"1007","nickname":"user7","phone":"13800001111"}}"""
            else if (call.path.endsWith("friends/apply_friends_notifications")) """{"code":50052,"error":"Bind a phone first"}""" else null
        }
        run.start()
        Router.route("/moment/close_friend/new_apply_list").build()
        run.waitFor("the bind page") { run.current() is BindPhoneFragment }
        val bound = run.current()!!.requireView()
        run.waitFor("the number") { bound.findViewById<TextView>(R.id.phoneText).text.toString() == "13800001111" }
        run.screenshot("phone_bound")
        run.tap(bound.findViewById(R.id.changeButton))
        run.waitFor("the phone page") { run.current() is ChangePhoneFragment }
        val root = run.current()!!.requireView()
        val phone = root.findViewById<EditText>(R.id.c)
        for (ch in "13812345678") phone.text.append(ch)
        assertEquals("138 1234 5678", phone.text.toString())
        assertTrue(root.findViewById<TextView>(R.id.m).isEnabled)
        val code = root.findViewById<TextView>(R.id.d)
        assertTrue("the code field takes typing", code.onCheckIsTextEditor())
        code.text = "4321"
        run.screenshot("phone_change")
        run.tap(root.findViewById<View>(R.id.b))
        val rebind = URLDecoder.decode(run.awaitRequest("rebind_phone").body, "UTF-8")
        assertTrue(rebind, rebind.contains("phone=13812345678") && rebind.contains("captcha=4321"))
    }

    /** B5: a space typed after the number's first digits is dropped, and the page stays. */
    @Test
    fun aTypedSpaceIsDropped() {
        run.start()
        Router.route("/account/phone/change").build()
        run.waitFor("the phone page") { run.current() is ChangePhoneFragment }
        val phone = run.current()!!.requireView().findViewById<EditText>(R.id.c)
        for (ch in "1381 ") phone.text.append(ch)
        assertEquals("138 1", phone.text.toString())
    }
}
