/*
 * Runs two face-check flows in the app. The first answers the configuration, status and
 * transaction requests by path and grants the camera. It routes to my page, opens the agreement
 * page and then its dialog, and taps the dialog's body to agree. It then checks that the
 * transaction request carries the device's meta info and that no result is asked for once my page
 * is back. The second routes straight to the liveness page and, once that page is destroyed,
 * checks that the window no longer keeps the screen on.
 */
package com.velneto.member.face_auth

import android.Manifest
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation2.NavigationManager
import app.router2.Router
import com.cydanix.member.api.databinding.FragmentMemberMineV2Binding
import com.cydanix.member.api.fragment.MemberMineFragmentV2
import com.velneto.member.face_auth.dialog.FaceAuthAgreementDialog
import com.velneto.member.face_auth.fragment.FaceAuthAgreementFragment
import com.velneto.member.face_auth.fragment.FaceAuthNetEaseFragment
import com.zennotia.member.face_auth.databinding.DialogFaceAuthAgreementBinding
import com.zennotia.member.face_auth.databinding.FragmentFaceAuthAgreementBinding
import org.junit.Assert.assertEquals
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
 * B6: an unverified member's face entry on my page opens the agreement; agreeing (camera allowed)
 * starts the liveness check, which asks the server for a transaction with the device's meta info.
 * The SDK's stand-in cannot verify, so the check goes back to my page without asking for a result.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class FaceCheckTest {
    @get:Rule val run = AppRun()

    @Test
    fun agreeingStartsTheLivenessCheck() {
        run.answer = { call ->
            when {
                // Both configuration paths give the same face_auth_cfg, so the agreement text is
                // there whichever path is asked.
                call.path.endsWith("config/static") || call.path.endsWith("getcfg") -> """{"code":0,"data":{"face_auth_cfg":{"type":"ali",
                    "agreement_name":"Face check agreement","agreement_txt":"We check that you are a real person.\\nYour face is used for this check only."}}}"""
                // is_real_auth false leaves the member unverified, so the face entry leads to the
                // agreement.
                call.path.endsWith("members/v6/face_auth/info") -> """{"code":0,"data":{"is_real_auth":false}}"""
                call.path.endsWith("face_auth/ali/certify_id") -> """{"code":0,"data":{"transactionId":"tx-1","success":true}}"""
                else -> null
            }
        }
        // The camera is granted before start, so agreeing goes straight on to the liveness check.
        shadowOf(run.application).grantPermissions(Manifest.permission.CAMERA)
        run.start()
        Router.route("/member/mine_v2").build()
        run.waitFor("my page") { run.current() is MemberMineFragmentV2 }
        val mine = FragmentMemberMineV2Binding.bind(run.current()!!.requireView())
        // Taps only once the status request has gone out and the entry has a click listener, so
        // the tap is not lost on an entry with no listener yet.
        run.waitFor("the face entry's check") { run.requests.any { it.path.endsWith("face_auth/info") } && mine.itemFaceAuth.hasOnClickListeners() }
        run.tap(mine.itemFaceAuth)
        run.waitFor("the agreement") { run.current() is FaceAuthAgreementFragment }
        // In this flow, tapping the agreement page's title text opens the dialog.
        run.tap(FragmentFaceAuthAgreementBinding.bind(run.current()!!.requireView()).titleText)
        var dialog: FaceAuthAgreementDialog? = null
        run.waitFor("the agreement dialog") {
            // The dialog is looked for in the navigation's fragment manager and counts only once
            // its view exists, so requireView below finds a view.
            dialog = NavigationManager.getFragmentManager()?.fragments?.filterIsInstance<FaceAuthAgreementDialog>()?.firstOrNull { it.view != null }
            dialog != null
        }
        val agreement = DialogFaceAuthAgreementBinding.bind(dialog!!.requireView())
        run.waitFor("the agreement's text") { agreement.titleText.text.startsWith("We check") }
        run.screenshot("face_agreement", dialog!!.dialog!!.window!!.decorView)
        // The agreement text must be shown and wider than half the dialog. On failure the message
        // gives both widths.
        assertTrue("${agreement.titleText.width} of ${agreement.root.width}", agreement.titleText.isShown && agreement.titleText.width > agreement.root.width / 2)
        run.tap(agreement.bodyText)

        val certify = run.awaitRequest("face_auth/ali/certify_id")
        // The body is form encoded and starts with meta_info, and the meta info must contain
        // deviceType.
        assertTrue(certify.body, certify.body.startsWith("meta_info=") && "deviceType" in certify.body)
        run.waitFor("my page after the check") { run.current() is MemberMineFragmentV2 }
        assertTrue(run.requests.none { it.path.endsWith("face_auth/ali/result") })
    }

    /** The liveness page keeps the screen on while it shows; once it has gone the screen may sleep again. */
    @Test
    fun leavingTheLivenessPageLetsTheScreenSleep() {
        run.start()
        var left = false
        // Registered with recursion on, so a destroy in any child fragment manager also counts.
        run.activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) { if (f is FaceAuthNetEaseFragment) left = true }
        }, true)
        // The SDK's stand-in is never ready, so the page goes back as soon as it has opened.
        Router.route("/face/auth/check/netease").build()
        run.waitFor("the liveness page to open and go") { left }
        // The keep-screen-on bit must be clear in the window's flags once the page has gone.
        assertEquals(0, run.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
