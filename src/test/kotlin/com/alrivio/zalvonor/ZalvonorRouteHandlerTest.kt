package com.alrivio.zalvonor

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.callback.CallbackSlot
import app.router2.Router
import com.alrivio.core.common.data.gift.Gift
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

/** Job M3: sending a CP/intimacy gift applies for the relation on the server; the caller hears the outcome. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZalvonorRouteHandlerTest {
    @Volatile private var body: JsonObject? = null

    private fun apply(answer: String, route: (app.router2.RouteRequestBuilder) -> Unit): Boolean? {
        val port = ServerSocket(0).use { it.localPort }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { ex ->
                if (ex.requestURI.path == "/members/v6/intimacy_relation/apply")
                    body = JsonParser.parseString(ex.requestBody.reader().readText()).asJsonObject
                val bytes = answer.toByteArray()
                ex.responseHeaders.add("Connection", "close")
                ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        val oldUrl = app.network.NetworkManager.config.urls.baseUrl
        val appContext = CoreCommon.contextRef
        try {
            FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
            CoreCommon.init(ApplicationProvider.getApplicationContext())
            Router.initialize(ApplicationProvider.getApplicationContext())
            app.client.NetworkManager.reset()
            app.network.NetworkManager.initWith(ApplicationProvider.getApplicationContext()) { urls.baseUrl = "http://127.0.0.1:$port/" }
            var outcome: Boolean? = null
            val builder = Router.route("/send/zalvonor/gift")
            route(builder)
            @Suppress("UNCHECKED_CAST")
            (builder.build() as CallbackSlot<Boolean>).setCallback { outcome = it }
            val end = System.currentTimeMillis() + 10_000
            while (outcome == null && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
            return outcome
        } finally {
            server.stop(0)
            app.network.NetworkManager.config.urls.baseUrl = oldUrl
            app.client.NetworkManager.reset()
            CoreCommon.init(appContext?.get())
        }
    }

    @Test
    fun theGiftAppliesForTheRelationAndTheCallerHearsSuccess() {
        val ok = apply("""{"code":0,"error":"","data":{}}""") {
            it.addParameter("target_id", "42").addParameter("zalvonor_gift", Gift().apply { id = 7; cost_type = 0 })
                .addParameter("type", 2).addParameter("scene_type", "AudioTrystTriadic").addParameter("room_id", "1001")
        }
        assertEquals(true, ok)
        val b = body!!
        assertEquals("42", b["target_id"].asString)
        assertEquals(1, b["action"].asInt)
        assertEquals(2, b["type"].asInt)
        assertEquals(7, b["gift_id"].asInt)
        assertEquals(1, b["gift_count"].asInt)
        assertEquals("rose", b["sku_type"].asString)
        assertEquals(1001, b["room_id"].asInt)
        assertEquals(false, b.has("game_id"))
    }

    @Test
    fun aRefusedApplicationReportsFailure() {
        val ok = apply("""{"code":50101,"error":"not enough","data":null}""") {
            it.addParameter("target_id", "42").addParameter("zalvonor_gift", Gift().apply { id = 7; cost_type = 1 }).addParameter("type", 1)
        }
        assertEquals(false, ok)
        assertEquals("piglet", body!!["sku_type"].asString)
    }
}
