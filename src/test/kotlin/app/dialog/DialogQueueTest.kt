package app.dialog

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job A6: event pop-ups shown one at a time, highest priority first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogQueueTest {

    private val shown = mutableListOf<String>()

    private inner class Popup(private val name: String, private val priority: Int) : DialogControllable {
        override fun getPriority() = priority
        override fun getUniqueName() = name
        override fun canShow() = true
        override fun doShow() {
            shown += name
        }
    }

    @Test
    fun popupsWaitForTheOneOnScreen() {
        DialogQueue.init(ApplicationProvider.getApplicationContext())
        Robolectric.buildActivity(Activity::class.java).setup()
        DialogQueue.setIntervals(0, 60_000)
        val main = shadowOf(Looper.getMainLooper())

        DialogQueue.enqueue(Popup("check_in", 1))
        DialogQueue.enqueue(Popup("new_user_gift", 5))
        main.idle()
        // Both were queued before the first show ran: the higher priority goes first.
        assertEquals(listOf("new_user_gift"), shown)

        main.idleFor(Duration.ofSeconds(5))
        assertEquals("the next waits while one is on screen", listOf("new_user_gift"), shown)

        // A dismissal is matched by name; the queue's next retry shows the waiting one.
        Popup("new_user_gift", 5).notifyDismiss()
        main.idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("new_user_gift", "check_in"), shown)
    }
}
