package app.dranolor.floatview

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.route.Route2
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.manager.DranoLorManager
import app.dranolor.state.DranoLorState
import com.daltavia.core.router.apt.consumers.DranoLorModuleExitLiveRoomConsumer
import com.google.firebase.FirebaseApp
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

/** Job C9: a minimised room floats; "/exit/live/room" removes the float and quits the room on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DranoLorFloatManagerTest {
    private val quits = mutableListOf<String>()
    private val port = ServerSocket(0).use { it.localPort }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { ex ->
            synchronized(quits) { if (ex.requestURI.path.endsWith("quit_room")) quits += ex.requestURI.query }
            val bytes = """{"code":0,"error":"","data":""}""".toByteArray()
            ex.responseHeaders.add("Connection", "close")
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val appContext = CoreCommon.contextRef

    private val oldUrl = app.network.NetworkManager.config.urls.baseUrl

    @After
    fun tearDown() {
        server.stop(0)
        app.network.NetworkManager.config.urls.baseUrl = oldUrl
        app.client.NetworkManager.reset()
        CoreCommon.init(appContext?.get())
    }

    @Test
    fun exitingAFloatingRoomRemovesTheFloatAndQuitsIt() {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        CoreCommon.init(ctx)
        FirebaseApp.initializeApp(ctx)
        app.client.NetworkManager.reset()
        app.network.NetworkManager.initWith(ctx) { urls.baseUrl = "http://127.0.0.1:$port/" }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val room = DranoLorRoom().apply { id = "88" }
        DranoLorState.currentRoom = room

        DranoLorFloatManager.showFloatView(activity, DranoLorManager().apply { currentRoom = room })
        assertTrue(DranoLorFloatManager.isFloatViewVisible())

        DranoLorModuleExitLiveRoomConsumer().consume(RoutingTask.create<Any>(Route2.Builder().setPath("/exit/live/room").build()))
        val end = System.currentTimeMillis() + 10_000
        while (synchronized(quits) { quits.isEmpty() } && System.currentTimeMillis() < end) {
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("room_id=88"), synchronized(quits) { quits.toList() })
        assertFalse(DranoLorFloatManager.isFloatViewShowing())
        assertNull(DranoLorState.currentRoom)
    }
}
