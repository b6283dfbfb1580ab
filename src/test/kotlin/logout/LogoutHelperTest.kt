package logout

import android.app.Application
import android.os.Looper
import androidx.fragment.app.*
import app.dialog2.IdleTimer
import app.navigation2.*
import app.route.Route2
import com.cydanix.feature.member.delete.view.PhoneAuthenticationFragment
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import testing.NoOpNavigator

/** B4: "/settings/auditStatus" asks the deletion audit; only a passed audit opens the phone check that logs the account off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogoutHelperTest {
    private var answer = ""
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val bytes = answer.toByteArray()
            ex.responseHeaders.add("Connection", "close")
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val appContext = CoreCommon.contextRef
    private val oldNavigator = NavigationManager.mDefaultNavigator
    private val opened = mutableListOf<Fragment>()

    @Before
    fun setUp() {
        val ctx = RuntimeEnvironment.getApplication()
        CoreCommon.init(ctx); FirebaseApp.initializeApp(ctx)
        app.client.NetworkManager.reset()
        val url = "http://127.0.0.1:${server.address.port}/"
        app.network.NetworkManager.initWith(ctx) { urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url }
        NavigationManager.setNavigator(object : NoOpNavigator() {
            override fun navigateTo(builder: FragmentNavBuilder) { builder.fragment?.let { opened += it } }
        })
    }

    @After
    fun tearDown() {
        server.stop(0); app.client.NetworkManager.reset(); CoreCommon.init(appContext?.get())
        oldNavigator?.let { NavigationManager.setNavigator(it) } ?: run { NavigationManager.mDefaultNavigator = null }
    }

    private fun audit() {
        LogoutHelper.goLogoutAccount(Route2.Builder().setPath("/settings/auditStatus").build())
        val end = System.currentTimeMillis() + 3000
        while (opened.isEmpty() && System.currentTimeMillis() < end) { Thread.sleep(20); Shadows.shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun aPassedAuditOpensThePhoneCheck() {
        answer = """{"code":0,"error":""}"""
        audit()
        assertTrue(opened.toString(), opened.single() is PhoneAuthenticationFragment)
    }

    @Test
    fun aRefusedAuditStaysPut() {
        answer = """{"code":50001,"error":"pending orders"}"""
        audit()
        assertTrue(opened.toString(), opened.isEmpty())
    }
}
