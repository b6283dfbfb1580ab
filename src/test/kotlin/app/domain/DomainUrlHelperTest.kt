package app.domain

import android.app.Application
import com.cydanix.DomainInitializer
import com.cydanix.app.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppRun
import java.util.concurrent.atomic.AtomicInteger

/** Job X12: moving API/resource/socket URLs onto the domain that is currently in use. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DomainUrlHelperTest {
    @get:Rule val run = AppRun()

    /**
     * From the start: when no API domain answers the check, the retry configuration is fetched
     * from this machine and the provider switches to the backup it offers.
     */
    @Test
    @Config(application = App::class, qualifiers = "w360dp-h780dp-xhdpi")
    fun aCheckThatFindsNoDomainTakesTheRetryConfigurationsBackups() {
        run.answer = { call ->
            if (call.path.endsWith("members/v6/config/static"))
                """{"code":0,"data":{"app_domain_backup":{"api_domain_list":{"switch":true,"backups":["${run.url}"]}}}}"""
            else null
        }
        run.start()
        // The App's start checked its domains before this run's server was up, and a process has
        // three retries in all: this run's check starts from a new process's count.
        (DomainInitializer::class.java.getDeclaredField("retryCount").apply { isAccessible = true }
            .get(DomainInitializer) as AtomicInteger).set(0)
        runBlocking { ApiDomainProvider.ping() }
        run.waitFor("the backup domain") { ApiDomainProvider.getCurrentDomain() == run.url }
        assertTrue(run.requests.toString(), run.requests.any { it.method == "HEAD" })
    }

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
