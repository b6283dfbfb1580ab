/*
 * Starts the app against the test server and inspects the headers of its members/v6/info request
 * to check the signing. header finds a header by name ignoring case and takes its first value. It
 * gives null when the header is absent, so each !! fails on a missing header.
 */
package app.network.interceptor2

import app.common2.AppState
import com.cydanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/**
 * Job X4: the API requests of the start reach the server signed: the app's key and code tag, the
 * member, the time, a fresh nonce, and the risk token that signs them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ApiSignInterceptorTest {
    @get:Rule val run = AppRun()

    private fun AppRun.Call.header(name: String) = headers.entries.firstOrNull { it.key.equals(name, true) }?.value?.firstOrNull()

    @Test
    fun theStartsRequestsReachTheServerSigned() {
        run.start()
        val info = run.awaitRequest("members/v6/info")
        val key = run.application.getString(R.string.api_app_key)
        assertEquals(key, info.header("APIKEY"))
        assertEquals(AppState.codeTag, info.header("CODETAG"))
        assertEquals("7", info.header("MEMBERID"))
        // The two time headers must agree: for example, 12345678 ms divided by 1000 gives 12345 in
        // Timestamp.
        assertEquals(info.header("RequestTimestampInMs")!!.toLong() / 1000, info.header("Timestamp")!!.toLong())
        val nonce = info.header("Noncestr")!!
        // The nonce must be exactly 32 lowercase hex characters.
        assertTrue(nonce, nonce.matches(Regex("[0-9a-f]{32}")))
        val token = info.header("RiskToken")!!
        // RiskToken must carry key=value pairs for the API path, the app key and this request's
        // nonce.
        assertTrue(token, "ApiPath=/members/v6/info" in token && "Apikey=$key" in token && "Noncestr=$nonce" in token)
        val nonces = run.requests.mapNotNull { it.header("Noncestr") }
        // Every request captured during the start must carry its own nonce; any repeat makes the
        // set smaller than the list.
        assertEquals("a new nonce per request", nonces.size, nonces.toSet().size)
    }
}
