package com.cydanix.feature.echo.echo_api.ui

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.memory.MemoryOptimizer
import app.memory.MemoryOptimizerConfig
import app.router2.Router
import com.cydanix.R
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import org.junit.After
import org.junit.Assert.assertEquals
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

/** C1: a Rooms tab page asks the server for its tab's rooms and lists them, one row per room. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoomListInnerFragmentTest {
    private val asked = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            synchronized(asked) { asked += ex.requestURI.toString() }
            val answer = if (ex.requestURI.path.endsWith("public_live_list"))
                """{"code":0,"error":"","data":{"room_list":[{"id":11,"title_theme":"Night talk","mode":22},
                   {"id":12,"title_theme":"Karaoke","mode":22}]}}"""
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
        MemoryOptimizer.init(ctx, ctx, MemoryOptimizerConfig()) // as App does at start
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
    fun thePageListsTheRoomsOfItsTab() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = RoomListInnerFragment.newInstance(22)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page)
            .setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.d)
        val end = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, list.adapter!!.itemCount)
        val first = synchronized(asked) { asked.first { "public_live_list" in it } }
        assertTrue(first, "mode=22" in first && "page=1" in first)
        list.measure(0, 0); list.layout(0, 0, 720, 2000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Night talk", row.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
