package com.velneto.member.invite.dialog

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialog2.IdleTimer
import app.navigation2.FragmentNavBuilder
import app.navigation2.NavigationManager
import app.navigation2.Navigator
import app.router2.Router
import com.cydanix.R
import com.google.firebase.FirebaseApp
import core.common.CoreCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.NoOpNavigator

/** G6: the invite share card (/hifami/invite/friend/v2) copies the routed link and shares its poster with the text and link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FriendInviteShareDialogTest {
    private val appContext = CoreCommon.contextRef
    private val oldNavigator = NavigationManager.mDefaultNavigator
    private lateinit var activity: FragmentActivity
    private val shown = mutableListOf<DialogFragment>()

    @Before
    fun setUp() {
        val ctx = RuntimeEnvironment.getApplication()
        CoreCommon.init(ctx)
        FirebaseApp.initializeApp(ctx)
        Router.initialize(ctx)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigationManager.setNavigator(object : NoOpNavigator() {
            override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, flags: Int, dialogShowConfig: IdleTimer?) {
                shown += dialog; dialog.show(activity.supportFragmentManager, "share")
            }
            override fun getFragmentManager(): FragmentManager? = activity.supportFragmentManager
        })
    }

    @After
    fun tearDown() {
        oldNavigator?.let { NavigationManager.setNavigator(it) } ?: run { NavigationManager.mDefaultNavigator = null }
        CoreCommon.init(appContext?.get())
    }

    private fun open(): android.view.View {
        Router.route("/hifami/invite/friend/v2")
            .addParameter("share_url", "https://invite.example/i?c=AB12")
            .addParameter("share_text", "Join me")
            .addParameter("share_code", "AB12")
            .build()
        shadowOf(Looper.getMainLooper()).idle()
        return (shown.single() as FriendInviteShareDialog).requireView()
    }

    @Test
    fun copyLinkPutsTheRoutedLinkOnTheClipboard() {
        open().findViewById<android.view.View>(R.id.tvCopyLink).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://invite.example/i?c=AB12", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun otherAppsGetThePosterWithTheTextAndLink() {
        open().findViewById<android.view.View>(R.id.tvInviteOther).performClick()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Join me https://invite.example/i?c=AB12", send.getStringExtra(Intent.EXTRA_TEXT))
        val poster = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(poster.toString(), poster.toString().startsWith("content://com.cydanix.fileprovider/"))
    }
}
