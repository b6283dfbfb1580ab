package wss

import android.os.Looper
import app.websocket.WssMessage
import app.wss2.WssMessageManager
import com.cydanix.dranolor.dranolor_api.manager.DranoLorManager
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppRun
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Q1, from the start (the manifest's App, MainActivity, logged in on /home): the app's socket
 * connects to the replacement socket server, joins a room's channel when a room becomes current,
 * takes a message pushed to that channel, beats with the room's id (the server answers) and
 * leaves the channel.
 */
@RunWith(RobolectricTestRunner::class)
class SocketChannelTest {

    @get:Rule
    val run = AppRun()

    /** The heartbeat is posted on the main thread every 20 s. */
    private fun beat() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))

    private fun sawEvent(line: String) = run.socket.events().contains(line)

    @Test
    fun theChannelConnectsJoinsARoomTakesItsMessageBeatsAndLeaves() {
        run.start()
        run.awaitSocket()

        // The room's manager joins the room's channel when the room becomes current.
        val room = DranoLorManager().apply { init(run.activity) }
        room.applyRoomUpdate(DranoLorRoom().apply { id = "42" })
        run.waitFor("the join") { run.socket.roomMembers("42") == setOf("7") }
        run.waitFor("the ack of the join's answer") { run.socket.events().any { it.startsWith("ack member=7 id=") } }

        val got = CopyOnWriteArrayList<WssMessage>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch {
            WssMessageManager.subscribeData("ENTER_ROOM_EFFECT").collect { got += it }
        }
        run.socket.pushToRoom("42", "ENTER_ROOM_EFFECT", """{"msgType":"ENTER_ROOM_EFFECT","room_id":"42"}""")
        run.waitFor("the room's message") { got.any { it.json == """{"msgType":"ENTER_ROOM_EFFECT","room_id":"42"}""" } }
        collector.cancel()

        run.waitFor("a heartbeat naming the room") { beat(); sawEvent("beat member=7 room=42 foreground=true") }
        assertTrue(WssClient.isConnected)

        WssClient.leaveRoom(run.activity, "42")
        room.destroy()
        run.waitFor("the leave") { sawEvent("leave member=7 room=42") && run.socket.roomMembers("42").isEmpty() }
    }
}
