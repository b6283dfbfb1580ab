/*
 * Checks TelnoLioGameFragment without attaching it to an activity. Stage callbacks must reach the
 * event bus as GameFragmentActionEvent, and engine calls made before an engine exists must post
 * nothing and not throw. With no room open, the room info must come from the fragment's roomId.
 * The subscriber collects every event from its registration in setUp to its removal in tearDown,
 * so each test sees only its own posts.
 */
package com.velneto.telnolio.game.fragment

import app.dranolor.state.DranoLorState
import app.event.EventBusHelper
import app.router2.Router
import gameaction.GameFragmentActionEvent
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** L6: what the host does when a running PlayLink game reports a stage event (onGameStage). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TelnoLioGameFragmentTest {

    /**
     * Filled by the subscriber. JUnit makes a new test instance for each test, so each test starts
     * with an empty list.
     */
    private val received = ArrayList<GameFragmentActionEvent>()

    private val subscriber = object {
        @Subscribe
        fun onAction(event: GameFragmentActionEvent) {
            received.add(event)
        }
    }

    @Before
    fun setUp() {
        // Router is initialized with the application before any fragment is created.
        Router.initialize(RuntimeEnvironment.getApplication())
        EventBusHelper.register(subscriber)
    }

    @After
    fun tearDown() = EventBusHelper.unregister(subscriber)

    @Test
    fun stageEventsThatTheRoomHandlesArePassedOnWithTheGamesData() {
        val fragment = TelnoLioGameFragment.newInstance("g1", "r1")

        // open_player_info is expected to arrive renamed as open_user_info, with its data passed
        // on unchanged. The unknown stage below must post nothing.
        fragment.onGameStage("open_player_info", "{\"uid\":\"42\"}")
        fragment.onGameStage("open_farm_click", "farm")
        fragment.onGameStage("no_such_stage", "x")

        assertEquals(listOf("open_user_info", "open_farm_click"), received.map { it.action })
        assertEquals(listOf("{\"uid\":\"42\"}", "farm"), received.map { it.data })
    }

    @Test
    fun eventsForTheGameBeforeItsEngineExistsAreDroppedWithoutError() {
        val fragment = TelnoLioGameFragment.newInstance("g1")

        fragment.sendEventToGameEngine("refresh_gold_coin")
        fragment.sendKeyJsonToGameEngine("GC_IMPush", "{}")

        // Besides not throwing, the two calls must post nothing to the bus.
        assertTrue(received.isEmpty())
    }

    @Test
    fun outsideARoomTheGameGetsTheRoomItWasOpenedFor() {
        DranoLorState.currentRoom = null // no room open (a room test earlier in the JVM may have left one)
        val fragment = TelnoLioGameFragment.newInstance("g1", "r1")
        // Set by hand because the fragment's lifecycle never runs here.
        fragment.roomId = "r1" // what onCreate reads from the arguments

        val info = fragment.getRoomInfo()!!

        assertEquals("r1", info["id"])
        assertEquals("", info["mode"])
        assertEquals(false, info["is_silver_coin_room"])
        // With no room open, the round info still answers, with gameround_id "-1".
        assertEquals("-1", fragment.getGameRoundInfo()!!["gameround_id"])
    }
}
