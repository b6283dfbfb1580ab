package com.velneto.register.email

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job B2: after a code is sent, resend waits out 60 s (the page reads the posted start time, then -1). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailLoginViewModelTest {

    @Test
    fun theCountdownPostsItsStartTimeUntilTheMinuteIsOver() {
        val vm = EmailLoginViewModel()
        val start = SystemClock.elapsedRealtime()
        vm.startCountdown()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(start, vm.sendTimeLiveData2.value)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(-1L, vm.sendTimeLiveData2.value)
    }
}
