package com.cydanix

import android.Manifest
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustFactory
import com.adjust.sdk.AdjustTestOptions
import com.alrivio.feature.webview.ui.WebViewFragment
import com.cydanix.member.setting.fragment.MemberSettingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import testing.AppRun
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.security.cert.Certificate
import javax.net.ssl.HttpsURLConnection

/**
 * A3: links from outside (VIEW intents to MainActivity) are resolved by Adjust, which the start
 * starts, and open their pages.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OutsideLinkTest {

    @get:Rule val run = AppRun()

    @After
    fun adjustAsBefore() = Adjust.setTestOptions(AdjustTestOptions().apply { teardown = true })

    @Test
    fun linksOpenTheirPages() {
        // Before the manifest's App is created (lazily, at run.start) and starts Adjust: Adjust's
        // own test hooks drop an instance that an earlier test's App started and carry its HTTPS
        // requests to the loopback server, which stands in for Adjust's backend; the manifest's
        // INTERNET permission is granted, as an install does.
        Adjust.setTestOptions(AdjustTestOptions().apply { teardown = true })
        AdjustFactory.setHttpsURLConnectionProvider { url ->
            Loopback(URL(run.url.trimEnd('/') + url.file).openConnection() as HttpURLConnection)
        }
        shadowOf(object : ContextWrapper(null) { override fun getDeviceId() = 0 }).grantPermissions(Manifest.permission.INTERNET)
        // Adjust's answer to a link that is no short link: the link itself.
        run.answer = { call ->
            call.body.split("&").firstOrNull { it.startsWith("deeplink=") }
                ?.let { """{"resolved_click_url":"${URLDecoder.decode(it.removePrefix("deeplink="), "UTF-8")}"}""" }
        }
        run.start()

        run.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("alrivio:///member/setting")))
        run.waitFor("the settings page") { run.current() is MemberSettingFragment }

        run.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("alrivio520:///webview?url=https%3A%2F%2Fh5.main-host.example%2Fhelp")))
        run.waitFor("the web page") { run.current() is WebViewFragment }
        assertEquals("https://h5.main-host.example/help", run.current()!!.arguments?.getString("url"))
    }

    /** Adjust's HTTPS connection, carried by a plain one. */
    private class Loopback(private val c: HttpURLConnection) : HttpsURLConnection(c.url) {
        override fun connect() = c.connect()
        override fun disconnect() = c.disconnect()
        override fun usingProxy() = false
        override fun getCipherSuite() = ""
        override fun getLocalCertificates(): Array<Certificate>? = null
        override fun getServerCertificates(): Array<Certificate> = emptyArray()
        override fun setRequestMethod(method: String) { c.requestMethod = method }
        override fun setRequestProperty(key: String, value: String?) = c.setRequestProperty(key, value)
        override fun setDoInput(on: Boolean) { c.doInput = on }
        override fun setDoOutput(on: Boolean) { c.doOutput = on }
        override fun setUseCaches(on: Boolean) { c.useCaches = on }
        override fun setConnectTimeout(ms: Int) { c.connectTimeout = ms }
        override fun setReadTimeout(ms: Int) { c.readTimeout = ms }
        override fun getOutputStream(): OutputStream = c.outputStream
        override fun getInputStream(): InputStream = c.inputStream
        override fun getErrorStream(): InputStream? = c.errorStream
        override fun getResponseCode() = c.responseCode
    }
}
