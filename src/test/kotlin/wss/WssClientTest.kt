package wss

import android.app.Application
import app.common2.AppState
import com.alrivio.core.wss.service.WssService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Q1: joining and leaving a room's socket channel goes to WssService as start intents. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WssClientTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        AppState.isForeground = false
    }

    @Test
    fun joinAndLeaveRoomReachTheServiceWithTheRoomTheServiceReads() {
        AppState.isForeground = true
        WssClient.joinRoom(app, "room-42")
        WssClient.leaveRoom(app, "room-42")

        val join = shadowOf(app).nextStartedService
        assertEquals(WssService::class.java.name, join.component?.className)
        assertEquals("join_room", join.getStringExtra("action"))
        assertEquals("room-42", join.getStringExtra("room_Name"))
        val leave = shadowOf(app).nextStartedService
        assertEquals("leave_room", leave.getStringExtra("action"))
        assertEquals("room-42", leave.getStringExtra("room_Name"))
    }

    @Test
    fun inTheBackgroundNoServiceIsStarted() {
        AppState.isForeground = false
        WssClient.joinRoom(app, "room-42")
        WssClient.recreateSocket(app)
        assertNull(shadowOf(app).nextStartedService)
    }
}
