/*
 * Sets system settings through Robolectric's content resolver and reads the flag string that
 * DeviceEnvironmentDetector builds from them. The first read has developer mode, ADB and a second
 * accessibility service switched on; the second read has all three off. NetworkManager is
 * initialised with the application before the detector is asked.
 */
package device.detection

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job Q2: the device-environment flags the risk checks report follow the device's settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceEnvironmentDetectorTest {

    @Test
    fun developerModeAdbAndAClickerServiceAreFlaggedInTheirPlaces() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        NetworkManager.init(app, null)
        val resolver = app.contentResolver

        Settings.Global.putInt(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        Settings.Global.putInt(resolver, Settings.Global.ADB_ENABLED, 1)
        // Enabled services form one colon-separated string. Two are on here, and the rerun below
        // with only the first one shows that only the second raises the flag.
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "com.example.reader/.Speak:com.touchsprite.android/.Clicker")
        val risky = DeviceEnvironmentDetector.getDeviceEnvString(true)!!
        assertEquals(18, risky.length)
        // Positions 8, 9 and 11 of the 18-character string read 1 with these settings and 0 once
        // they are undone below; no other position is checked.
        assertEquals("111", "${risky[8]}${risky[9]}${risky[11]}")

        Settings.Global.putInt(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0)
        Settings.Global.putInt(resolver, Settings.Global.ADB_ENABLED, 0)
        Settings.Secure.putString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "com.example.reader/.Speak")
        val plain = DeviceEnvironmentDetector.getDeviceEnvString(true)!!
        assertEquals("000", "${plain[8]}${plain[9]}${plain[11]}")
    }
}
