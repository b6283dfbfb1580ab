/*
 * Checks which recharge offer the refresh consumer returns, using a local HttpServer that answers
 * each path from a map and records every path asked. The private static persistedConfig of
 * DangerousFuncChecker is read and replaced by reflection to switch the review flags on or off.
 * setUp points the base URL, API host and token URL at the server and turns review off; tearDown
 * restores the server, the client, the config and the CoreCommon context. offer() runs the
 * consumer and pumps the main looper until its callback answers, so each test only fills the map
 * and checks the result or the asked paths.
 */
package com.daltavia.core.router.apt.consumers

import android.app.Application
import android.os.Looper
import app.route.Route2
import app.route2.RoutingTask
import app.util5.JsonUtils
import com.alrivio.feature.config.bean.DangerousFuncResponse
import com.cydanix.DangerousFuncChecker
import com.cydanix.feature.common.bean.bean.GarteViaBean
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** I4: "/check/can/show/first/recharge" (GarteViaModule2.loadGarteViaProduct) picks the recharge offer to show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GarteViaModuleOnRefreshMiningGameInfoConsumerTest {
    /**
     * Keys are request paths with slashes trimmed; a path with no entry gets "data":null.
     */
    private val answers = mutableMapOf<String, String>()
    /**
     * The server thread appends while the test thread reads, so appends lock the list.
     */
    private val asked = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val path = ex.requestURI.path.trim('/')
            synchronized(asked) { asked += path }
            // For example, answers["products/v6/first_list"] becomes the data object of that
            // path's response.
            val bytes = """{"code":0,"error":"","data":${answers[path] ?: "null"}}""".toByteArray()
            ex.responseHeaders.add("Connection", "close")
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val appContext = CoreCommon.contextRef
    /**
     * The field is static, so get and set take a null receiver.
     */
    private val configField = DangerousFuncChecker::class.java.getDeclaredField("persistedConfig").apply { isAccessible = true }
    private val oldConfig = configField.get(null)

    /**
     * review(true) sets both is_progress and ads_disable to true; review(false) sets both to
     * false.
     */
    private fun review(on: Boolean) = configField.set(null,
        JsonUtils.fromJson("""{"is_progress":$on,"ads_disable":$on}""", DangerousFuncResponse::class.java))

    @Before
    fun setUp() {
        val ctx = RuntimeEnvironment.getApplication()
        CoreCommon.init(ctx); FirebaseApp.initializeApp(ctx)
        app.client.NetworkManager.reset()
        val url = "http://127.0.0.1:${server.address.port}/"
        // All three URLs point at the same server, so any request the consumer makes is recorded
        // in asked.
        app.network.NetworkManager.initWith(ctx) { urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url }
        review(false)
    }

    @After
    fun tearDown() {
        server.stop(0); app.client.NetworkManager.reset()
        configField.set(null, oldConfig); CoreCommon.init(appContext?.get())
    }

    private fun offer(): GarteViaBean? {
        // first marks that the callback ran, because the consumer may deliver a null offer as its
        // real answer.
        var result: Pair<Boolean, GarteViaBean?> = false to null
        GarteViaModuleOnRefreshMiningGameInfoConsumer().consume(RoutingTask.create<Any>(Route2.Builder().build()))
            .register { result = true to it }
        val end = System.currentTimeMillis() + 10_000
        // Same 20 ms, 10 s polling loop as the send-gift test, idling the main looper each round.
        while (!result.first && System.currentTimeMillis() < end) { Thread.sleep(20); Shadows.shadowOf(Looper.getMainLooper()).idle() }
        assertTrue("no answer", result.first)
        return result.second
    }

    @Test
    fun theFirstUnboughtPackIsOfferedFromTheOldList() {
        answers["products/v6/first_list_v2"] = """{"show_old_flag":true}"""
        // The first pack is already bought, so "b" is the pack expected.
        answers["products/v6/first_list"] = """{"products":[{"ad_id":"a","bought":true},{"ad_id":"b","bought":false}]}"""
        assertEquals("b", offer()?.ad_id)
    }

    @Test
    fun newUserPacksOpenTheV3OfferWithoutTheOldList() {
        // Two packs with different statuses are given, and both are expected back.
        answers["products/v6/first_list_v2"] = """{"show_old_flag":false,"new_user_gift_packs":[{"status":1},{"status":0}]}"""
        assertEquals(2, offer()?.garteViaV2Bean?.newUserGiftPacks?.size)
        // With show_old_flag false, the old list must never be requested.
        assertFalse(asked.toString(), "products/v6/first_list" in asked)
    }

    @Test
    fun underReviewNothingIsOfferedOrAsked() {
        review(true)
        assertNull(offer())
        // Under review the consumer must answer null without a single request.
        assertTrue(asked.toString(), asked.isEmpty())
    }
}
