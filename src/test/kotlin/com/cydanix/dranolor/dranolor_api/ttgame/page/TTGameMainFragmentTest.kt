/*
 * Routes "/tt_game/game_main" through the module's consumer, using a navigator that only records
 * the fragment it is asked to show. The test then attaches that page to a real activity. It checks
 * that the Cocos engine fragment sits in the game frame and that TTGameManager holds the game.
 * Script events are fired through JsbBridgeWrapper, and the DialogEvents they cause are collected
 * by EventBus. setUp swaps the navigator in and registers for events, and tearDown reverses both.
 * Removing the page is expected to clear the game id and the engine fragment.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.page

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialog2.IdleTimer
import app.event.EventBusHelper
import app.event5.DialogEvent
import app.navigation2.FragmentNavBuilder
import app.navigation2.NavigationManager
import app.navigation2.Navigator
import app.route.Route2
import app.route2.RoutingTask
import com.alrivio.core.common.data.member.Member
import app.room.panel.GiftMode
import com.cydanix.dranolor.dranolor_api.bean.OpenGiftPanelBean
import com.cocos.lib.JsbBridgeWrapper
import com.core.cocos.gamelib.CocosSDKFragment
import com.cydanix.R
import com.cydanix.dranolor.dranolor_api.ttgame.TTGameManager
import com.daltavia.core.router.apt.consumers.DranoLorModuleEnterTTGameConsumer
import com.google.firebase.FirebaseApp
import format.DataFormat
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.NoOpNavigator

/** C13 TT game: "/tt_game/game_main" opens the game page, which loads the Cocos game and answers its script; leaving unloads it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TTGameMainFragmentTest {
    /**
     * Fragments the recording navigator was asked to navigate to.
     */
    private val opened = mutableListOf<Fragment>()
    private val events = mutableListOf<DialogEvent>()
    /**
     * Captured when the test instance is built, before setUp replaces the navigator, so tearDown
     * can restore it.
     */
    private val oldNavigator = NavigationManager.mDefaultNavigator

    /**
     * Delivered by EventBus only between register in setUp and unregister in tearDown.
     */
    @Subscribe
    fun onDialogEvent(event: DialogEvent) { events += event }

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        app.router2.Router.initialize(RuntimeEnvironment.getApplication())
        // Only navigateTo is overridden, so the page is captured instead of shown.
        NavigationManager.setNavigator(object : NoOpNavigator() {
            override fun navigateTo(builder: FragmentNavBuilder) { builder.fragment?.let { opened += it } }
        })
        EventBusHelper.register(this)
    }

    @After
    fun tearDown() {
        EventBusHelper.unregister(this)
        // Puts back the previous navigator. If there was none, the default is cleared to null.
        oldNavigator?.let { NavigationManager.setNavigator(it) } ?: run { NavigationManager.mDefaultNavigator = null }
    }

    @Test
    fun routeOpensPageThatLoadsAndUnloadsTheGame() {
        val route = Route2.Builder().setPath("/tt_game/game_main").addParameter("game_id", "555", DataFormat.AUTO).build()
        DranoLorModuleEnterTTGameConsumer().consume(RoutingTask.create<Any>(route))
        // single() also asserts that the route opened exactly one fragment.
        val page = opened.single() as TTGameMainFragment
        assertEquals("555", page.gameId)

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fm = controller.get().supportFragmentManager
        // commitNow and then idle let the page's child transactions and any posted load callbacks
        // finish before the checks.
        fm.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The engine sits in the page's game frame and the load callbacks reached the manager.
        val game = fm.fragments.filterIsInstance<CocosSDKFragment>().single()
        assertEquals(R.id.gameContainer, (game.requireView().parent as View).id)
        assertEquals("555", TTGameManager.currentGameId)
        assertEquals(true, TTGameManager.loadedLiveData.value)

        // The game script asks for a member card: the room gets the member_info dialog event.
        JsbBridgeWrapper.getInstance().triggerScriptEvent("cocosButtonClick", """{"type":"memberInfo","member":{"id":"42"}}""")
        // single() asserts exactly one member_info event, carrying a Member with id "42".
        val card = events.single { it.dialogType == "member_info" }
        assertEquals("42", (card.extras as Member).id)
        // The gift button opens the gift panel on the asked tab for that member; an unknown tab falls back to classic.
        JsbBridgeWrapper.getInstance().triggerScriptEvent("cocosButtonClick", """{"type":"openGiftPannel","gift_type":"crystal","member":{"id":"42"}}""")
        JsbBridgeWrapper.getInstance().triggerScriptEvent("cocosButtonClick", """{"type":"openGiftPannel","gift_type":"x"}""")
        val panels = events.filter { it.dialogType == "gift_panel" }.map { it.extras as OpenGiftPanelBean }
        // "crystal" maps to CP_BLIND_BOX. The unknown "x" falls back to CLASSIC_BLIND_BOX.
        assertEquals(listOf(GiftMode.CP_BLIND_BOX, GiftMode.CLASSIC_BLIND_BOX), panels.map { it.firstMode })
        // Only the first event named a member, so only its target is checked.
        assertEquals("42", panels[0].target?.id)

        fm.beginTransaction().remove(page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Removing the page clears the manager's game id and removes the engine fragment.
        assertNull(TTGameManager.currentGameId)
        assertTrue(fm.fragments.none { it is CocosSDKFragment })
    }
}
