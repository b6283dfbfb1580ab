package com.alrivio.feature.webview.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.router2.Router
import com.alrivio.feature.webview.js.MiJavascriptInterface
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A7: the "/webview" page loads its H5 url in the app's web view with the "Mi" JS bridge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebViewFragmentTest {

    @Test
    fun pageLoadsTheUrlWithTheJsBridgeAndShowTopBarZeroHidesTheTitleBar() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FirebaseApp.initializeApp(activity)
        Router.initialize(activity.application)
        val url = "https://pages.example.org/event/rules?showTopBar=0"
        // The route's injection sets these fields from the route parameters.
        val page = WebViewFragment().apply { this.url = url }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val content = page.contentFragment!!
        val web = shadowOf(content.getWebView()!!)
        assertEquals(url, web.lastLoadedUrl)
        assertTrue(web.getJavascriptInterface("Mi") is MiJavascriptInterface)
        assertEquals(url, content.getPageUrl())
        assertEquals(View.GONE, page.requireView().findViewById<View>(com.cydanix.R.id.titleBar).visibility)
    }
}
