package com.alrivio.feature.webview.ui

import android.view.View
import android.view.ViewGroup
import app.router2.Router
import com.alrivio.feature.webview.js.MiJavascriptInterface
import com.alrivio.feature.webview.view.MiWebView
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun

/**
 * A7: an event page of the app's H5 domain opened by /webview loads in the app's web view (its
 * showTopBar=0 hides the title bar), and its "Mi" bridge hands it the member and the API host.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    @get:Rule val run = AppRun()

    private fun webViews(v: View): List<MiWebView> =
        (if (v is MiWebView) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun anH5PageGetsTheMemberThroughTheBridge() {
        run.start()
        val url = "https://h5.main-host.example/act/rules?showTopBar=0"
        Router.route("/webview").addParameter("url", url).build()
        run.waitFor("the web page") { run.current() is WebViewFragment }
        var web: MiWebView? = null
        run.waitFor("its web view") { web = run.current()?.view?.let { webViews(it).firstOrNull() }; web != null }
        assertEquals(url, shadowOf(web!!).lastLoadedUrl)
        assertEquals(View.GONE, run.current()!!.requireView().findViewById<View>(R.id.titleBar).visibility)

        val info = (shadowOf(web!!).getJavascriptInterface("Mi") as MiJavascriptInterface).getClientInfo()!!
        assertTrue(info, "\"member_id\":\"7\"" in info && run.url in info)
    }
}
