/*
 * Checks the e-mail code login. Two flows run through the whole app: the login guide's e-mail
 * button, the address page, which asks for a code, and the code page, whose four digits make the
 * e-mail auth call. One ends on home and signed in, the other stays on the code page after a
 * refusal. A third test drives the resend countdown on its own, with only the main looper's clock.
 */
package com.velneto.register.email

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.auth5.AuthManager
import app.locale2.LocaleManager
import com.alrivio.login.common.view.SecureCodeEditText
import com.cydanix.R
import com.cydanix.home.MainFragment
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
import java.net.URLDecoder
import java.time.Duration

/** B2: the e-mail code login, from the login guide's e-mail button to /home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class EmailLoginTest {

    @get:Rule val run = AppRun()

    @Test
    fun aCodeTypedForTheAddressLogsInAndOpensHome() {
        // The captcha request succeeds with empty data; the auth call returns user 42 with token
        // "tok-42" and action "login".
        run.answer = { call ->
            when {
                call.path.endsWith("auth/v6/email/send_captcha") -> """{"code":0,"error":"","data":{}}"""
                call.path.endsWith("auth/v6/email_auth") ->
                    """{"code":0,"data":{"id":"42","member_id":"42","token":"tok-42","nickname":"mail42","action":"login"}}"""
                else -> null
            }
        }
        run.start(loggedIn = false)
        // The button must be shown and laid out (width > 0) before it can be tapped.
        run.waitFor("the login guide's e-mail button") { run.activity.findViewById<View>(R.id.login_email_btn)?.let { it.isShown && it.width > 0 } == true }
        run.tap(run.activity.findViewById(R.id.login_email_btn))
        run.waitFor("the e-mail page") { run.current() is EmailAccountFragment }

        val page = run.current()!!.requireView()
        page.findViewById<EditText>(R.id.emailInput).setText("a b@example.com")
        run.tap(page.findViewById(R.id.confirmButton))
        val ask = run.awaitRequest("auth/v6/email/send_captcha")
        // The query is decoded and split on "&" so the match is on a whole parameter, not on a
        // substring.
        assertTrue(ask.toString(), URLDecoder.decode(ask.query, "UTF-8").split("&").contains("email=ab@example.com"))
        run.waitFor("the code page") { run.current() is EmailVerificationFragment }

        val code = run.current()!!.requireView().findViewById<SecureCodeEditText>(R.id.codeInput).getEditText()!!
        "1234".forEach { code.setText(it.toString()) }
        val auth = run.awaitRequest("auth/v6/email_auth")
        assertTrue(auth.toString(), URLDecoder.decode(auth.query, "UTF-8").split("&").contains("captcha=1234"))
        run.waitFor("/home after the login") { run.current() is MainFragment }
        // The id and token come from the auth answer's data.
        assertEquals("42", AuthManager.userId)
        assertEquals("tok-42", AuthManager.authToken)
    }

    /** Resend waits out 60 s: the countdown posts its start time, then -1. */
    @Test
    fun theCountdownPostsItsStartTimeUntilTheMinuteIsOver() {
        val vm = EmailLoginViewModel()
        // Read before startCountdown, so it is the start time the countdown must post.
        val start = SystemClock.elapsedRealtime()
        vm.startCountdown()
        // At 30 s the minute is not over, and the value is still the start time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(start, vm.sendTimeLiveData2.value)

        // 30 + 31 = 61 s, past the 60 s, so the countdown has posted -1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(-1L, vm.sendTimeLiveData2.value)
    }

    /** B2: a code the server refuses (its answer's code is not 0) signs nothing in: the page stays, with the server's word, not "signed in". */
    @Test
    fun aRefusedCodeDoesNotSayItSignedIn() {
        run.answer = { call ->
            when {
                call.path.endsWith("auth/v6/email/send_captcha") -> """{"code":0,"error":"","data":{}}"""
                // A non-zero code with the server's error text "Wrong code".
                call.path.endsWith("auth/v6/email_auth") -> """{"code":61021,"error":"Wrong code"}"""
                else -> null
            }
        }
        run.start(loggedIn = false)
        run.waitFor("the login guide's e-mail button") { run.activity.findViewById<View>(R.id.login_email_btn)?.let { it.isShown && it.width > 0 } == true }
        run.tap(run.activity.findViewById(R.id.login_email_btn))
        run.waitFor("the e-mail page") { run.current() is EmailAccountFragment }
        run.current()!!.requireView().findViewById<EditText>(R.id.emailInput).setText("ab@example.com")
        run.tap(run.current()!!.requireView().findViewById(R.id.confirmButton))
        run.waitFor("the code page") { run.current() is EmailVerificationFragment }

        val code = run.current()!!.requireView().findViewById<SecureCodeEditText>(R.id.codeInput).getEditText()!!
        "1234".forEach { code.setText(it.toString()) }
        run.awaitRequest("auth/v6/email_auth")
        // Reads the text of each shown toast's R.id.text view; toasts without such a view are
        // skipped.
        val toasts = { shadowOf(run.application).shownToasts.mapNotNull { it.view?.findViewById<TextView>(R.id.text)?.text?.toString() } }
        // The main looper is idled on each poll so a toast it has been handed is shown.
        run.waitFor("the server's word") { shadowOf(Looper.getMainLooper()).idle(); "Wrong code" in toasts() }
        // ToastUtils' queue hands a toast to the main looper from its own thread: a later one is given the time to.
        repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        // After the wait, there is still no success toast, the code page is current, and no one is
        // signed in.
        assertFalse(toasts().toString(), LocaleManager.getString2(R.string.login_result_success) in toasts())
        assertTrue(run.current() is EmailVerificationFragment)
        assertFalse(AuthManager.isLogin())
    }
}
