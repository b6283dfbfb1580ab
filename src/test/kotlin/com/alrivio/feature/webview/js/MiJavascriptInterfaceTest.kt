package com.alrivio.feature.webview.js

import android.app.Activity
import android.os.Looper
import app.storage.mmkv.StorageManager
import org.robolectric.Robolectric
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.alrivio.feature.webview.view.MiWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.webview.WebPageFlag
import ui.webview.WebPageHost

/** A7 rules of the "Mi" JS bridge: only pages on the app's own hosts get the user's data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MiJavascriptInterfaceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun bridgeFor(url: String): Pair<MiJavascriptInterface, MiWebView> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val web = MiWebView(activity)
        // Attached as on its page, so the calls it posts run.
        activity.setContentView(web)
        val host = object : WebPageHost {
            override fun getWebView() = web
            override fun getPageUrl() = url
            override fun getConfig(): WebPageFlag? = null
            override fun webHide() {}
            override fun popBack(callback: () -> Unit) {}
        }
        return MiJavascriptInterface(context, host) to web
    }

    @Test
    fun clientInfoAndAuthInfoGoOnlyToSafeHosts() {
        val (unsafe, unsafeWeb) = bridgeFor("https://evil.example.net/steal")
        assertEquals("", unsafe.getClientInfo())
        unsafe.web_getAuthInfo("onAuth")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(unsafeWeb).lastEvaluatedJavascript)

        val (safe, safeWeb) = bridgeFor("https://h5.service-a.example/page/index.html")
        assertTrue(safe.getClientInfo()!!.startsWith("{"))
        safe.web_getAuthInfo("onAuth")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(safeWeb).lastEvaluatedJavascript.startsWith("onAuth("))
    }

    @Test
    fun userPrefsRoundTripWithDefaultsAndBadJson() {
        StorageManager.initialize3(context)
        val (bridge, _) = bridgeFor("https://h5.service-a.example/")
        bridge.saveUserPref("""{"key":"h5_guide_seen","value":"yes"}""")
        assertEquals("yes", bridge.getUserPref("""{"key":"h5_guide_seen","defaultValue":"no"}"""))
        assertEquals("no", bridge.getUserPref("""{"key":"h5_never_saved","defaultValue":"no"}"""))
        assertEquals("", bridge.getUserPref("not json"))
    }
}
