package app.analytics3

import analytics.AnalyticsApi
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.tracking2.AnalyticsReporter
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import statistics.BaseEvent
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** Job Q3: tracked events reach the burying-point upload with their properties, by the app's allow/block rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsSdkTest {
    private val bodies = CopyOnWriteArrayList<String>()

    private fun withUploads(config: AnalyticsSdk.AnalyticsConfig, until: String, track: () -> Unit) {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        FirebaseApp.initializeApp(ctx)
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { ex ->
                if (ex.requestURI.path.endsWith("burying_point/upload")) bodies += ex.requestBody.readBytes().decodeToString().replace(" ", "")
                val bytes = """{"code":0,"error":"","data":{}}""".toByteArray()
                ex.responseHeaders.add("Connection", "close")
                ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        val oldUrl = app.network.NetworkManager.config.urls.baseUrl
        val oldConfig = AnalyticsSdk.config
        val appContext = CoreCommon.contextRef
        try {
            CoreCommon.init(ctx); app.router2.Router.initialize(ctx)
            app.client.NetworkManager.reset()
            app.network.NetworkManager.initWith(ctx) { urls.baseUrl = "http://127.0.0.1:${server.address.port}/" }
            AnalyticsSdk.initialize2(ctx, config)
            track()
            val end = System.currentTimeMillis() + 10_000
            while (bodies.none { it.contains("\"event_name\":\"$until\"") } && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
            Thread.sleep(300)
        } finally {
            server.stop(0)
            AnalyticsSdk.setConfig2(oldConfig)
            app.network.NetworkManager.config.urls.baseUrl = oldUrl
            app.client.NetworkManager.reset()
            CoreCommon.init(appContext?.get())
        }
    }

    @Test
    fun aTrackedClickIsUploadedWithItsProperties() {
        withUploads(AnalyticsSdk.AnalyticsConfig(channelid = "gp_test", codeTag = "t1"), "app_click") {
            AnalyticsReporter.trackClick("Home", "send_gift")
        }
        val sent = bodies.single()
        assertTrue(sent, sent.contains("\"event_name\":\"app_click\""))
        assertTrue(sent, sent.contains("\"title\":\"Home\"") && sent.contains("\"element_content\":\"send_gift\""))
        assertTrue(sent, sent.contains("\"channel\":\"gp_test\""))
    }

    @Test
    fun aConfiguredListReplacesTheDefaultOneAndBlockedEventsNeverGo() {
        val allowed = { setOf("firebase_error_track", "room_enter") }
        withUploads(AnalyticsSdk.AnalyticsConfig(onGetConfigBuryingPointUploadFilter = allowed), "room_enter") {
            val api = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)!!
            api.handleEvent(BaseEvent("firebase_error_track").put("switch_language", "ar"))
            AnalyticsReporter.trackClick("Home", "send_gift")
            api.handleEvent(BaseEvent("room_enter").put("room_id", "42"))
        }
        assertEquals(bodies.toString(), 1, bodies.size)
        assertTrue(bodies[0], bodies[0].contains("\"event_name\":\"room_enter\"") && bodies[0].contains("\"room_id\":\"42\""))
    }
}
