package com.cydanix.dranolor.dranolor_api.quiz

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.alrivio.core.uikit.containers.BaseFragment
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import com.velneto.game.quiz.viewmodel.LorraNorViewModel
import core.common.CoreCommon
import dranolor.room.callback.DranoLorRoomCallback
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.net.InetSocketAddress
import lorranor.LorraNorEnterInfo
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
import room.gameentry.RoomActivityBannerConfig

/** L4 quiz: the room's quiz entry shows once the fetched quiz is open, and the room banner stops while it is. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LorraNorPresenterTest {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            val data = """{"is_farm_widget_open":true,"state":1,"current_timestamp":1000,"pre_game_time":1010}"""
            val bytes = """{"code":0,"error":"","data":$data}""".toByteArray()
            ex.responseHeaders.add("Connection", "close")
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val appContext = CoreCommon.contextRef

    @Before
    fun setUp() {
        val ctx = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(ctx)
        app.router2.Router.initialize(ctx)
        CoreCommon.init(ctx)
        app.client.NetworkManager.reset()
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
    fun entryShowsWhenTheQuizOpensAndTheBannerStops() {
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        val room = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DranoLorRoomCallback::class.java)) { _, m, args ->
            synchronized(calls) { calls += m.name to (args?.toList() ?: emptyList()) }; null
        } as DranoLorRoomCallback
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RoomPage()
        activity.supportFragmentManager.beginTransaction().add(fragment, "room").commitNow()
        val presenter = LorraNorPresenter(LorraNorViewModel(), fragment, null, room, object : LorraNorPresenter.LorraNorListener {
            override fun isSupportRoom() = true
            override fun isShowRoomBoss() = true
        })
        shadowOf(Looper.getMainLooper()).idle()
        // Before any answer the quiz is closed: the entry is hidden and the banner left alone.
        assertEquals(false, calls.last { it.first == "notifyRoomActivityEnterStatusChange" }.second[1])
        assertTrue(calls.none { it.first == "notifyRoomActivityBannerConfig" })

        presenter.onBindingReady(null)
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (synchronized(calls) { calls.any { it.first == "notifyRoomActivityBannerConfig" } }) break
            Thread.sleep(20)
        }
        val entry = calls.last { it.first == "notifyRoomActivityEnterStatusChange" }.second
        assertEquals(true, entry[1])
        assertEquals(true, (entry[2] as LorraNorEnterInfo).isOpen)
        assertEquals(false, (calls.single { it.first == "notifyRoomActivityBannerConfig" }.second[0] as RoomActivityBannerConfig).isAutoPlay)
    }

    class RoomPage : BaseFragment()
}
