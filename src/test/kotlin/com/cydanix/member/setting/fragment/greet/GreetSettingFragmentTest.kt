package com.cydanix.member.setting.fragment.greet

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.alrivio.core.uikit.view.UiKitSwitchButton
import com.cydanix.R
import com.cydanix.member.setting.bean.UserSetting
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import app.router2.Router
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** H1: the greeting switch shows the loaded setting and the value the server reports after a change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GreetSettingFragmentTest {

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        Router.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun switchFollowsLoadedAndReportedValues() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GreetSettingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val switch = fragment.requireView().findViewById<UiKitSwitchButton>(R.id.switchButton)

        fragment.showSettings(UserSetting().apply { switch_prologue_male = true })
        assertTrue(switch.isOpened)

        fragment.notifySettingToggled("switch_prologue_male", 0)
        assertFalse(switch.isOpened)
        // Another setting's report leaves this switch alone.
        fragment.notifySettingToggled("no_disturb", 1)
        assertFalse(switch.isOpened)
        fragment.notifySettingToggled("switch_prologue_male", 1)
        assertTrue(switch.isOpened)
    }
}
