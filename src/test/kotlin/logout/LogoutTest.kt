/*
 * Walks one member through three exits on the real app: logging out from settings, being kicked
 * off by an APP_OFFLINE socket message, and deleting the account through the security page and its
 * web deletion page. Each exit must land on LoginGuideFragment with AuthManager logged out, and
 * the member logs in again between them. Dialog buttons are found by their text among the
 * touchable views of shown dialog fragments. After the second login, a pixel comparison checks
 * that the bar the window draws matches the same bar drawn on its own.
 */
package logout

import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.auth5.AuthManager
import app.router2.Router
import cn.com.alrivio.login.api.mvp.view.LoginGuideFragment
import com.alrivio.feature.webview.js.MiJavascriptInterface
import com.alrivio.feature.webview.ui.WebViewFragment
import com.alrivio.feature.webview.view.MiWebView
import com.cydanix.R
import com.cydanix.feature.member.delete.view.AccountSafeFragment
import com.cydanix.feature.member.delete.view.PhoneAuthenticationFragment
import com.cydanix.member.setting.fragment.MemberSettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/**
 * B4: a member logs out from the settings page, logs in again (a tap on Messages marks Messages in the window's bar),
 * and is then kicked off by the server; logged in
 * once more, the member deletes the account: settings, account security, its "Delete account" row, the deletion
 * page's call to go on, and the last page's "Delete account" send logout_account and end on the login guide.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class LogoutTest {
    @get:Rule val run = AppRun()

    /** The shown dialog's button with [text], tapped. */
    private fun tap(text: String) {
        // Polls first, since the dialog may come a few looper steps after the tap that asked for
        // it.
        run.waitFor("a button '$text'") { button(text) != null }
        run.tap(button(text)!!)
    }

    /**
     * Uses each dialog fragment's window decor view, or its own view where it has no dialog
     * window. Only the activity's top-level fragments are searched.
     */
    private fun dialogViews(): List<View> = run.activity.supportFragmentManager.fragments
        .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView ?: it.view }

    /**
     * Returns the first touchable TextView whose text equals [text] exactly.
     */
    private fun button(text: String): View? =
        dialogViews().flatMap { it.touchables }.firstOrNull { it is TextView && it.text.toString() == text }

    /**
     * Depth first, collecting every MiWebView under v, including v itself.
     */
    private fun webViews(v: View): List<MiWebView> =
        (if (v is MiWebView) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun loggingOutAndBeingKickedOffBothEndOnTheLoginGuide() {
        run.start()
        Router.route("/member/setting").build()
        run.waitFor("the settings page") { run.current() is MemberSettingFragment }
        // Tapping the title row is what brings up the log-out question here.
        run.tap(run.current()!!.requireView().findViewById<View>(R.id.setting_title_text))
        run.waitFor("the log-out question") { button(run.application.getString(R.string.exit_dialog_confirm)) != null }
        run.screenshot("log_out_question", dialogViews().first())
        tap(run.application.getString(R.string.exit_dialog_confirm))
        run.waitFor("the login guide") { run.current() is LoginGuideFragment }
        assertFalse(AuthManager.isLogin())

        run.login()
        // A tap on Messages marks Messages, and the window shows the new home's bar as it draws itself: no view
        // of the home that the sign-out closed is left drawn over it.
        run.tap(run.activity.findViewById(R.id.tab_message))
        val bar = run.activity.findViewById<ViewGroup>(R.id.view_15c)
        // The second child of the Messages tab is its label, and its colour must be 0xFF303030,
        // the colour expected for a marked tab.
        assertEquals(0xFF303030.toInt(), (bar.findViewById<ViewGroup>(R.id.tab_message).getChildAt(1) as TextView).currentTextColor)
        val shown = BitmapFactory.decodeFile(run.screenshot("signed_in_again").path)
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        val own = BitmapFactory.decodeFile(run.screenshot("signed_in_again_bar", bar).path)
        // Two pixels are far apart when their red, green and blue differences sum to more than 48.
        // For example, 0x303030 against 0x404040 differs by 16 per channel, 48 in all, and so
        // still counts as near.
        val far = { a: Int, b: Int -> listOf(16, 8, 0).sumOf { Math.abs((a shr it and 255) - (b shr it and 255)) } > 48 }
        // Compares each bar pixel with the same spot in the full-window shot, offset by the bar's
        // position in the window.
        val differing = (0 until bar.width).sumOf { x -> (0 until bar.height).count { y -> far(shown.getPixel(at[0] + x, at[1] + y), own.getPixel(x, y)) } }
        // Fewer than 1% of the bar's pixels may differ; a 720 by 100 px bar allows at most 719.
        assertTrue("$differing px differ", differing < bar.width * bar.height / 100)
        run.awaitSocket()
        // Pushed for member 7, the user that login signs in by default.
        run.socket.push("7", "APP_OFFLINE", """{"msgType":"APP_OFFLINE","content":"Signed in on another phone"}""")
        run.waitFor("the kick-off notice") { button(run.application.getString(R.string.global_know_it)) != null }
        // The session is already gone while the notice is still showing.
        assertFalse(AuthManager.isLogin())
        run.screenshot("kicked_off", dialogViews().first())
        tap(run.application.getString(R.string.global_know_it))
        run.waitFor("the login guide") { run.current() is LoginGuideFragment }

        run.login()
        Router.route("/member/setting").build()
        run.waitFor("the settings page") { run.current() is MemberSettingFragment }
        run.tap(run.current()!!.requireView().findViewById<View>(R.id.setting_item_1))
        run.waitFor("account security") { run.current() is AccountSafeFragment }
        run.screenshot("account_security")
        run.tap(run.current()!!.requireView().findViewById<View>(R.id.btnClearAccount))
        run.waitFor("the deletion page") { run.current() is WebViewFragment }
        var web: MiWebView? = null
        run.waitFor("its web view") { web = run.current()?.view?.let { webViews(it).firstOrNull() }; web != null }
        val page = shadowOf(web!!).lastLoadedUrl
        // Only the part of LogoutPage.logoutUrl after .example is matched against the end of the
        // loaded page, so the host may differ.
        assertTrue(page, page.endsWith(LogoutPage.logoutUrl.substringAfter(".example")))
        (shadowOf(web!!).getJavascriptInterface("Mi") as MiJavascriptInterface).goLogoutAccount()
        // The audit-status request must go out before the last step opens.
        run.awaitRequest("members/v6/members/logout_audit_status")
        run.waitFor("the last step") { run.current() is PhoneAuthenticationFragment }
        run.screenshot("delete_account")
        run.tap(run.current()!!.requireView().findViewById<View>(R.id.btnLogout))
        run.awaitRequest("members/v6/members/logout_account")
        run.waitFor("the login guide") { run.current() is LoginGuideFragment }
        assertFalse(AuthManager.isLogin())
    }
}
