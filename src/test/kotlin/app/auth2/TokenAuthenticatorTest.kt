package app.auth2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth3.AuthBean
import app.config.HttpClientConfig
import app.network.NetworkManager
import app.network.interceptor2.InterceptorFactory
import app.storage2.AppContext
import app.storage3.PreferenceMode
import app.storage3.StorageConfig
import app.token.TokenSource
import httpclient.NetworkClient
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job X3: a 401 makes the client's authenticator fetch a token and retry with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenAuthenticatorTest {

    private var fetches = 0

    private fun authenticator(appKey: String, answer: Pair<Int, AuthBean?>): TokenAuthenticator {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppContext.setup(app, StorageConfig(preferenceMode = PreferenceMode.NATIVE))
        NetworkManager.init(app, null)
        val config = HttpClientConfig().apply { appConfig.appInfo.appKey = appKey; apiConfig.tokenRefreshInternal = -1 }
        val client = object : NetworkClient(config, null) {
            override fun createHttpClient() = OkHttpClient()
            override val timeout = 15L
            override val baseUrl = "http://localhost/"
        }
        val source = object : TokenSource {
            override fun fetchToken(scene: String?, uid: String, client: OkHttpClient): Pair<Int, AuthBean?> {
                fetches++
                return answer
            }
        }
        return InterceptorFactory.getDefaultAuthenticator(client, source)
    }

    private fun unauthorized(): Response {
        val request = Request.Builder().url("http://localhost/member/info").build()
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("no").build()
    }

    @Test
    fun aFetchedTokenIsStoredAndTheRequestRetriedWithIt() {
        val auth = authenticator("x3-ok", 200 to AuthBean(authCode = "tok-1", tokenTime = 120))
        val retry = auth.authenticate(null, unauthorized())!!

        assertEquals("tok-1", retry.header("Authorization"))
        assertEquals(32, retry.header("Noncestr")!!.length)
        assertEquals("/member/info", retry.url().encodedPath())
        assertEquals("tok-1", auth.getAccessToken())
        val expiry = auth.getRetryDelayMillis() - System.currentTimeMillis()
        assert(expiry in 7_100_000L..7_200_000L) { "expiry in $expiry ms" }
    }

    @Test
    fun aRefused400StopsFurtherFetchesAndRetriesUntilCleared() {
        val auth = authenticator("x3-refused", 400 to null)
        assertNull(auth.authenticate(null, unauthorized()))
        assertNull(auth.authenticate(null, unauthorized()))
        assertEquals(1, fetches)

        auth.refreshToken()
        auth.getSceneToken("again")
        assertEquals(2, fetches)
    }
}
