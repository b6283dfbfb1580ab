package com.cydanix.dranolor.dranolor_api.music

import android.app.Application
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.dranolor.state.DranoLorState
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** C11: the room's play list loads room_song_list; the owner's "clear" takes every listed song off (ope 2). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MusicPlayListFragmentTest {
    private val asked = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            synchronized(asked) { asked += ex.requestURI.toString() + " " + ex.requestBody.readBytes().toString(Charsets.UTF_8) }
            val data = if (ex.requestURI.path.endsWith("room_song_list"))
                """{"list":[{"song_id":5,"category_id":3,"name":"a"},{"song_id":6,"category_id":3,"name":"b"}]}""" else "null"
            val bytes = """{"code":0,"error":"","data":$data}""".toByteArray()
            ex.responseHeaders.add("Connection", "close")
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val appContext = CoreCommon.contextRef
    private val oldRoom = DranoLorState.currentRoom

    @Before
    fun setUp() {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        CoreCommon.init(ctx)
        app.client.NetworkManager.reset()
        val url = "http://127.0.0.1:${server.address.port}/"
        app.network.NetworkManager.initWith(ctx) { urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url }
        DranoLorState.currentRoom = DranoLorRoom().apply { id = "7" }
    }

    @After
    fun tearDown() {
        server.stop(0)
        app.client.NetworkManager.reset()
        DranoLorState.currentRoom = oldRoom
        CoreCommon.init(appContext?.get())
    }

    private fun waitFor(what: String): String? {
        repeat(400) { synchronized(asked) { asked.firstOrNull { what in it } }?.let { return it }; Thread.sleep(20) }
        return null
    }

    @Test
    fun clearTakesEveryListedSongOffTheRoom() {
        val page = MusicPlayListFragment()
        page.onCreateView(LayoutInflater.from(ApplicationProvider.getApplicationContext()), null, null)
        assertTrue(asked.toString(), waitFor("room_song_list?room_id=7") != null)
        var op: String? = null
        repeat(200) { // clear sends nothing until the list has landed on the page
            if (op == null) { page.clearAllSongs(); Thread.sleep(50); op = synchronized(asked) { asked.firstOrNull { "room_song_operation" in it } } }
        }
        assertTrue(asked.toString(), op != null && "\"ope\":2" in op && "\"song_id\":[5,6]" in op && "\"room_id\":7" in op)
    }
}
