/*
 * Robolectric tests that bind GlobalDialogManager to a lifecycle driven by hand, feed socket
 * messages straight into WssMessageManager's private message handler, and record each dialog the
 * navigator is asked to show instead of showing it. setUp starts Firebase, installs the recording
 * navigator and moves the owner to RESUMED; tearDown destroys the owner and puts the earlier
 * navigator back. Each test binds first, gives the collectors time to subscribe, pushes one
 * message, and then polls the main looper until the expected dialog type shows up in the record.
 */
package com.cydanix.manager

import android.app.Application
import android.os.Looper
import androidx.fragment.app.*
import androidx.lifecycle.*
import app.dialog2.IdleTimer
import app.im.MessageHandler
import app.navigation2.*
import app.wss2.WssMessageManager
import com.alrivio.core.common.data.gift.LuckyLottoActivityGuideBean
import com.cydanix.dranolor.dranolor_api.lotto.LuckyLottoRewardDialog
import com.google.firebase.FirebaseApp
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config
import testing.NoOpNavigator

/** A6: a lucky-lotto guide pushed on the socket pops up its guide dialog through the dialog queue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalDialogManagerTest {
    /**
     * Every showDialog call adds the dialog with its IdleTimer config, so a test can check both
     * the dialog's type and its timer.
     */
    private val shown = mutableListOf<Pair<DialogFragment, IdleTimer?>>()
    /**
     * This is read when the instance is built, before setUp swaps the navigator, so tearDown can
     * restore whatever was installed before.
     */
    private val oldNavigator = NavigationManager.mDefaultNavigator
    /**
     * A bare LifecycleOwner whose registry the test sets directly; no activity or fragment backs
     * it.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Before
    fun setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        NavigationManager.setNavigator(object : NoOpNavigator() {
            override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, flags: Int, dialogShowConfig: IdleTimer?) { shown += dialog to dialogShowConfig }
        })
        // The owner is made RESUMED here, before any test calls bind on its lifecycle.
        owner.registry.currentState = Lifecycle.State.RESUMED
    }

    @After
    fun tearDown() {
        owner.registry.currentState = Lifecycle.State.DESTROYED
        // With no earlier navigator, the field is nulled directly rather than passed to
        // setNavigator.
        oldNavigator?.let { NavigationManager.setNavigator(it) } ?: run { NavigationManager.mDefaultNavigator = null }
    }

    /** Delivers [json] as the socket's message handler does. */
    private fun push(msgType: String, json: String) {
        // The private messageListener field is read by reflection, with the WssMessageManager
        // object as the receiver, so the JSON takes the socket's own dispatch path.
        val handler = WssMessageManager::class.java.getDeclaredField("messageListener").apply { isAccessible = true }
            .get(WssMessageManager) as MessageHandler
        handler.dispatch(msgType, json)
    }

    private fun idle(until: () -> Boolean) {
        // This gives a 3000 ms limit; running out fails nothing here, so the assertions after the
        // call report the miss.
        val end = System.currentTimeMillis() + 3000
        // The loop is a do-while, so it runs at least once: idle the main looper, then sleep 20 ms
        // so work on other threads can move, then check the condition.
        do { Shadows.shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } while (!until() && System.currentTimeMillis() < end)
    }

    @Test
    fun aLottoGuideMessageShowsTheGuideDialog() {
        GlobalDialogManager.bind(owner.lifecycle)
        // The condition sleeps 300 ms and returns true, so this runs exactly one pass, about 320
        // ms in all, before the push.
        idle { Thread.sleep(300); true } // the collectors subscribe (upstream on Dispatchers.Default)
        push("LOTTO_SEND_GIFT_ACTIVITY_GUIDE", """{"coin_num":50,"room_id":7}""")
        idle { shown.any { it.first is LuckyLottoRewardDialog } }
        val (dialog, timer) = shown.first { it.first is LuckyLottoRewardDialog }
        val bean = dialog.requireArguments().getSerializable(LuckyLottoRewardDialog.KEY_LUCKY_LOTTO_INFO) as LuckyLottoActivityGuideBean
        assertEquals(50, bean.coin_num)
        // The lotto guide is expected to be queued with an IdleTimer whose limit is 100.
        assertEquals(100, timer?.limit)
    }

    @Test
    fun aRiskRefundMessageShowsTheRiskDialog() {
        GlobalDialogManager.bind(owner.lifecycle)
        idle { Thread.sleep(300); true }
        push("RiskRefundPop", """{"warn_level":2,"title":"Refund","subtitle":"why","warn_tips":["no gifts"]}""")
        idle { shown.any { it.first is com.cydanix.member.common.dialog.RiskControlDialog } }
        // The message lists everything that was shown, so a failure tells which dialogs came
        // instead.
        assertTrue(shown.toString(), shown.any { it.first is com.cydanix.member.common.dialog.RiskControlDialog })
    }
}
