package account

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import cn.com.alrivio.login.api.mvp.dialog.LoginBindDialog
import cn.com.alrivio.login.api.mvp.dialog.LoginBindSuccessDialog
import cn.com.alrivio.login.api.mvp.view.LoginGuideFragment
import com.alrivio.feature.moment.friend.ui.dialog.ReceiveRecommendApplyDialog
import com.alrivio.feature.webview.ui.WebViewFragment
import com.alrivio.login.common.bean.LoginBindTypeBean
import com.cydanix.R
import com.cydanix.feature.member.avatar.upload.UploadAvatarFragment
import com.cydanix.member.api.databinding.FragmentMemberMineV2Binding
import com.cydanix.member.api.fragment.MemberMineFragmentV2
import com.cydanix.member.edit.fragment.EditProfileFragment
import com.cydanix.member.edit.fragment.MemberEditFragment
import com.cydanix.member.setting.fragment.MemberSettingFragment
import com.facebook.AccessToken
import com.facebook.login.LoginClient
import com.velneto.feature.login.google.GoogleAuthViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import testing.AppRun

/** Home pop-ups, policy pages, binding accounts, editing the profile, the avatar upload. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class AccountScreensTest {

    @get:Rule val run = AppRun()

    private fun shownDialogs() = run.activity.supportFragmentManager.fragments
        .filter { it is DialogFragment && it.dialog?.isShowing == true }

    /** A6: two friend recommendations from the socket show one after the other; the first is declined, the second sent. */
    @Test
    fun recommendationsShowInTurnAndCanBeDeclined() {
        run.start()
        run.awaitSocket()
        for ((id, name) in listOf("r1" to "Ann", "r2" to "Bea")) run.socket.push("7", "ReceiveRecom",
            """{"msgType":"ReceiveRecom","uniq_msg_id":"$id","PushBody":{"id":"$id","event_type":2,
            "member":{"id":"5","nickname":"Zoe"},"member_recommended":{"id":"${id.last()}0","nickname":"$name"}}}""")
        fun tip() = (shownDialogs().singleOrNull() as? ReceiveRecommendApplyDialog)?.dialog?.findViewById<TextView>(R.id.recommendTip)?.text?.toString()
        run.waitFor("the first pop-up") { tip() == "Zoe recommends Ann to you" }
        run.screenshot("recommend_apply", shownDialogs().single().let { (it as DialogFragment).dialog!!.window!!.decorView })
        run.tap(shownDialogs().single().let { (it as DialogFragment).dialog!!.findViewById(R.id.cancelButton) })
        run.waitFor("the second pop-up") { tip() == "Zoe recommends Bea to you" }
        assertTrue(run.requests.none { it.path.endsWith("apply_friend") })
        run.tap(shownDialogs().single().let { (it as DialogFragment).dialog!!.findViewById(R.id.matchButton) })
        val apply = run.awaitRequest("apply_friend")
        assertTrue(apply.body, apply.body.contains("target_id=20"))
        assertEquals(1, run.requests.count { it.path.endsWith("apply_friend") })
    }

    /** Taps [text] in [view]'s words as a finger does: down and up on its first letter. */
    private fun tapWords(view: TextView, text: String) {
        run.idle()
        val at = view.text.indexOf(text).also { check(it >= 0) { "no '$text' in '${view.text}'" } }
        val x = view.totalPaddingLeft + view.layout.getPrimaryHorizontal(at) + 4f
        val y = view.totalPaddingTop + view.layout.getLineBaseline(view.layout.getLineForOffset(at)) - 4f
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            MotionEvent.obtain(time, time, it, x, y, 0).apply { view.dispatchTouchEvent(this); recycle() }
        }
        run.idle()
    }

    /** The page the web view shows, by its path on the web host. */
    private fun openedPage(): String? = (run.current() as? WebViewFragment)?.url?.substringAfter(".example")

    /** H1, B1: the login guide's agreement links, and the settings' Privacy Policy, User Agreement and About us, open their pages. */
    @Test
    fun policyLinksOpenTheirPages() {
        run.start(loggedIn = false)
        run.waitFor("the login guide") { run.current() is LoginGuideFragment }
        val terms = run.current()!!.requireView().findViewById<TextView>(R.id.privacy_view)
        run.waitFor("the agreement links") { "Privacy Policy" in terms.text }
        tapWords(terms, "Privacy Policy")
        run.waitFor("the privacy page") { openedPage() == "/privacy_policy.html" }
        run.login()
        for ((row, page) in listOf(R.id.setting_item_10 to "privacy_policy", R.id.setting_item_7 to "user_agreement", R.id.setting_item_3 to "about_us")) {
            Router.route("/member/setting").build()
            run.waitFor("the settings page") { run.current() is MemberSettingFragment }
            run.tap(run.current()!!.requireView().findViewById<View>(row))
            run.waitFor("the $page page") { openedPage() == "/$page.html" }
        }
    }

    /** B5: My page's bind line opens the bind dialog; its Facebook button binds the account, which ends on the success dialog and hides the line. */
    @Test
    fun theBindLineOpensTheBindDialog() {
        run.answer = { call ->
            when {
                call.path.endsWith("auth/v6/check_auth") -> """{"code":0,"data":{"is_progress":false,"ads_disable":false}}"""
                call.path.endsWith("get_member_auth_types") -> if (run.requests.none { it.path.endsWith("facebook_auth") }) """{"code":0,"data":["EmailAuth"]}"""
                    else """{"code":0,"data":["EmailAuth","FacebookAuth"]}"""
                call.path.endsWith("auth/v6/facebook_auth") -> """{"code":0,"data":{}}"""
                else -> null
            }
        }
        val line = openBindDialog()
        val dialog = { shownDialogs().filterIsInstance<LoginBindDialog>().singleOrNull()?.dialog }
        val window = dialog()!!.window!!.decorView
        run.screenshot("bind_dialog", window)
        assertEquals("Bind Google", window.findViewById<TextView>(R.id.button).text.toString())
        run.tap(window.findViewById<TextView>(R.id.login_btn_action))
        // The sign-in page opens once the login types' answer has come (after home's own asks, such as a permission's); it
        // answers with a token for the request it was given.
        val requestKey = "com.facebook.LoginFragment:Request"
        var started: ShadowActivity.IntentForResult? = null
        run.waitFor("the Facebook sign-in") {
            started = started ?: generateSequence { shadowOf(run.activity).nextStartedActivityForResult }.firstOrNull { it.intent.hasExtra(requestKey) }
            started != null
        }
        val signIn = started!!
        val request = signIn.intent.getBundleExtra(requestKey)!!.getParcelable<LoginClient.Request>("request")!!
        val token = AccessToken("fb-token", request.applicationId, "fb-1", request.permissions, null, null, null, null, null, null)
        shadowOf(run.activity).receiveResult(signIn.intent, Activity.RESULT_OK,
            Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))
        assertTrue(run.awaitRequest("auth/v6/facebook_auth").let { "action=bind" in it.query && "input_token=fb-token" in it.body })
        val success = { shownDialogs().filterIsInstance<LoginBindSuccessDialog>().singleOrNull()?.dialog }
        run.waitFor("the success dialog") { success() != null && dialog() == null }
        run.screenshot("bind_success", success()!!.window!!.decorView)
        assertEquals(LoginBindTypeBean.Facebook.name, success()!!.findViewById<TextView>(R.id.type).text.toString())
        run.tap(success()!!.findViewById(R.id.close))
        run.waitFor("the success dialog closed") { shownDialogs().isEmpty() }
        run.waitFor("my page without the bind line") { !line.isShown }
        run.screenshot("my_page_bound")
    }

    /** Starts logged in, opens My page and taps its bind line, whose dialog then shows its buttons; returns the line. */
    private fun openBindDialog(): TextView {
        run.start()
        // My page asks whether the app is under review as it asks for the bind line: the line shows once both have come.
        Router.route("/member/mine_v2").build()
        run.waitFor("the review state") { run.current() is MemberMineFragmentV2 && com.cydanix.DangerousFuncChecker.getPersistedConfig() != null }
        val first = run.current()
        Router.route("/member/mine_v2").build()
        run.waitFor("my page again") { run.current() is MemberMineFragmentV2 && run.current() !== first }
        val line = FragmentMemberMineV2Binding.bind(run.current()!!.requireView()).loginThirdPartyBinding.loginTextView as TextView
        run.waitFor("the bind line") { line.isShown }
        assertEquals("Bind an account", line.text.toString())
        run.screenshot("my_page_bind_line")
        run.tap(line)
        run.waitFor("the bind dialog's buttons") {
            shownDialogs().filterIsInstance<LoginBindDialog>().single().dialog!!.findViewById<TextView>(R.id.login_btn_action).isShown }
        return line
    }

    /**
     * B5: Bind Google tried again after its first sign-in page was left opens a page for each try, and the account
     * chosen binds once per page; the success dialog shows once.
     */
    @Test
    fun aRetriedGoogleBindShowsOneSuccess() {
        run.answer = { call ->
            when {
                call.path.endsWith("auth/v6/check_auth") -> """{"code":0,"data":{"is_progress":false,"ads_disable":false}}"""
                call.path.endsWith("get_member_auth_types") -> """{"code":0,"data":["EmailAuth"]}"""
                call.path.endsWith("auth/v6/google_auth") -> """{"code":0,"data":{}}"""
                else -> null
            }
        }
        openBindDialog()
        // What the Bind Google button does with the account each sign-in page gives (Google's pages need the device's
        // Play services, which this host lacks): it binds it, here twice.
        val google = ViewModelProvider(shownDialogs().filterIsInstance<LoginBindDialog>().single())[GoogleAuthViewModel::class.java]
        repeat(2) { google.bindGoogle("code-$it", "g-1", "bind") }
        // Both answers have come before the app takes either.
        val end = System.currentTimeMillis() + 5_000
        while (run.requests.count { it.path.endsWith("auth/v6/google_auth") } < 2 && System.currentTimeMillis() < end) Thread.sleep(10)
        Thread.sleep(300)
        run.waitFor("the success dialog") { shownDialogs().any { it is LoginBindSuccessDialog } && shownDialogs().none { it is LoginBindDialog } }
        run.screenshot("bind_google_success", (shownDialogs().first() as DialogFragment).dialog!!.window!!.decorView)
        assertEquals(listOf(LoginBindTypeBean.Google.name), shownDialogs().map { (it as DialogFragment).dialog!!.findViewById<TextView>(R.id.type).text.toString() })
        run.tap((shownDialogs().single() as DialogFragment).dialog!!.findViewById(R.id.close))
        Thread.sleep(300)
        run.waitFor("the success dialog closed") { shownDialogs().isEmpty() }
        run.idle()
        assertEquals(emptyList<Any>(), shownDialogs())
    }

    /**
     * G3: the love pledge's Save sends it and Back leaves its page; a 50056 answer (here to the friend requests) opens the
     * avatar upload, whose Refresh asks for new system avatars, Back leaves, and Upload sends the picked one and leaves.
     */
    @Test
    fun thePledgeSavesAndA50056AnswerOpensTheAvatarUpload() {
        run.answer = { call ->
            when {
                // The server asks for a photo until one is uploaded.
                call.path.endsWith("apply_friends_notifications") && run.requests.none { it.path.endsWith("upload_avatar") } -> """{"code":50056,"error":"Upload a photo of yourself first","data":null}"""
                call.path.endsWith("avatar/default_rand") -> """{"code":0,"data":{"celebrity":["http://a.example/1.png","http://a.example/2.png"],"comic":["http://a.example/3.png"]}}"""
                call.path.endsWith("upload_avatar") -> """{"code":0,"data":{}}"""
                else -> null
            }
        }
        run.start()
        fun openPledge(): View {
            Router.route("/member/edit").build()
            run.waitFor("the profile editor") { run.current() is MemberEditFragment }
            run.tap(run.current()!!.requireView().findViewById(R.id.f))
            run.waitFor("the pledge page") { run.current() is EditProfileFragment }
            return run.current()!!.requireView()
        }
        val page = openPledge()
        page.findViewById<EditText>(R.id.pledgeInput).setText("Always by your side")
        run.screenshot("edit_pledge")
        run.tap(page.findViewById(R.id.saveButton))
        assertTrue(run.awaitRequest("members/v6/update_info").body.contains("Always by your side"))
        run.waitFor("the pledge saved") { run.current() !is EditProfileFragment }
        run.tap(openPledge().findViewById(R.id.backButton))
        run.waitFor("the pledge page closed") { run.current() !is EditProfileFragment }
        Router.route("/alrivio/relation/apply/list").build()
        run.waitFor("the avatar upload") { run.current() is UploadAvatarFragment }
        fun avatars() = run.current()!!.requireView().findViewById<RecyclerView>(R.id.avatarList).let { list -> (0 until list.childCount).map(list::getChildAt) }
        run.waitFor("the system avatars") { avatars().size == 3 }
        val list = run.current()!!.requireView().findViewById<RecyclerView>(R.id.avatarList)
        val before = list.adapter
        run.tap(run.current()!!.requireView().findViewById(R.id.refreshButton))
        run.waitFor("the avatars asked again") { run.requests.count { it.path.endsWith("avatar/default_rand") } == 2 }
        // The answer's avatars come in a new list, a moment later.
        run.waitFor("the new avatars") { list.adapter !== before && avatars().size == 3 }
        run.tap(avatars()[1].findViewById(R.id.ivAvatar))
        run.screenshot("avatar_upload")
        run.tap(run.current()!!.requireView().findViewById(R.id.uploadButton))
        assertTrue(run.awaitRequest("upload_avatar").body.contains("default_avatar=http%3A%2F%2Fa.example%2F2.png"))
        run.waitFor("the avatar upload left after the upload") { run.current() !is UploadAvatarFragment }
        Router.route("/account/avatar/upload").build()
        run.waitFor("the avatar upload again") { run.current() is UploadAvatarFragment }
        run.tap(run.current()!!.requireView().findViewById(R.id.backButton))
        run.waitFor("the avatar upload left") { run.current() !is UploadAvatarFragment }
    }
}
