package com.alrivio.zalvonor

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.bundle.BundleUtils
import app.route.param.RouteParam
import app.router2.Router
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.zalvonor.ReceiveRelationBean
import com.alrivio.core.common.data.zalvonor.ReceiveRelationResultBean
import com.google.firebase.FirebaseApp
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import format.DataFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

/** M3: a received CP application (/zalvonor/relation/bind with receive_relation_bean) is accepted on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZalvonorFragmentTest {
    @Volatile private var body: String? = null

    @Test
    fun acceptingAReceivedApplicationAnswersIt() {
        val port = ServerSocket(0).use { it.localPort }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { ex ->
                if (ex.requestURI.path == "/members/v6/intimacy_relation/apply") body = ex.requestBody.reader().readText()
                val bytes = """{"code":0,"error":"","data":{}}""".toByteArray()
                ex.responseHeaders.add("Connection", "close")
                ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        val ctx = RuntimeEnvironment.getApplication()
        val oldUrl = app.network.NetworkManager.config.urls.baseUrl
        val appContext = CoreCommon.contextRef
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        try {
            CoreCommon.init(ctx)
            FirebaseApp.initializeApp(ctx)
            Router.initialize(ctx)
            app.client.NetworkManager.reset()
            app.network.NetworkManager.initWith(ctx) { urls.baseUrl = "http://127.0.0.1:$port/" }
            // As the SEND_IMY_BIND_REQ message routes it (GlobalMsgManager) and Navigator hands it on.
            val apply = ReceiveRelationResultBean(apply_id = 55, intimacy_relation_req = 2,
                data = ReceiveRelationBean(title = "Be my CP", member = Member().apply { id = "9" }))
            val page = ZalvonorFragment().apply {
                arguments = BundleUtils.putParameters(Bundle(), listOf(RouteParam("page_type", 1),
                    RouteParam("receive_relation_bean", apply, DataFormat.JSON)))
            }
            controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            page.requireView().findViewById<android.view.View>(com.cydanix.R.id.btnAccept).performClick()
            val end = System.currentTimeMillis() + 10_000
            while (body == null && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
            val sent = JsonParser.parseString(body!!).asJsonObject
            assertEquals("9", sent["target_id"].asString)
            assertEquals(2, sent["action"].asInt)
            assertEquals(2, sent["type"].asInt)
            assertEquals(55, sent["apply_id"].asInt)
        } finally {
            controller.destroy()
            server.stop(0)
            app.network.NetworkManager.config.urls.baseUrl = oldUrl
            app.client.NetworkManager.reset()
            CoreCommon.init(appContext?.get())
        }
    }
}
