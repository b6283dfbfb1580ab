package com.velneto.login.tiktok

import app.config2.ConfigManager
import cn.com.alrivio.login.api.mvp.view.LoginGuideFragment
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
import java.net.URLDecoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** B1/X2: the login guide's TikTok button gets a code for a PKCE challenge and signs in with it and its verifier. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class TiktokLoginTest {
    @get:Rule val run = AppRun()

    @Test
    fun theTiktokButtonSignsIn() {
        // A first start: nothing stored, and the server's settings (TikTok's redirect address) come
        // only after the guide is drawn.
        val config = """{"login_type_config":{"tiktok_enable_v2":true,"tiktok_redirect_url":"https://app.example/tiktok"}}"""
        val guideDrawn = CountDownLatch(1)
        run.answer = { call ->
            when {
                call.path.contains("config") -> { guideDrawn.await(20, TimeUnit.SECONDS); """{"code":0,"data":$config}""" }
                call.path.endsWith("tiktok_auth") ->
                    """{"code":0,"data":{"id":"11","member_id":"11","token":"token-11","nickname":"tk","action":"login"}}"""
                else -> null
            }
        }
        run.start(loggedIn = false)
        run.waitFor("the login guide") { run.current() is LoginGuideFragment && run.current()!!.view != null }
        run.screenshot("login_guide")
        guideDrawn.countDown()
        // The start's settings fetch, as the App's start makes it: this rule points the network at its
        // server only after the App's start, so in a later test of one JVM that start's fetch is lost.
        ConfigManager.getModuleConfig().fetch(app.client.NetworkManager.ClientType.BASIC)
        run.waitFor("the settings") { ConfigManager.activeConfigPref.get()?.login_type_config?.tiktok_redirect_url != null }
        run.tap((run.current() as LoginGuideFragment).binding.includeOtherContainer.loginTkBtn)
        val auth = URLDecoder.decode(run.awaitRequest("tiktok_auth").body, "UTF-8")
        val fields = auth.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        assertEquals("https://app.example/tiktok", fields["redirect_uri"])
        assertTrue(auth, !fields["auth_code"].isNullOrEmpty() && fields["code_verifier"]!!.length == 43)
        run.waitFor("/home") { run.current() is MainFragment }
    }
}
