package app.timer

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** X10: a paused timer resumes with what was left of its run, also after a second pause. */
@RunWith(RobolectricTestRunner::class)
// A rule of the timer alone: no App (and so no Koin) is started.
@Config(application = Application::class)
class PausableTimerTest {

    @Test
    fun aSecondPauseKeepsWhatWasLeft() {
        var fired = 0
        val timer = PausableTimer()
        timer.scheduleTask(12_000L) { fired++ }
        timer.startTimer(0)
        Thread.sleep(4_000)
        timer.pause()
        timer.resume()
        Thread.sleep(4_000)
        timer.pause()
        // About 4 s are left now (12 - 4 - 4), not the 8 s of a restarted count.
        timer.resume()
        val end = System.currentTimeMillis() + 6_000
        while (fired == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        timer.reset()
        assertEquals(1, fired)
    }
}
