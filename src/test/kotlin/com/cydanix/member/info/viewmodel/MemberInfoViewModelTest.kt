/*
 * Checks MemberInfoViewModel against a real HTTP server on a loopback port. Each test fills
 * answers with JSON bodies keyed by request path, calls the view model's fetch methods, then polls
 * its LiveData while draining the Robolectric main looper. startServer must run before the view
 * model is built, because it points both network managers at the server. stopServer resets the
 * client and restores the CoreCommon context captured when the test instance was created.
 */
package com.cydanix.member.info.viewmodel

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress

/** G1: a profile page loads the member (members/v6/info) and the relation through MemberInfoViewModel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MemberInfoViewModelTest {

    private lateinit var server: HttpServer
    /**
     * Reply bodies keyed by the request path with its slashes trimmed, e.g. "members/v6/info". A
     * path absent here gets a 404 with a JSON error body.
     */
    private val answers = mutableMapOf<String, String>()
    /**
     * Read when the test instance is created, before startServer replaces the context; stopServer
     * puts it back.
     */
    private val appContext = CoreCommon.contextRef

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, read back later from server.address.port. A
        // backlog of 0 means the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            val body = (answers[ex.requestURI.path.trim('/')] ?: "{\"code\":404,\"error\":\"none\"}").toByteArray()
            ex.responseHeaders.set("Content-Type", "application/json")
            // The status comes from the same key lookup as the body. The length must equal
            // body.size, since a positive length makes the response fixed-length.
            ex.sendResponseHeaders(if (answers.containsKey(ex.requestURI.path.trim('/'))) 200 else 404, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        CoreCommon.init(RuntimeEnvironment.getApplication())
        // Its own server and a fresh client: an earlier test in the JVM may have left a client for another server.
        val url = "http://127.0.0.1:${server.address.port}/"
        app.client.NetworkManager.reset()
        // All three base addresses get the one URL, so requests built from any of them reach
        // answers.
        app.network.NetworkManager.initWith(RuntimeEnvironment.getApplication()) {
            urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url
        }
    }

    @After
    fun stopServer() {
        server.stop(0)
        app.client.NetworkManager.reset()
        CoreCommon.init(appContext?.get())
    }

    /**
     * Polls up to 500 times, 20 ms apart (about 10 s plus idle time). Each round runs queued
     * main-looper work so posted LiveData values land, then returns the first non-null read(). It
     * returns null on time-out.
     */
    private fun <T> await(read: () -> T?): T? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun theProfileAndTheRelationArriveFromTheServer() {
        answers["members/v6/info"] = "{\"code\":0,\"error\":\"\",\"data\":{\"id\":\"42\",\"nickname\":\"Ann\"}}"
        answers["members/v6/relations"] = "{\"code\":0,\"error\":\"\",\"data\":{\"is_black\":true}}"
        val vm = MemberInfoViewModel()
        // Both fetches go out before either await.
        vm.fetchMember("42", "member")
        vm.fetchMemberRelation("42")
        // On time-out await gives null, and the ?. turns it into a failed equality rather than a
        // crash.
        assertEquals("Ann", await { vm.memberLiveData.value }?.nickname)
        assertEquals(true, await { vm.memberRelationLiveData.value }?.is_black)
    }

    @Test
    fun aServerErrorShowsItsTextAndLoadsNoProfile() {
        // A non-zero code with an error text and null data.
        answers["members/v6/info"] = "{\"code\":20001,\"error\":\"member gone\",\"data\":null}"
        val vm = MemberInfoViewModel()
        vm.fetchMember("42", "member")
        assertEquals("member gone", await { vm.errorMsgLiveData.value })
        // Checked right after the error arrives: neither a member nor a network status has been
        // posted.
        assertNull(vm.memberLiveData.value)
        assertNull(vm.netStatusLiveData.value)
    }
}
