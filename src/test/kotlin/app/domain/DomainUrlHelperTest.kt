package app.domain

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job X12: moving API/resource/socket URLs onto the domain that is currently in use. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DomainUrlHelperTest {

    @Test
    fun aUrlMovesToTheNewHostKeepingPathAndQuery() {
        assertEquals(
            "https://api2.chatroom.example/members/v6/info?id=7",
            DomainUrlHelper.replaceDomain("https://api.chatroom.example/members/v6/info?id=7", "https://api2.chatroom.example")
        )
        assertEquals(
            "wss://ws2.chatroom.example/ws?room=1",
            DomainUrlHelper.replaceDomain("wss://ws.chatroom.example/ws?room=1", "wss://ws2.chatroom.example/")
        )
        // A socket domain's scheme and port come along (the setting's plain loopback socket).
        assertEquals("ws://127.0.0.1:47311/wss", DomainUrlHelper.replaceDomain("wss://wss.voicechat.example/wss", "ws://127.0.0.1:47311"))
    }

    @Test
    fun schemesAreNeverMixedAndUrlsOnTheTargetStay() {
        val api = "https://api.chatroom.example/a"
        assertEquals(api, DomainUrlHelper.replaceDomain(api, "wss://ws.chatroom.example"))
        assertEquals(api, DomainUrlHelper.replaceDomain(api, "https://api.chatroom.example"))
    }

    @Test
    fun onlyKnownApiHostsAreAllowed() {
        assertTrue(DomainUrlHelper.isAllowedApiUrl("https://api.chatroom.example/auth/v6/token"))
        assertFalse(DomainUrlHelper.isAllowedApiUrl("https://api.chatroom.example.evil.test/auth"))
        assertFalse(DomainUrlHelper.isAllowedApiUrl(""))
    }
}
