package com.cydanix.dranolor.dranolor_api

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.locale2.LocaleManager
import com.alrivio.core.common.api.ApiResult
import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.manager.DranoLorManager
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import dranolor.room.callback.DranoLorRoomCallback
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** C4: a line typed in the room goes to room_intimate/send_msg; a refusal reaches the sender with its code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DranoLorPresenterTest {
    private val posts = mutableListOf<String>()
    @Volatile private var answer = """{"code":0,"error":"","data":{"meta_type":"text"}}"""
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 47310), 0).apply {
        createContext("/") { ex ->
            synchronized(posts) { posts += ex.requestURI.path + " " + ex.requestBody.readBytes().toString(Charsets.UTF_8) }
            val bytes = answer.toByteArray()
            ex.responseHeaders.add("Connection", "close") // no pooled connection outlives this server
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val appContext = CoreCommon.contextRef

    @Before
    fun setUp() {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        CoreCommon.init(ctx)
        LocaleManager.init(ctx, false)
        val url = ctx.getString(com.cydanix.R.string.api_base_url)
        app.network.NetworkManager.initWith(ctx) { urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url }
    }

    @After
    fun tearDown() {
        server.stop(0)
        CoreCommon.init(appContext?.get())
    }

    private fun line(text: String) =
        PublicLiveChatMsgBean().apply { room_id = 7; meta_type = "text"; meta = Meta().apply { content = text } }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun typedLineIsPostedAndARefusalComesBackWithItsCode() {
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DranoLorRoomCallback::class.java)) { _, _, _ -> null }
            as DranoLorRoomCallback
        // As the room screen does: its presenter over the room repository.
        DranoLorPresenter(view, DranoLorManager().roomStore).sendChatMessage(line("hello"))
        waitFor { synchronized(posts) { posts.isNotEmpty() } }
        val post = synchronized(posts) { posts.first() }
        assertTrue(post, post.startsWith("/v6/room_intimate/send_msg "))
        assertTrue(post, "\"content\":\"hello\"" in post && "\"room_id\":7" in post && "\"meta_type\":\"text\"" in post)

        answer = """{"code":10001,"error":"forbidden word","data":null}"""
        var result: Pair<Boolean, Any?>? = null
        DranoLorManager().roomStore.sendChatMessage(line("bad")) { ok, data -> result = ok to data }
        waitFor { result != null }
        assertEquals(false, result?.first)
        assertEquals(10001, (result?.second as ApiResult).code)
    }
}
