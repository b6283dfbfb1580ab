package app.faceauth

import android.app.Application
import android.os.Looper
import app.route.Route2
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** B6: "/face/auth/check_bind" (FaceAuthChecker) tells the "my" page whether the member passed the face check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaceAuthCheckerTest {
    private var answer = ""
    private var asked = ""
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            asked = ex.requestURI.path
            val bytes = answer.toByteArray()
            ex.responseHeaders.add("Connection", "close")
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val appContext = CoreCommon.contextRef

    @Before
    fun setUp() {
        val ctx = RuntimeEnvironment.getApplication()
        CoreCommon.init(ctx); FirebaseApp.initializeApp(ctx)
        app.client.NetworkManager.reset()
        val url = "http://127.0.0.1:${server.address.port}/"
        app.network.NetworkManager.initWith(ctx) { urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url }
    }

    @After
    fun tearDown() {
        server.stop(0); app.client.NetworkManager.reset(); CoreCommon.init(appContext?.get())
    }

    private fun check(): Boolean? {
        var result: Boolean? = null
        FaceAuthChecker.checkFaceAuth(Route2.Builder().setPath("/face/auth/check_bind").build()).setCallback { result = it }
        val end = System.currentTimeMillis() + 3000
        while (result == null && System.currentTimeMillis() < end) { Thread.sleep(20); Shadows.shadowOf(Looper.getMainLooper()).idle() }
        return result
    }

    @Test
    fun aPassedMemberCountsAsAuthenticated() {
        answer = """{"code":0,"data":{"is_real_auth":true,"status":"1","face_url":"http://x/f.png"}}"""
        assertEquals(true, check())
        assertEquals("/members/v6/face_auth/info", asked)
    }

    @Test
    fun notPassedOrRefusedIsFalse() {
        answer = """{"code":0,"data":{"is_real_auth":false}}"""
        assertEquals(false, check())
        answer = """{"code":40001,"error":"not signed in"}"""
        assertEquals(false, check())
    }
}
