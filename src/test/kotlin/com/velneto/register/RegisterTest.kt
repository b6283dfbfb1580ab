package com.velneto.register

import app.event.EventBusHelper
import app.login.auth.AuthScene
import app.login.auth.LoginType
import app.navigation2.NavigationManager
import com.alrivio.login.common.bean.LoginBean
import com.cydanix.home.MainFragment
import com.velneto.register.databinding.RegisterFragmentMainBinding
import com.velneto.register.guide.RegisterChatGuideFragment
import loginresult.LoginResult2
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/**
 * B3: a sign-in the server answers with a new account opens the profile page; the gender picked
 * there and the offered nickname create the member (auth/v6/members/create), and the app goes home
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
        run.tap(page.listView.getChildAt(1))
        run.screenshot("register")
        run.tap(page.submitButton)

        val create = run.awaitRequest("auth/v6/members/create")
        assertTrue(create.query, "auth_id=auth-31" in create.query && "sex=1" in create.query && "nickname=Newbie" in create.query)
        run.waitFor("home as the new member") { app.auth5.AuthManager.getUserId() == "31" && NavigationManager.getFragmentManager()?.fragments?.any { it is MainFragment } == true }
        var guide: RegisterChatGuideFragment? = null
        run.waitFor("the chat guide") {
            guide = NavigationManager.getFragmentManager()?.fragments?.filterIsInstance<RegisterChatGuideFragment>()?.firstOrNull { it.view?.isShown == true }
            guide != null
        }
        run.awaitRequest("members/v6/reg_to_chat")
        run.screenshot("register-chat-guide", guide!!.requireView().rootView)
    }
}
