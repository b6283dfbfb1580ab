package com.cydanix.member.api.viewmodel

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import org.junit.After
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

/** G2: a refused coin call leaves my page's coins unset. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MemberMineViewModelTest {

    private lateinit var server: HttpServer
    private val answers = mutableMapOf<String, String>()
    private val appContext = CoreCommon.contextRef

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 47310), 0)
        server.createContext("/") { ex ->
            val answer = answers[ex.requestURI.path.trim('/')]
            val body = (answer ?: "{\"code\":404,\"error\":\"none\"}").toByteArray()
            ex.sendResponseHeaders(if (answer != null) 200 else 404, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        CoreCommon.init(RuntimeEnvironment.getApplication())
        val url = RuntimeEnvironment.getApplication().getString(com.cydanix.R.string.api_base_url)
        app.network.NetworkManager.initWith(RuntimeEnvironment.getApplication()) {
            urls.baseUrl = url; apiConfig.host = url; tokenApi.baseUrl = url
        }
    }

    @After
    fun stopServer() {
        server.stop(0)
        CoreCommon.init(appContext?.get())
    }

    @Test
    fun aRefusedAssetCallLeavesTheCoinsUnset() {
        answers["member-asset/v6/asset"] = "{\"code\":50000,\"error\":\"busy\",\"data\":{\"total_count\":1}}"
        val vm = MemberMineViewModel()
        vm.loadGiftRose()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertNull(vm.giftRoseLiveData.value)
    }
}
