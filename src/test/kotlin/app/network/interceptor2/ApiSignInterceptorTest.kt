package app.network.interceptor2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.client.NetworkManager as Client
import app.network.NetworkManager
import app.router2.Router

/**
 * Job X4: every API request leaves with the app's identity, time and nonce headers. The last
 * interceptor answers itself, so nothing goes to the network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiSignInterceptorTest {

    @Test
    fun requestsCarryIdentityTimeAndNonceHeaders() {
        // As the app's start does: the router answers the language lookup the headers make.
        Router.initialize(ApplicationProvider.getApplicationContext())
        NetworkManager.init(ApplicationProvider.getApplicationContext(), null)
        NetworkManager.config.appConfig.globalHeaders.apply {
            apiKey = "key-1"
            codeTag = "tag-1"
            memberId = "m-42"
        }
        val seen = mutableListOf<Request>()
        val client = OkHttpClient.Builder()
            .addInterceptor(ApiSignInterceptor(Client))
            .addInterceptor { chain ->
                seen += chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build()
            }
            .build()

        repeat(2) { client.newCall(Request.Builder().url("https://api.chatroom.example/members/v6/info").build()).execute().close() }

        val first = seen[0]
        assertEquals("key-1", first.header("APIKEY"))
        assertEquals("tag-1", first.header("CODETAG"))
        assertEquals("m-42", first.header("MEMBERID"))
        assertEquals(first.header("RequestTimestampInMs")!!.toLong() / 1000, first.header("Timestamp")!!.toLong())
        assertTrue(first.header("Noncestr")!!.matches(Regex("[0-9a-f]{32}")))
        assertTrue("a new nonce per request", first.header("Noncestr") != seen[1].header("Noncestr"))
    }
}
