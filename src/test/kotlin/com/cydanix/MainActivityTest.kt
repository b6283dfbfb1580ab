package com.cydanix

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.navigation2.NavigationManager
import cn.com.alrivio.login.api.mvp.view.LoginGuideFragment
import com.cydanix.app.App
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: Robolectric creates the manifest's application (App: attachBaseContext, onCreate),
 * then the launcher activity (MainActivity) is created, started and resumed. A fresh install is
 * logged out, so the first screen the code chooses is the login guide.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun aLoggedOutStartShowsTheLoginGuide() {
        assertTrue(ApplicationProvider.getApplicationContext<Application>() is App)

        // Android runs the manifest's providers at the start; Robolectric runs none by itself.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val first = NavigationManager.getCurrentFragment()
        assertTrue("first screen is $first", first is LoginGuideFragment)
        assertTrue(first!!.isResumed)
    }
}
