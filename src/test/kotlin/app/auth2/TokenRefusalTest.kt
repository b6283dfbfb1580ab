package app.auth2

import app.client.NetworkManager
import app.router2.Router
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import testing.AppRun
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * X3: a 401 makes the client fetch a new token; when the server refuses that (400), the request
 * is marked forbidden and ends with its 401, instead of being sent again until OkHttp gives up.
 */
@RunWith(RobolectricTestRunner::class)
class TokenRefusalTest {

    @get:Rule val run = AppRun()

    /** Answers [path] itself, with a status the shared server doesn't give. */
    private fun reply(path: String, answer: (query: String) -> Pair<Int, String>) {
        run.server.createContext(path) { ex ->
            val (status, body) = answer(ex.requestURI.rawQuery ?: "")
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
    }

    @Test
    fun aRefusedTokenEndsTheRequestAfterOneFetch() {
        val refuse = AtomicBoolean(false)
        val fetches = AtomicInteger()
        val calls = CopyOnWriteArrayList<String>()
        reply("/auth/v6/token") {
            fetches.incrementAndGet()
            if (refuse.get()) 400 to "{}" else 200 to """{"code":0,"data":{"token":"t","expired_minute":120,"code":"auth-1"}}"""
        }
        reply("/member-asset/v6/wallet/income_sharing_coin_list") { calls += it; 401 to """{"code":401}""" }
        // A token is fetched again once the last fetch is older than the refresh interval (a minute).
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2))
        run.start()
        run.waitFor("the login's token") { NetworkManager.authenticator.getAccessToken() == "auth-1" }

        refuse.set(true)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2))
        Router.route("/public_live/family/deal_record").build()
        // Its two pages (coins received, coins spent) each ask once.
        run.waitFor("the coin records' calls and a refused fetch") { calls.size > 1 && fetches.get() > 1 }
        Thread.sleep(1_000)
        run.idle()
        assertEquals(calls.distinct(), calls)
        assertEquals(2, fetches.get())
    }

    /** A 401 while the token is fresh (no new one is due): the call is sent at most once more, not again and again. */
    @Test
    fun aRejectedFreshTokenIsNotSentAgainAndAgain() {
        val calls = CopyOnWriteArrayList<String>()
        reply("/auth/v6/token") { 200 to """{"code":0,"data":{"token":"t","expired_minute":120,"code":"auth-1"}}""" }
        reply("/member-asset/v6/wallet/income_sharing_coin_list") { calls += it; 401 to """{"code":401}""" }
        // Each run's clock starts again, and the client (one a process) keeps the time of an earlier
        // run's fetch: past that and the refresh interval, the login fetches a token.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5))
        run.start()
        run.waitFor("the login's token") { NetworkManager.authenticator.getAccessToken() == "auth-1" }

        Router.route("/public_live/family/deal_record").build()
        // Its two pages (coins received, coins spent) each ask once.
        run.waitFor("the coin records' calls") { calls.distinct().size > 1 }
        Thread.sleep(1_000)
        run.idle()
        assertEquals(emptyList<String>(), calls.filter { call -> calls.count { it == call } > 2 })
    }
}
