/*
 * Runs CountDownHelper on Robolectric's main looper and advances its clock instead of waiting in
 * real time. Ticks report the whole seconds left, and starting a second count on the same helper
 * stops the first one.
 */
package app.util5

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountDownHelperTest {

    @Test
    fun ticksInWholeSecondsThenFinishes() {
        val ticks = mutableListOf<Long>()
        var finished = false
        CountDownHelper().startCountDown(3000, 1000, { ticks += it }, { finished = true })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // 3000 ms with a 1000 ms step gives a first tick of 3, then values down to 0, with the
        // finish callback called within the 4 s.
        assertEquals(3L, ticks.first())
        assertTrue(ticks.all { it in 0L..3L })
        assertTrue(finished)
    }

    @Test
    fun aNewCountDownStopsTheOldOne() {
        val first = mutableListOf<Long>()
        var firstFinished = false
        val helper = CountDownHelper()
        helper.startCountDown(10_000, 1000, { first += it }, { firstFinished = true })
        // The second start cancels the first before any time passes, so the first count records no
        // further tick in 11 s and never finishes.
        helper.startCountDown(2000, 1000, {})
        val ticksBefore = first.size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals(ticksBefore, first.size)
        assertTrue(!firstFinished)
    }
}
