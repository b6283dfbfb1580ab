package com.velneto.vm

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.velneto.bean.RoomBossInfoBean
import com.velneto.bean.RoomBossOpenBean
import core.common.CoreCommon
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** C10 room boss: the boss state is fetched for the room and stamped with its source; opening the boss marks it opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomBossViewModelTest {
    private val asked = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            synchronized(asked) { asked += ex.requestURI.toString() + " " + ex.requestBody.readBytes().toString(Charsets.UTF_8) }
            val data = if (ex.requestURI.path.endsWith("/open")) """{"code":0,"error":0}"""
            else """{"progress":0,"time_session":2,"curr_exp":80,"need_exp":100,"is_end":false}"""
            val bytes = """{"code":0,"error":"","data":$data}""".toByteArray()
            ex.responseHeaders.add("Connection", "close")
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val appContext = CoreCommon.contextRef

    @Before
    fun setUp() {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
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

    private fun <T> await(read: () -> T?): T? {
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); read()?.let { return it }; Thread.sleep(20) }
        return null
    }

    @Test
    fun bossStateIsFetchedForTheRoomAndOpeningMarksItOpened() {
        val vm = RoomBossViewModel()
        var answered: RoomBossInfoBean? = null
        vm.requestRoomBossInfo("88", RoomBossInfoBean.KEY_REQUEST_SOURCE_CLICK, isHandleFragment = false, isHandleGuide = true) { answered = it }
        val info = await { answered }!!
        assertTrue(asked.toString(), asked.any { it.startsWith("/live/v6/room_boss/info?room_id=88") })
        assertEquals(80L, vm.bossInfo.value.roomExp)
        assertEquals(100L, info.needExp)
        assertEquals(RoomBossInfoBean.KEY_REQUEST_SOURCE_CLICK, vm.bossInfo.value.clientSource)
        assertEquals(false, vm.bossInfo.value.isHandleFragment)
        assertEquals(true, vm.bossInfo.value.isHandleGuide)

        var opened: RoomBossOpenBean? = null
        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) { vm.openEvents.collect { opened = it } }
        shadowOf(Looper.getMainLooper()).idle()
        vm.openSkillBossByHttp("88")
        assertEquals(0, await { opened }?.code)
        assertTrue(asked.toString(), asked.any { it.startsWith("/live/v6/room_boss/open room_id=88") })
        assertEquals(1, vm.bossInfo.value.progress) // opened: the entry and page read progress 1
    }
}
