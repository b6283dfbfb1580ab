package com.velneto.feature.login.hwbusiness

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.login.LoginCallback
import app.login.auth.AuthScene
import app.login.auth.LoginType
import com.alrivio.login.common.bean.LoginBean
import com.google.firebase.FirebaseApp
import com.velneto.feature.login.huawei.HuaweiAuthViewModel
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config

/** B1: the HUAWEI ID sign-in dialog hands the server's login to the login guide, behind the terms consent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HuaweiLoginDialogTest {
    private val verified = mutableListOf<LoginBean?>()
    private var fallbacks = 0

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        app.router2.Router.initialize(RuntimeEnvironment.getApplication())
        app.locale2.LocaleManager.init(RuntimeEnvironment.getApplication(), false)
    }

    private fun open(): HuaweiLoginDialog {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val dialog = HuaweiLoginDialog.createInstance()
        dialog.setListener(object : LoginCallback {
            override fun onFallback(isOther: Boolean, action: AuthScene, authId: String?) { fallbacks++ }
            override fun onVerified(success: Boolean, data: LoginBean?, type: LoginType, action: AuthScene) { verified += data }
        })
        dialog.show(activity.supportFragmentManager, "hw")
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun withoutConsentTheButtonOnlyShowsTheTip() {
        val dialog = open()
        val root = dialog.requireView()
        root.findViewById<View>(com.cydanix.R.id.loginHuaweiBtn).performClick()
        assertEquals(View.VISIBLE, root.findViewById<View>(com.cydanix.R.id.tips).visibility)
        assertNotEquals(View.VISIBLE, root.findViewById<View>(com.cydanix.R.id.loadingView).visibility)
        root.findViewById<View>(com.cydanix.R.id.firstImage).performClick()
        assertNotEquals(View.VISIBLE, root.findViewById<View>(com.cydanix.R.id.tips).visibility)
    }

    @Test
    fun theServersLoginReachesTheGuideAndClosesTheDialog() {
        val dialog = open()
        val result = ViewModelProvider(dialog)[HuaweiAuthViewModel::class.java].loginResult
        result.value = null
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fallbacks)
        assertTrue(dialog.isAdded)
        val bean = LoginBean()
        result.value = bean
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertSame(bean, verified.single())
        assertFalse(dialog.isAdded)
    }
}
