/*
 * A test of RtcService's ZEGO engine. It configures the app id and sign, then checks that repeated
 * getInstance calls and getSharedInstance give one object of type ZEGO. It then checks that login
 * sets that engine's uid and that changeRole switches its role both ways.
 */
package com.alrivio.core.rtc

import app.live.model.RtcProvider
import app.live.model.SeatRole
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** C3: the room's engine is made once per provider, takes the login uid and switches seat role. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RtcServiceTest {

    @Test
    fun zegoEngineIsSharedTakesUidAndSwitchesRole() {
        val context = RuntimeEnvironment.getApplication()
        // The config is set before the first getInstance, so the engine is built with these
        // values.
        RtcService.config {
            zegoAppId = "1001"
            zegoSign = "test-sign"
        }
        val rtc = RtcService.getInstance(context, RtcProvider.ZEGO.value)
        assertNotNull(rtc)
        // A second request for the same provider must return the very same engine, not a new one.
        assertSame(rtc, RtcService.getInstance(context, RtcProvider.ZEGO.value))
        assertSame(rtc, RtcService.getSharedInstance())
        assertEquals(RtcProvider.ZEGO, rtc!!.serviceType)

        // Login goes through the companion object and still reaches the shared engine's uid.
        RtcService.login("member-1")
        assertEquals("member-1", rtc.uid)

        // Switching to speaker and back checks that the role follows each change, not only the
        // first.
        rtc.changeRole(SeatRole.MIC_SPEAKER)
        assertEquals(SeatRole.MIC_SPEAKER, rtc.role)
        rtc.changeRole(SeatRole.AUDIENCE)
        assertEquals(SeatRole.AUDIENCE, rtc.role)
    }
}
