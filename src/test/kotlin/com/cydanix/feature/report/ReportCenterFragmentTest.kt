package com.cydanix.feature.report

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.router2.Router
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URLDecoder

/** E7: /feedback/report_center lists the server's reasons; picking one and sending reports the routed member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReportCenterFragmentTest {
    @Volatile private var sent: List<String>? = null

    @Test
    fun aChosenReasonIsSentForTheRoutedMember() {
        val port = ServerSocket(0).use { it.localPort }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { ex ->
                val path = ex.requestURI.path
                if (path.endsWith("reports/member")) sent = URLDecoder.decode(ex.requestURI.rawQuery, "UTF-8").split("&")
                val reply = if (path.endsWith("reports/categories"))
                    """{"code":0,"error":"","data":[{"title":"Spam","cid":"11"},{"title":"Fraud","cid":"12"}]}"""
                else """{"code":0,"error":"","data":{}}"""
                val bytes = reply.toByteArray()
                ex.responseHeaders.add("Connection", "close")
                ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        val ctx = RuntimeEnvironment.getApplication()
        val cfg = app.network.NetworkManager.config
        val old = listOf(cfg.urls.baseUrl, cfg.apiConfig.host, cfg.tokenApi.baseUrl)
        val appContext = CoreCommon.contextRef
        try {
            CoreCommon.init(ctx)
            FirebaseApp.initializeApp(ctx)
            Router.initialize(ctx)
            app.client.NetworkManager.reset()
            // Every host the request's interceptors may call (token, API host) is this server.
            val url = "http://127.0.0.1:$port/"
            app.network.NetworkManager.initWith(ctx) { urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url }
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // What the route hands the page (member page's "report" menu).
            val page = ReportCenterFragment().apply { arguments = bundleOf("member_id" to "77", "report_source" to "4") }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page)
                .setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow()
            val reasons = page.requireView().findViewById<RecyclerView>(com.cydanix.R.id.scrollListView)
            await { (reasons.adapter?.itemCount ?: 0) == 2 && reasons.findViewHolderForAdapterPosition(1) != null }
            reasons.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(com.cydanix.R.id.clickArea).performClick()
            page.requireView().findViewById<android.view.View>(com.cydanix.R.id.optionTwoText).performClick()
            await { sent != null }
            val query = sent!!
            assertTrue(query.toString(), query.containsAll(listOf("target_id=77", "report[report_category]=12", "report[reason]=Fraud->", "report[report_source]=4")))
            assertEquals(true, query.contains("report[report_sub_category]=0"))
        } finally {
            server.stop(0)
            cfg.urls.baseUrl = old[0]; cfg.apiConfig.host = old[1]; cfg.tokenApi.baseUrl = old[2]
            app.client.NetworkManager.reset()
            CoreCommon.init(appContext?.get())
        }
    }

    private fun await(done: () -> Boolean) {
        repeat(750) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }
}
