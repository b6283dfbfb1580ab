/*
 * Checks how DranoLorManager handles audio volume reports and seat state, using a proxy in place
 * of its room callback that records each call. setUp saves user id "1001", and the assertions
 * expect uid 1001 to be treated as the local user. Volume reports go in through a fresh
 * RtcEventListener. The main looper is then idled, so work the manager posts has run before
 * anything is asserted.
 */
package com.cydanix.dranolor.dranolor_api.manager

import android.os.Looper
import app.auth5.AuthManager
import app.storage.mmkv.StorageManager
import com.alrivio.core.common.data.live.DranoLorMember
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import dranolor.room.callback.DranoLorRoomCallback
import io.agora.rtc.IRtcEngineEventHandler.AudioVolumeInfo
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** C3 (mic seats, speaking): the room's rules for the local user's seat and speaking time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DranoLorManagerTest {
    /**
     * Each callback call in order, as the method name paired with its argument list (an empty list
     * when the call had no arguments).
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val manager = DranoLorManager()

    @Before
    fun setUp() {
        StorageManager.initialize3(RuntimeEnvironment.getApplication())
        AuthManager.saveUserId("1001")
        // Boolean-returning callbacks get false because a proxy that returns null for a primitive
        // return type throws a NullPointerException. Every other method gets null.
        manager.roomView = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DranoLorRoomCallback::class.java)) { _, m, a ->
            calls += m.name to (a?.toList() ?: emptyList())
            if (m.returnType == java.lang.Boolean.TYPE) false else null
        } as DranoLorRoomCallback
    }

    private fun speak(uid: Int, volume: Int) {
        val info = AudioVolumeInfo().apply { this.uid = uid; this.volume = volume }
        // The same volume is passed as the report's total volume.
        manager.RtcEventListener().onAudioVolumeIndication(arrayOf(info), volume)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Argument lists of every recorded call to one method. For example, a single
     * notifyUserSpeakChanged(["1001"]) gives [[["1001"]]].
     */
    private fun named(name: String) = calls.filter { it.first == name }.map { it.second }

    @Test
    fun onlyTheLocalVoiceAboveTheThresholdCountsSpeakingSeconds() {
        speak(1001, 100) // marks the speaker, starts the clock
        assertEquals(listOf(listOf(listOf("1001"))), named("notifyUserSpeakChanged"))
        assertTrue(named("notifySelfSpeakDuration").isEmpty())
        // This is a real wall-clock sleep, not looper time, so the count of one second expected
        // next must come from elapsed real time. The extra 50 ms is margin.
        Thread.sleep(1050)
        speak(1001, 100) // a second later: 1 s counted
        assertEquals(listOf(listOf(1)), named("notifySelfSpeakDuration"))
        calls.clear()
        speak(2002, 120) // others: marked, not counted
        speak(1001, 40)  // threshold: silent
        speak(1001, 256) // out of range: skipped
        assertEquals(listOf(listOf(listOf("2002"))), named("notifyUserSpeakChanged"))
        assertTrue(named("notifySelfSpeakDuration").isEmpty())
    }

    @Test
    fun selfIsOnMicOnlyWhileHoldingAnOccupiedSeat() {
        val self = DranoLorMember().apply { id = "1001"; mic_state = DranoLorMember.MIC_OFF }
        // parseMembers runs after member_list is set, so the room's parsed seats include the local
        // member.
        manager.currentRoom = DranoLorRoom().apply { member_list = arrayListOf(self); parseMembers() }
        assertTrue(manager.isSelfOnMic) // a muted seat is still a seat
        self.mic_state = DranoLorMember.MIC_DEFAULT
        assertFalse(manager.isSelfOnMic)
    }
}
