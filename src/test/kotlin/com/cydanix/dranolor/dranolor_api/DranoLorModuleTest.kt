package com.cydanix.dranolor.dranolor_api

import android.app.Application
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.common2.AppState
import app.dialog2.IdleTimer
import app.navigation2.FragmentNavBuilder
import app.navigation2.NavigationManager
import app.navigation2.Navigator
import app.route.Route2
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.rtc.RtcService
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import format.DataFormat
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.NoOpNavigator

/** C2: "/friend/live" (enterDranoLorRoom) posts join_room; a joined room opens its screen, a locked one asks for the password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DranoLorModuleTest {
    private val posts = mutableListOf<String>()
    @Volatile private var answer = """{"code":0,"error":"","data":{"id":"77","room_type":20001,"mode":1}}"""
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            synchronized(posts) { posts += ex.requestURI.path + " " + ex.requestBody.readBytes().toString(Charsets.UTF_8) }
            val bytes = (if (ex.requestURI.path.endsWith("join_room")) answer else """{"code":0,"error":"","data":null}""").toByteArray()
            ex.responseHeaders.add("Connection", "close")
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val appContext = CoreCommon.contextRef
    private val oldNavigator = NavigationManager.mDefaultNavigator
    private val oldBackground = AppState.isInBackground
    private val opened = mutableListOf<Fragment>()
    private var current: Fragment? = null

    @Before
    fun setUp() {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        CoreCommon.init(ctx)
        FirebaseApp.initializeApp(ctx)
        app.router2.Router.initialize(ctx) // the dialogs' base reads its route arguments
        app.client.NetworkManager.reset() // services are cached per class: build them on this server
        val url = "http://127.0.0.1:${server.address.port}/"
        app.network.NetworkManager.initWith(ctx) { urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url }
        NavigationManager.setNavigator(object : NoOpNavigator() {
            override fun navigateTo(builder: FragmentNavBuilder) { builder.fragment?.let { opened += it } }
            override fun getCurrentFragment(): Fragment? = current
        })
        AppState.isInBackground = true // as while the app's activity is resumed
        DranoLorModule.isJoining = false // no entry of another test still on its way
        app.dranolor.state.DranoLorState.currentRoom = null // nor a room another test left the user in
        app.dranolor.state.DranoLorState.inGame = false
        RtcService.config { zegoAppId = "1001"; zegoSign = "test-sign" } // the engine the entry readies
    }

    @After
    fun tearDown() {
        server.stop(0)
        app.client.NetworkManager.reset()
        oldNavigator?.let { NavigationManager.setNavigator(it) } ?: run { NavigationManager.mDefaultNavigator = null }
        AppState.isInBackground = oldBackground
        CoreCommon.init(appContext?.get())
    }

    private fun enter(password: String?) = DranoLorModule.enterDranoLorRoom(Route2.Builder().setPath("/friend/live")
        .addParameter("live_params", LiveParamsBean().apply { room_id = 77; come_from = "room_list"; this.password = password }, DataFormat.JSON).build())

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun enteringARoomJoinsItAndOpensItsScreen() {
        enter("1234")
        assertTrue(DranoLorModule.isJoining)
        enter("1234") // a second tap while joining sends nothing
        waitFor { opened.isNotEmpty() }
        val joins = synchronized(posts) { posts.filter { it.startsWith("/v6/room_intimate/join_room ") } }
        assertEquals(joins.toString(), 1, joins.size)
        assertTrue(joins[0], "\"room_id\":77" in joins[0] && "\"password\":\"1234\"" in joins[0] && "\"come_from\":\"room_list\"" in joins[0])
        val screen = opened.single() as PublicLiveFragment
        assertEquals("77", screen.requireArguments().getString("room_id"))
        assertEquals("1234", screen.requireArguments().getString("password"))
        assertFalse(DranoLorModule.isJoining)
    }

    @Test
    fun aLockedRoomAsksForThePasswordInsteadOfOpening() {
        answer = """{"code":20030,"error":"password","data":null}"""
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        current = Fragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        enter(null)
        val dialog = { current!!.childFragmentManager.findFragmentByTag("PublicLiveInputPwdOrQmDialog") }
        waitFor { dialog() != null && !DranoLorModule.isJoining }
        assertTrue(dialog() != null)
        assertTrue(opened.isEmpty())
        assertFalse(DranoLorModule.isJoining)
    }
}
