package com.velneto.feature.login.hwbusiness

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common2.ChannelManager
import cn.com.alrivio.login.api.mvp.view.LoginGuideFragment
import com.cydanix.R
import com.huawei.hms.support.account.AccountAuthManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/**
 * B1 (HUAWEI ID): on the Huawei channel the login guide's Huawei button opens the sign-in dialog; its button only shows the
 * terms tip until the terms are accepted, then asks HMS, whose stand-in has no HUAWEI ID, so the sign-in screen is asked for.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class HuaweiLoginDialogTest {
    @get:Rule val run = AppRun()
    private val channel = ChannelManager::class.java.getDeclaredField("cachedChannel").apply { isAccessible = true }

    @After
    fun forgetTheChannel() = channel.set(ChannelManager, null)

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
    private inline fun <reified T : Fragment> find() = run.activity.supportFragmentManager.all().filterIsInstance<T>().firstOrNull()

    @Test
    fun theGuidesHuaweiButtonOpensTheDialogWhichSignsInOnlyAfterConsent() {
        channel.set(ChannelManager, "market_huawei")
        run.start(loggedIn = false)
        run.waitFor("the login guide's Huawei button") { find<LoginGuideFragment>()?.binding?.loginHuaweiBtn?.let { it.isShown && it.width > 0 } == true }
        run.tap(find<LoginGuideFragment>()!!.binding.loginHuaweiBtn)
        run.waitFor("the Huawei dialog") { find<HuaweiLoginDialog>()?.view != null }
        val root = find<HuaweiLoginDialog>()!!.requireView()
        run.waitFor("the terms to consent to") { root.findViewById<TextView>(R.id.hrefTextView).text.isNotEmpty() }
        run.screenshot("huawei-login", root.rootView)

        run.tap(root.findViewById(R.id.loginHuaweiBtn))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tips).visibility)
        assertEquals(null, shadowOf(run.application).nextStartedActivity?.takeIf { it.action == AccountAuthManager.ACTION_SIGN_IN })

        run.tap(root.findViewById(R.id.firstImage))
        assertNotEquals(View.VISIBLE, root.findViewById<View>(R.id.tips).visibility)
        // The button takes one tap a second, so it is tapped until the sign-in goes on.
        run.waitFor("the HUAWEI ID sign-in screen asked for") {
            run.tap(root.findViewById(R.id.loginHuaweiBtn))
            generateSequence { shadowOf(run.activity).nextStartedActivityForResult }.any { it.intent.action == AccountAuthManager.ACTION_SIGN_IN }
        }
    }
}
