/*
 * Binds a packet-rain countdown view to a rain with status 1 whose countdown ends three seconds
 * from now. It then moves the main looper's clock five seconds and checks that no
 * AssistResultEvent reached this object. The test registers itself on the app's event bus before
 * the view is built, collects the assisted flag of each event delivered, and unregisters after the
 * test.
 */
package com.cydanix.dranolor.dranolor_api.view.packetrain

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.date.TimeUtils
import app.event.EventBusHelper
import app.event7.AssistResultEvent
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainInfo
import com.cydanix.dranolor.dranolor_api.bean.packetrain.PacketRainMemberInfo
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** C14 packet rain: a countdown bound to a rain not yet started posts no assist result (the room's count-down and grab: PublicLiveFragmentTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PublicLivePacketRainCountDownViewTest {

    /**
     * Holds the assisted flag of every delivered AssistResultEvent, in arrival order; the
     * assertion needs it to stay empty.
     */
    private val results = mutableListOf<Boolean>()

    @Subscribe
    fun onResult(event: AssistResultEvent) { results.add(event.assisted) }

    @After
    fun tearDown() = EventBusHelper.getEventBus().unregister(this)

    /**
     * Marks the member as assisted, so any assist result the view did post would reach the list.
     * The countdown is in seconds: the current time, taken as milliseconds, divided by 1000 plus
     * secondsLeft, so 5,000 ms with secondsLeft 3 gives 8.
     */
    private fun rain(status: Int, secondsLeft: Long) = PacketRainMemberInfo().apply {
        assisted = true
        rain_data = PacketRainInfo().apply {
            progress_status = status
            countdown_timestamp = TimeUtils.now() / 1000 + secondsLeft
        }
    }

    @Test
    fun aRainNotStartedPostsNothing() {
        // Registering before the view is built means an event posted while binding would be
        // counted too.
        EventBusHelper.register(this)
        val view = PublicLivePacketRainCountDownView(ApplicationProvider.getApplicationContext())
        view.bindData(rain(1, 3))
        // Five seconds of looper time goes past the three-second countdown, so a timer scheduled
        // to fire at its end has run before the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(emptyList<Boolean>(), results)
    }
}
