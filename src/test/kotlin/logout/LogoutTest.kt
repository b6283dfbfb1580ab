package logout

import android.view.View
import android.widget.TextView
import app.auth5.AuthManager
import app.router2.Router
import cn.com.alrivio.login.api.mvp.view.LoginGuideFragment
import com.cydanix.R
import com.cydanix.member.setting.fragment.MemberSettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import wss.WssClient

/** B4: a member logs out from the settings page, logs in again, and is then kicked off by the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class LogoutTest {
    @get:Rule val run = AppRun()

    /** The shown dialog's button with [text], tapped. */
    private fun tap(text: String) {
        run.waitFor("a button '$text'") { button(text) != null }
        run.tap(button(text)!!)
    }

    private fun button(text: String): View? = run.activity.supportFragmentManager.fragments
        .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView ?: it.view }
        .flatMap { it.touchables }.firstOrNull { it is TextView && it.text.toString() == text }

    @Test
    fun loggingOutAndBeingKickedOffBothEndOnTheLoginGuide() {
        run.start()
        Router.route("/member/setting").build()
        run.waitFor("the settings page") { run.current() is MemberSettingFragment }
        run.tap(run.current()!!.requireView().findViewById<View>(R.id.setting_title_text))
        tap(run.application.getString(R.string.exit_dialog_confirm))
        run.waitFor("the login guide") { run.current() is LoginGuideFragment }
        assertFalse(AuthManager.isLogin())

        run.login()
        run.waitFor("the socket to open") { WssClient.isConnected }
        run.socket.push("7", "APP_OFFLINE", """{"msgType":"APP_OFFLINE","content":"Signed in on another phone"}""")
        run.waitFor("the kick-off notice") { button(run.application.getString(R.string.global_know_it)) != null }
        assertFalse(AuthManager.isLogin())
        run.screenshot("kicked_off")
        tap(run.application.getString(R.string.global_know_it))
        run.waitFor("the login guide") { run.current() is LoginGuideFragment }
    }
}
