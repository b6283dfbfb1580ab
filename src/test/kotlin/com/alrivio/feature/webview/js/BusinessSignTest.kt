package com.alrivio.feature.webview.js

import android.view.View
import android.view.ViewGroup
import app.router2.Router
import com.alrivio.feature.webview.view.MiWebView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun

/**
 * W4: a page of the app's H5 domain (the web domain the start sets) asks the "Mi" bridge to sign
 * the request it builds (getBusinessSignV2) and gets a signature.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessSignTest {

    @get:Rule val run = AppRun()

    @Test
    fun aPageOfTheAppsH5DomainGetsItsRequestSigned() {
        run.start()
        Router.route("/webview").addParameter("url", "https://h5.main-host.example/act/pay").build()
        var web: MiWebView? = null
        run.waitFor("the web page") { web = run.current()?.view?.let { webViews(it).firstOrNull() }; web != null }
        val bridge = shadowOf(web!!).getJavascriptInterface("Mi") as MiJavascriptInterface

        val sign = bridge.getBusinessSignV2("""{"method":"post","path":"/members/v6/act/draw","query":"n=1","body":"{}","keyId":"k1"}""")
        assertTrue(sign, sign.contains("/members/v6/act/draw"))
    }

    private fun webViews(v: View): List<MiWebView> =
        (if (v is MiWebView) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } } ?: emptyList())
}
