/*
 * Runs MonopolyPresenter inside a Robolectric activity for room 88. The proxy room callback
 * collects every showChatMessage bean into chat. Socket messages are injected through
 * WssMessageManager's private message listener, reached by reflection. Subscriber counts are read
 * from its private channels map, so each test waits until the presenter's collectors are listening
 * before sending anything. tearDown clears the shared current room.
 */
package com.cydanix.dranolor.dranolor_api.monopoly

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.dranolor.state.DranoLorState
import app.im.MessageHandler
import app.wss2.WssMessageManager
import com.alrivio.core.uikit.containers.BaseFragment
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.google.firebase.FirebaseApp
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.velneto.monopoly.bean.MonopolyEndBean
import com.velneto.monopoly.dialog.MonopolyEndDialog
import com.velneto.monopoly.vm.MonopolyViewModel
import dranolor.room.callback.DranoLorRoomCallback
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** L2 monopoly in a family room: the game's end result from the socket opens the end dialog, marked as ours when this room won, and goes to the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MonopolyPresenterTest {

    /**
     * DranoLorState is process-wide, so room 88 would otherwise carry into later tests.
     */
    @After
    fun tearDown() { DranoLorState.currentRoom = null }

    private val chat = mutableListOf<PublicLiveChatMsgBean>()

    /**
     * Firebase and the router are initialized before the presenter is built. The current room id
     * "88" matches the 88 passed to the presenter.
     */
    private fun startInRoom88(): RoomPage {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        app.router2.Router.initialize(RuntimeEnvironment.getApplication())
        DranoLorState.currentRoom = DranoLorRoom().apply { id = "88" }
        // Only showChatMessage is captured (its first argument), and every call returns null.
        val room = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DranoLorRoomCallback::class.java)) { _, m, args ->
            if (m.name == "showChatMessage") chat += args[0] as PublicLiveChatMsgBean; null
        } as DranoLorRoomCallback
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = RoomPage()
        activity.supportFragmentManager.beginTransaction().add(page, "room").commitNow()
        // This is a baseline because WssMessageManager is a shared object whose counts can include
        // collectors left by earlier tests. The wait below expects two more, one per channel.
        val before = subscribers()
        MonopolyPresenter(MonopolyViewModel(), page, 88, room, null, object : MonopolyPresenter.MonopolyHost {
            override fun isSupportRoom() = true
            override fun isShowOthers() = true
            override fun onVisibilityChanged(gameType: room.gameentry.RoomGameType, visibility: Int) {}
        })
        // The presenter's socket collectors subscribe on an IO thread; a message sent before that is not replayed.
        idleUntil { subscribers() >= before + 2 }
        return page
    }

    /**
     * Adds up the subscriptionCount of both monopoly channels. A channel that is absent, or is not
     * a MutableSharedFlow, counts as 0.
     */
    private fun subscribers() = listOf("monopoly_family_reward", "monopoly_family_random_redpacket").sumOf {
        ((WssMessageManager::class.java.getDeclaredField("channels").apply { isAccessible = true }
            .get(WssMessageManager) as Map<*, *>)[it] as? kotlinx.coroutines.flow.MutableSharedFlow<*>)?.subscriptionCount?.value ?: 0
    }

    private fun socket(msgType: String, json: String) {
        (WssMessageManager::class.java.getDeclaredField("messageListener").apply { isAccessible = true }
            .get(WssMessageManager) as MessageHandler).dispatch(msgType, json)
    }

    /**
     * Polls up to 200 times, 20 ms apart, for about 4 s. On timeout it returns silently, and the
     * following assertions report the failure.
     */
    private fun idleUntil(check: () -> Boolean) {
        for (i in 0 until 200) { shadowOf(Looper.getMainLooper()).idle(); if (check()) return; Thread.sleep(20) }
    }

    @Test
    fun endResultOpensTheEndDialogAndTheChatLine() {
        val page = startInRoom88()
        // win_id "88" equals the current room's id, which is why isMyFamily is expected to be
        // true.
        socket("monopoly_family_reward", """{"richman_activity":{"win_id":"88","family_name":"Rivers"}}""")
        idleUntil { page.childFragmentManager.findFragmentByTag("MonopolyEndDialog") != null }
        val dialog = page.childFragmentManager.findFragmentByTag("MonopolyEndDialog") as MonopolyEndDialog
        val shown = dialog.requireArguments().getSerializable("monopoly_end_bean") as? MonopolyEndBean
        assertEquals("Rivers", shown?.familyName)
        assertTrue(shown!!.isMyFamily)
        // single() also asserts that exactly one chat line arrived.
        assertEquals("rich_text", chat.single().meta_type)
    }

    @Test
    fun familyRedPacketNoticeOnlyForThisRoomsFamily() {
        startInRoom88()
        // Family 77 is not this room's and is expected to add no line. Family 88 below is expected
        // to add one.
        socket("monopoly_family_random_redpacket", """{"richman_activity":{"family_id":"77"}}""")
        socket("monopoly_family_random_redpacket", """{"richman_activity":{"family_id":"88"}}""")
        idleUntil { chat.isNotEmpty() }
        // An extra idle after the first line lets a stray second line land before the size is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, chat.size)
        assertEquals("rich_text", chat.single().meta_type)
    }

    /**
     * An empty page whose childFragmentManager receives the end dialog.
     */
    class RoomPage : BaseFragment()
}
