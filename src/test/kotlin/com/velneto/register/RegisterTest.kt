package com.velneto.register

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import app.event.EventBusHelper
import app.login.auth.AuthScene
import app.login.auth.LoginType
import app.navigation2.NavigationManager
import com.alrivio.login.common.bean.LoginBean
import com.cydanix.home.MainFragment
import com.cydanix.member.common.dialog.UploadAvatarTipDialog
import com.velneto.core.uikit.picker.PickerDelegateFragment
import com.velneto.register.databinding.RegisterDialogAgeBinding
import com.velneto.register.databinding.RegisterFragmentMainBinding
import com.velneto.register.input.AgeDialog
import com.velneto.register.guide.RegisterChatGuideFragment
import loginresult.LoginResult2
import media.FileItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import java.io.File

/**
 * B3: a sign-in the server answers with a new account opens the profile page; the nickname typed,
 * the gender picked and the birthday turned in the age dialog there create the member
 * (auth/v6/members/create), the photo picked for the avatar shows there and is uploaded, and the app goes home
 * signed in as that member, where the chat guide greets the new member with the registration chat.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class RegisterTest {
    @get:Rule val run = AppRun()

    @Test
    fun aNewAccountRegistersItsProfile() {
        run.answer = { call ->
            if (call.path.endsWith("auth/v6/members/create"))
                """{"code":0,"data":{"id":"31","member_id":"3100","token":"token-31","nickname":"Newbie","sex":1}}"""
            else null
        }
        run.start(loggedIn = false)
        val bean = LoginBean().apply { auth_id = "auth-31"; action = "register"; default_nickname = "Newbie" }
        EventBusHelper.post(LoginResult2(true, bean, LoginType.Email, AuthScene.LOGIN))
        run.waitFor("the profile page") { run.current() is RegisterMainFragment }
        val page = RegisterFragmentMainBinding.bind(run.current()!!.requireView())
        run.waitFor("the genders") { page.listView.childCount == 2 }
        page.codeEdit.setText("Nova")
        run.tap(page.listView.getChildAt(1))
        run.tap(page.labelText2)
        val age = run.current()!!.childFragmentManager.fragments.filterIsInstance<AgeDialog>().single()
        run.waitFor("the age dialog") { age.dialog?.isShowing == true }
        val ageView = RegisterDialogAgeBinding.bind(age.requireView())
        tapBelowMiddle(ageView.wheelThree)
        // Robolectric draws no frames: drawing the sheet runs the wheel's turn, as a device's frames do.
        run.waitFor("the next year") { run.screenshot("register-age", age.dialog!!.window!!.decorView); ageView.wheelThree.value == ageView.wheelThree.getEntries().indexOf("2001") }
        run.tap(ageView.confirmButton)
        // The avatar: the tip sheet's Choose a photo opens the picker, whose photo shows as the avatar.
        run.tap(page.iconImage2)
        val tip = { run.current()!!.parentFragmentManager.findFragmentByTag("tipDialog") as? UploadAvatarTipDialog }
        run.waitFor("the photo tip") { tip()?.dialog?.isShowing == true }
        run.tap(tip()!!.requireView().findViewById(com.cydanix.R.id.confirmButton))
        val key = PickerDelegateFragment.KEY_PICKER_RESULT
        val children = run.current()!!.childFragmentManager
        run.waitFor("the picker") { children.findFragmentByTag(key) != null }
        val photo = File(run.application.cacheDir, "me.png").apply {
            outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // What the picker hands back once it has copied the chosen photo.
        children.setFragmentResult(key, Bundle().apply { putParcelableArrayList(key, arrayListOf(FileItem().apply { path = photo.path; type = "image/png" })) })
        run.waitFor("the photo as the avatar") { (page.iconImage2.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == Color.RED }
        run.screenshot("register")
        assertEquals("4/30 2001-6-20", "${page.hintText.text} ${page.labelText2.text}")
        run.tap(page.submitButton)

        val create = run.awaitRequest("auth/v6/members/create")
        assertTrue(create.query, "auth_id=auth-31" in create.query && "sex=1" in create.query && "nickname=Nova" in create.query && "birthday=2001-06-20" in create.query)
        assertTrue(run.awaitRequest("members/v6/upload_avatar").body.contains("filename=\"me.png\""))
        run.waitFor("home as the new member") { app.auth5.AuthManager.getUserId() == "31" && NavigationManager.getFragmentManager()?.fragments?.any { it is MainFragment } == true }
        var guide: RegisterChatGuideFragment? = null
        run.waitFor("the chat guide") {
            guide = NavigationManager.getFragmentManager()?.fragments?.filterIsInstance<RegisterChatGuideFragment>()?.firstOrNull { it.view?.isShown == true }
            guide != null
        }
        run.awaitRequest("members/v6/reg_to_chat")
        run.screenshot("register-chat-guide", guide!!.requireView().rootView)
    }

    /** A device in Arabic formats numbers in its own digits; the birthday still goes in Latin ones. */
    @Test
    @Config(qualifiers = "ar-w360dp-h780dp-xhdpi")
    fun anArabicDeviceSendsTheBirthdayInLatinDigits() {
        run.start(loggedIn = false)
        val bean = LoginBean().apply { auth_id = "auth-32"; action = "register"; default_nickname = "Newbie" }
        EventBusHelper.post(LoginResult2(true, bean, LoginType.Email, AuthScene.LOGIN))
        run.waitFor("the profile page") { run.current() is RegisterMainFragment }
        val page = RegisterFragmentMainBinding.bind(run.current()!!.requireView())
        run.waitFor("the genders") { page.listView.childCount == 2 }
        page.codeEdit.setText("Nova")
        run.tap(page.listView.getChildAt(1))
        run.tap(page.submitButton)
        val create = run.awaitRequest("auth/v6/members/create")
        assertTrue(create.query, "birthday=2000-06-20" in create.query)
    }

    /** A finger's tap on the lower part of a wheel, which turns it on by one. */
    private fun tapBelowMiddle(wheel: android.view.View) {
        val at = IntArray(2).also { wheel.getLocationInWindow(it) }
        val time = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            val event = android.view.MotionEvent.obtain(time, time, it, at[0] + wheel.width / 2f, at[1] + wheel.height * 5 / 6f, 0)
            wheel.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }
}
