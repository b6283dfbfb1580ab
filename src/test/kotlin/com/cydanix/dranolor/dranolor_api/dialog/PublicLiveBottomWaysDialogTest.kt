/*
 * Checks that the room's game panel lists only the server's games for the current room mode and
 * drops the one marked special. A loopback HTTP server answers get_game_list with three games and
 * answers every other path with null data. Both network managers are pointed at that server, the
 * current room is set to mode 20, and the dialog is shown over a bare FragmentActivity. The test
 * then polls until the grid gets an adapter and expects one item. Teardown stops the server and
 * restores the shared state the test changed.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dranolor.state.DranoLorState
import app.memory.MemoryOptimizer
import app.memory.MemoryOptimizerConfig
import app.router2.Router
import com.cydanix.R
import com.google.firebase.FirebaseApp
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import dranolor.room.callback.DranoLorRoomCallback
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * C13 pick a game: the room's game panel lists only the games the server offers for this room's
 * mode, and while the app is under review it leaves out the special (paid) ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PublicLiveBottomWaysDialogTest {
    /**
     * Port 0 lets the system choose a free port; the test reads it back from server.address when
     * building the base URL.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            val games = """[{"game_id":"a","game_name":"Ludo","game_icon":"ludo.png","show_room_mode":[20]},
                {"game_id":"b","game_name":"Chess","game_icon":"chess.png","show_room_mode":[28]},
                {"game_id":"c","game_name":"Slots","game_icon":"slots.png","show_room_mode":[20],"special":1}]"""
            // The list's answer is read through BaishunGameListResponse (its data / game_list).
            val data = if (ex.requestURI.path.endsWith("get_game_list")) """{"data":$games,"game_list":$games}""" else "null"
            // Every reply carries code 0, so only the data part differs between the game list and
            // other paths.
            val bytes = """{"code":0,"error":"","data":$data}""".toByteArray()
            // Asks the client to close the connection after each reply rather than reuse it.
            ex.responseHeaders.add("Connection", "close")
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    /**
     * The context reference is captured before the test replaces it, so tearDown can restore it.
     */
    private val appContext = CoreCommon.contextRef

    @After
    fun tearDown() {
        server.stop(0)
        app.client.NetworkManager.reset()
        CoreCommon.init(appContext?.get())
        // The current room is global state, so clearing it keeps this room from leaking into later
        // tests.
        DranoLorState.currentRoom = null
    }

    @Test
    fun onlyThisModesGamesAndNoSpecialOnesUnderReview() {
        val ctx = RuntimeEnvironment.getApplication()
        CoreCommon.init(ctx)
        FirebaseApp.initializeApp(ctx)
        Router.initialize(ctx)
        MemoryOptimizer.init(ctx, ctx, MemoryOptimizerConfig())
        app.client.NetworkManager.reset()
        val url = "http://127.0.0.1:${server.address.port}/"
        app.network.NetworkManager.initWith(ctx) { urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url }
        // Of the three games, only Ludo and Slots list mode 20, and Slots has special set to 1, so
        // one item is expected.
        DranoLorState.currentRoom = DranoLorRoom().apply { id = "5"; mode = 20 }
        // Every call on this callback returns null, so the dialog gets a room callback that does
        // nothing.
        val room = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DranoLorRoomCallback::class.java)) { _, _, _ -> null }
            as DranoLorRoomCallback
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PublicLiveBottomWaysDialog.create(true, room)
        dialog.show(activity.supportFragmentManager, "ways")
        // Runs the work the show posted to the main looper, so the view exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        val grid = dialog.requireView().findViewById<RecyclerView>(R.id.rvGameList)
        val end = System.currentTimeMillis() + 10_000
        // The game list arrives from the HTTP server on another thread, so the loop sleeps in real
        // time and drains the main looper until the adapter appears or 10 seconds pass.
        while (grid.adapter == null && System.currentTimeMillis() < end) {
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, grid.adapter!!.itemCount)
    }
}
