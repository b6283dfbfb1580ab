package com.cydanix.feature.echo.echo_api.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.memory.MemoryOptimizer
import app.memory.MemoryOptimizerConfig
import app.router2.Router
import com.cydanix.R
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** D1: a match post ("barrage") from the blind-box wall is published with its text and category; the sheet then closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SendBarrageDialogUiTest {
    private val posts = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            val body = URLDecoder.decode(ex.requestBody.readBytes().toString(Charsets.UTF_8), "UTF-8")
            synchronized(posts) { posts += ex.requestURI.path + " " + body }
            val answer = if (ex.requestURI.path.endsWith("publish_content"))
                """{"code":0,"error":"","data":{"msg_id":"9","content":"Anyone for a late-night chat?"}}"""
            else """{"code":0,"error":"","data":null}"""
            val bytes = answer.toByteArray()
            ex.responseHeaders.add("Connection", "close")
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val appContext = CoreCommon.contextRef

    @Before
    fun setUp() {
        val ctx = RuntimeEnvironment.getApplication()
        CoreCommon.init(ctx)
        FirebaseApp.initializeApp(ctx)
        Router.initialize(ctx)
        MemoryOptimizer.init(ctx, ctx, MemoryOptimizerConfig())
        app.client.NetworkManager.reset() // services are cached per class: build them on this server
        val url = "http://127.0.0.1:${server.address.port}/"
        app.network.NetworkManager.initWith(ctx) { urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url }
    }

    @After
    fun tearDown() {
        server.stop(0)
        app.client.NetworkManager.reset()
        CoreCommon.init(appContext?.get())
    }

    @Test
    fun aPostIsPublishedWithItsCategoryAndTheSheetCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = SendBarrageDialogUi()
        sheet.show(activity.supportFragmentManager, "send_barrage")
        shadowOf(Looper.getMainLooper()).idle()
        val root = sheet.requireView()
        root.findViewById<View>(R.id.llYuanfen).performClick() // the "love" category
        root.findViewById<EditText>(R.id.etInput).setText("Anyone for a late-night chat?")
        root.findViewById<View>(R.id.tvSend).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (sheet.isAdded && System.currentTimeMillis() < end) {
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
        }
        val sent = synchronized(posts) { posts.filter { it.startsWith("/live/v6/rooms/publish_content ") } }
        assertEquals(sent.toString(), 1, sent.size)
        assertTrue(sent[0], "content=Anyone for a late-night chat?" in sent[0] && "pub_type=0" in sent[0] && "pub_source=love" in sent[0])
        assertFalse(sheet.isAdded)
    }
}
