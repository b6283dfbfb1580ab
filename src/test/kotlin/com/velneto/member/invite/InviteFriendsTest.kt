/*
 * Checks the invite-friends path end to end in a Robolectric app run: my page's invite entry opens
 * the invitation web page, whose "Mi" bridge is then called directly to open the v3 share card,
 * and the card's buttons fill the clipboard and start a share chooser. The order is needed: the
 * review config must be loaded before my page is routed to, and the web view must exist before its
 * bridge can be read. The canned answers and shared state come from the AppRun rule, and each wait
 * polls until its condition holds.
 */
package com.velneto.member.invite

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.navigation2.NavigationManager
import app.router2.Router
import com.alrivio.feature.webview.js.MiJavascriptInterface
import com.alrivio.feature.webview.ui.WebViewFragment
import com.alrivio.feature.webview.view.MiWebView
import com.cydanix.DangerousFuncChecker
import com.cydanix.R
import com.cydanix.member.api.databinding.FragmentMemberMineV2Binding
import com.cydanix.member.api.fragment.MemberMineFragmentV2
import com.velneto.member.invite.dialog.FriendInviteShareDialogV3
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
import java.time.Duration

/**
 * G6: "Invite friends" on my page opens the invitation page; the page's "Mi" bridge opens the share
 * card (v3: my poster over the share panel), whose buttons copy the link and share the poster with the text and link.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class InviteFriendsTest {
    @get:Rule val run = AppRun()

    /**
     * Collects every MiWebView in the tree depth-first, a view before its children, so firstOrNull
     * gives the outermost one in layout order; a MiWebView that is also a ViewGroup lists itself
     * and then any web views inside it.
     */
    private fun webViews(v: View): List<MiWebView> =
        (if (v is MiWebView) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theInvitationPageSharesTheInviteLink() {
        // The server's review config without its review keys: the listener of my page then gets
        // notReviewing true (config.isNotReviewing), which shows the invite entry.
        run.answer = { call -> if (call.path.endsWith("auth/v6/check_auth")) "{\"code\":0,\"data\":{}}" else null }
        run.start()
        // The login fetches the config two seconds later; my page's listener gets it on resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Routing only after the config exists keeps my page from resuming before the listener can
        // get it.
        run.waitFor("the review config") { DangerousFuncChecker.currentConfig != null }
        Router.route("/member/mine_v2").build()
        run.waitFor("my page") { run.current() is MemberMineFragmentV2 }
        val invite = FragmentMemberMineV2Binding.bind(run.current()!!.requireView()).itemInviteFriend
        // isShown is true only when the entry and all of its ancestors are visible, so this waits
        // for the config to reveal it.
        run.waitFor("the invite entry") { invite.isShown }
        run.tap(invite)
        run.waitFor("the invitation page") { run.current() is WebViewFragment }
        // toString turns a missing "url" argument into "null", so the assertion below fails and
        // prints it.
        val url = run.current()!!.requireArguments().get("url").toString()
        assertTrue(url, url.endsWith("/webview/page/social/view/invitation/index.html?showTopBar=0"))
        var web: MiWebView? = null
        // The page builds its view asynchronously, so the lookup is retried and its result kept in
        // web for the bridge call.
        run.waitFor("its web view") { web = run.current()?.view?.let { webViews(it).firstOrNull() }; web != null }

        val bridge = shadowOf(web!!).getJavascriptInterface("Mi") as MiJavascriptInterface
        // The share URL is encoded so its own "?" and "=" stay inside share_url; share_text is
        // already percent-encoded, and "Join%20me" arrives as "Join me", the text checked in the
        // shared message.
        bridge.navigate("/hifami/invite/friend/v3?share_url=${Uri.encode("https://invite.example/i?c=AB12")}&share_text=Join%20me&share_code=AB12")
        var card: FriendInviteShareDialogV3? = null
        // view != null means the dialog has created its view, so its buttons can be found and
        // tapped.
        run.waitFor("the share card") { card = NavigationManager.getFragmentManager()?.fragments?.filterIsInstance<FriendInviteShareDialogV3>()?.firstOrNull(); card?.view != null }
        val shown = card!!.requireView()
        // Expected label: the shareCodeLabel string formatted with the share_code "AB12" from the
        // route.
        assertEquals(run.application.getString(R.string.shareCodeLabel, "AB12"), shown.findViewById<TextView>(R.id.tvShareCode).text.toString())
        // The dialog's window decor view is captured so the shot shows the whole card and not only
        // the fragment view.
        run.screenshot("invite_share_card", card!!.dialog!!.window!!.decorView)

        run.tap(shown.findViewById<View>(R.id.tvCopyLink))
        val clipboard = run.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds the decoded share_url, which shows the card read back the encoded
        // parameter intact.
        assertEquals("https://invite.example/i?c=AB12", clipboard.primaryClip!!.getItemAt(0).text.toString())
        run.tap(shown.findViewById<View>(R.id.ivOther))
        run.idle()
        // Reads started intents one by one until the chooser; any other started activity is
        // skipped, and if the queue runs empty (null ends the sequence) first throws.
        val chooser = generateSequence { shadowOf(run.application).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Shared text is share_text, a space, then share_url.
        assertEquals("Join me https://invite.example/i?c=AB12", send.getStringExtra(Intent.EXTRA_TEXT))
        val poster = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The poster is shared as a content URI from the app's file provider, not as a file path.
        assertTrue(poster.toString(), poster.toString().startsWith("content://com.cydanix.fileprovider/"))
    }
}
