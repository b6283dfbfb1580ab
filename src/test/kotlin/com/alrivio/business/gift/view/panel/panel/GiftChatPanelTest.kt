/*
 * Builds a bare FragmentActivity and asks a GiftChatPanel configured for the classic mode for its
 * fragment aimed at one member. It attaches that fragment and drains the main looper, then reads
 * the panel's current mode, target, scene and selected tab. setUp initialises the app singletons
 * the panel touches before each test.
 */
package com.alrivio.business.gift.view.panel.panel

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.room.panel.GiftMode
import app.room.panel.PartyApp
import app.room.panel.RoomScene
import app.router2.Router
import app.locale2.LocaleManager
import com.google.firebase.FirebaseApp
import core.common.CoreCommon
import com.alrivio.core.common.data.member.Member
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job E5: the chat gift panel opens on the classic tab for the chat partner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftChatPanelTest {

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        Router.initialize(RuntimeEnvironment.getApplication())
        LocaleManager.init(RuntimeEnvironment.getApplication(), false)
        // The panel's gift list request fails here; its error handling reads the app's context.
        CoreCommon.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun opensOnClassicTab() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val panel = GiftChatPanel()
        // The config sets only firstMode, so the checks below show that this mode, not some
        // default, becomes both the current sub mode and the selected tab.
        panel.setConfig { firstMode = GiftMode.CLASSIC }
        val member = Member().apply { id = "42" }
        // getFragment may return null; the non-null assertion makes the test fail at once if no
        // fragment is built.
        val fragment = panel.getFragment(member, "42", RoomScene.Chat, PartyApp.CYDANIX)!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling the main looper lets work posted during the fragment's creation run before the
        // panel state is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(GiftMode.CLASSIC, panel.curSubGiftMode)
        assertEquals("42", panel.targetMember?.id)
        assertEquals(RoomScene.Chat, panel.sceneType)
        assertTrue(panel.getSubGiftPanelTabs()!![GiftMode.CLASSIC]!!.isSelected)
    }
}
