package com.cydanix.member.api.fragment

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog2.IdleTimer
import app.navigation2.FragmentNavBuilder
import app.navigation2.NavigationManager
import app.navigation2.Navigator
import app.router2.Router
import com.alrivio.feature.webview.ui.WebViewFragment
import com.google.firebase.FirebaseApp
import core.common.CoreCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.NoOpNavigator

/** G6: "Invite friends" on the Mine page goes through /goto/invite/friend to the invitation page in the web view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InitViewClickListener13Test {
    private val appContext = CoreCommon.contextRef
    private val oldNavigator = NavigationManager.mDefaultNavigator
    private val opened = mutableListOf<Fragment>()

    @Before
    fun setUp() {
        val ctx = RuntimeEnvironment.getApplication()
        CoreCommon.init(ctx)
        FirebaseApp.initializeApp(ctx)
        Router.initialize(ctx)
        NavigationManager.setNavigator(object : NoOpNavigator() {
            override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, flags: Int, dialogShowConfig: IdleTimer?) { opened += dialog }
            override fun navigateTo(builder: FragmentNavBuilder) { builder.fragment?.let { opened += it } }
        })
    }

    @After
    fun tearDown() {
        oldNavigator?.let { NavigationManager.setNavigator(it) } ?: run { NavigationManager.mDefaultNavigator = null }
        CoreCommon.init(appContext?.get())
    }

    @Test
    fun inviteFriendsOpensTheInvitationPage() {
        InitViewClickListener13().onClick(View(RuntimeEnvironment.getApplication()))
        shadowOf(Looper.getMainLooper()).idle()
        val page = opened.single() as WebViewFragment
        val url = page.requireArguments().get("url").toString()
        assertTrue(url, url.endsWith("/webview/page/social/view/invitation/index.html?showTopBar=0"))
        assertEquals(false, page.requireArguments().get("show_title_bar"))
    }
}
