/*
 * Checks that the send-gift route consumer posts one send_gifts_multi form for the current room
 * that names every target. A local HttpServer stores the URL-decoded body of any request whose
 * path ends in send_gifts_multi and answers every request with a zero-code JSON envelope. The test
 * points the network base URL at that server, sets a current room and routes a gift with two
 * targets. It then pumps the main looper until the consumer's callback reports, and looks for each
 * expected field in the body. tearDown stops the server and restores the base URL, the client and
 * the room.
 */
package com.daltavia.core.router.apt.consumers

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dranolor.state.DranoLorState
import app.route.Route2
import app.route2.RoutingTask
import com.alrivio.core.common.data.gift.Gift
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.sun.net.httpserver.HttpServer
import format.DataFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URLDecoder

/** Job C5: "/live/gift/activity/send" posts send_gifts_multi for the room and every target. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DranoLorModuleSendGiftConsumerTest {
    @Volatile private var body: String? = null
    /**
     * Binding port 0 makes the OS pick a free port; the socket is closed at once and the number is
     * reused for the server and the base URL.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        // Decoding lets fields such as target_id_list[]=101 be compared as plain text instead of
        // with percent-encoded brackets.
        createContext("/") { ex ->
            if (ex.requestURI.path.endsWith("send_gifts_multi")) body = URLDecoder.decode(ex.requestBody.readBytes().toString(Charsets.UTF_8), "UTF-8")
            val bytes = """{"code":0,"error":"","data":{}}""".toByteArray()
            ex.responseHeaders.add("Connection", "close")
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /**
     * Read when the test instance is built, before the test points the URL at the local server, so
     * tearDown can put it back.
     */
    private val oldUrl = app.network.NetworkManager.config.urls.baseUrl

    @After
    fun tearDown() {
        server.stop(0)
        app.network.NetworkManager.config.urls.baseUrl = oldUrl
        app.client.NetworkManager.reset()
        DranoLorState.currentRoom = null
    }

    @Test
    fun aGiftGoesToEveryTargetInTheCurrentRoom() {
        val url = "http://127.0.0.1:$port/"
        app.client.NetworkManager.reset()
        app.network.NetworkManager.initWith(ApplicationProvider.getApplicationContext()) { urls.baseUrl = url }
        // The room id 88 is what the body must carry as scene_id=88.
        DranoLorState.currentRoom = DranoLorRoom().apply { id = "88"; mode = 21 }
        val route = Route2.Builder().setPath("/live/gift/activity/send")
            .addParameter("gift", Gift().apply { id = 5; cost_type = 1 }, DataFormat.JSON)
            .addParameter("targets", arrayListOf("101", "102"), DataFormat.JSON)
            .addParameter("come_from", "h5", DataFormat.AUTO).build()
        var sent: Boolean? = null
        // sent stays null until the consumer's callback delivers its Boolean.
        DranoLorModuleSendGiftConsumer().consume(RoutingTask.create<Any>(route)).register { sent = it }

        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for at most 10 s, idling the paused Robolectric main looper each round
        // so callbacks posted to the main thread can run.
        while (sent == null && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(true, sent)
        // body is still null, and this throws, if no send_gifts_multi request reached the server.
        val fields = body!!.split("&")
        // Each pair must match a whole field; the two-element targets list must yield two
        // target_id_list[] entries, and gift_count=1 appears although the route passes no count.
        for (f in listOf("gift_id=5", "gift_count=1", "scene_id=88", "sku_type=piglet", "come_from=h5",
                "target_id_list[]=101", "target_id_list[]=102")) assertTrue("$f in $fields", f in fields)
    }
}
