package timer

import android.app.Application
import android.os.SystemClock
import com.google.firebase.FirebaseApp
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** X9: the elapsed timer counts whole units from start() on the monotonic clock. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElapsedTimerTest {

    @Before
    fun firebase() {
        // The warning before start() goes through the analytics logger, whose SDK opens Firebase:
        // what the manifest's FirebaseInitProvider does on a device.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    }

    @Test
    fun countsWholeUnitsSinceStartAndZeroBeforeIt() {
        val timer = ElapsedTimer(1000L)
        assertEquals(0L, timer.elapsedMillis())

        ShadowSystemClock.advanceBy(Duration.ofMillis(100))
        timer.start()
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500))

        assertEquals(2500L, timer.elapsedMillis())
        assertEquals(2L, timer.elapsedUnits())
        assertEquals(SystemClock.elapsedRealtime(), timer.now())
    }
}
