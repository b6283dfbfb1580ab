package com.cydanix.pay.api.ui.rose

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.event.EventBusHelper
import app.router2.Router
import com.alrivio.core.common.data.event.OnMainActivityResultEvent
import com.google.firebase.FirebaseApp
import com.huawei.hmf.tasks.Task
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.*
import com.huawei.hms.support.api.client.Status
import com.sun.net.httpserver.HttpServer
import core.common.CoreCommon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.time.Duration
import java.util.Collections

/** Job I2: Huawei coins - server products, a server order, and only the server's check of the purchase pays. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BuyCoinFragmentHuaweiTest {
    private val calls = Collections.synchronizedList(mutableListOf<String>())

    /** HMS ready on the device; the purchase panel (as the test posts its result) completes coin_100. */
    private object PayingHms : IapClient {
        private fun <T> no(): Task<T> = Task.forException(IapApiException(Status(OrderStatusCode.ORDER_STATE_FAILED)))
        override fun isEnvReady() = Task.forResult(IsEnvReadyResult(OrderStatusCode.ORDER_STATE_SUCCESS, "c"))
        override fun obtainProductInfo(req: ProductInfoReq): Task<ProductInfoResult> = no()
        override fun createPurchaseIntent(req: PurchaseIntentReq) = Task.forResult(PurchaseIntentResult(Status(0)))
        override fun obtainOwnedPurchases(req: OwnedPurchasesReq): Task<OwnedPurchasesResult> = no()
        override fun parsePurchaseResultInfoFromIntent(data: Intent?) = PurchaseResultInfo(0, "{\"productId\":\"coin_100\"}", "SIG")
        override fun enablePendingPurchase(): Task<Void> = Task.forResult(null)
    }

    private fun idleUntil(ms: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
    }

    private fun buyCoin100(hms: IapClient?) {
        val port = ServerSocket(0).use { it.localPort }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { ex ->
                val path = ex.requestURI.path
                calls += path + " " + URLDecoder.decode(ex.requestBody.reader().readText(), "UTF-8")
                val data = when {
                    path.endsWith("products/v6/list") -> """{"coin_count":500,"products":[{"id":"coin_100","price":"0.99","sku_count":100}]}"""
                    path.endsWith("huawei_pay") -> """{"out_trade_no":"T1","product_id":"coin_100"}"""
                    else -> "{}"
                }
                val bytes = """{"code":0,"error":"","data":$data}""".toByteArray()
                ex.responseHeaders.add("Connection", "close")
                ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        val oldUrl = app.network.NetworkManager.config.urls.baseUrl
        val appContext = CoreCommon.contextRef
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        try {
            Iap.setClient(hms)
            FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
            CoreCommon.init(ApplicationProvider.getApplicationContext())
            Router.initialize(ApplicationProvider.getApplicationContext())
            app.client.NetworkManager.reset()
            app.network.NetworkManager.initWith(ApplicationProvider.getApplicationContext()) { urls.baseUrl = "http://127.0.0.1:$port/" }
            val wait = if (hms == null) 2_000L else 10_000L
            val fragment = BuyCoinFragmentHuawei()
            controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val list = fragment.binding!!.l
            idleUntil(10_000) { list.adapter!!.itemCount == 1 }
            assertEquals("500", fragment.binding!!.q.text.toString())
            list.measure(0, 0); list.layout(0, 0, 1000, 1000)
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(com.cydanix.R.id.roseItemRootLayout).performClick()
            idleUntil(wait) { calls.any { it.contains("huawei_pay ") } }
            EventBusHelper.post(OnMainActivityResultEvent(6002, -1, Intent()))
            idleUntil(wait) { calls.any { it.contains("huawei_pay_result") } && calls.count { it.contains("products/v6/list") } == 2 }
        } finally {
            controller.destroy()
            Iap.setClient(null)
            server.stop(0)
            app.network.NetworkManager.config.urls.baseUrl = oldUrl
            app.client.NetworkManager.reset()
            CoreCommon.init(appContext?.get())
        }
    }

    @Test
    fun aPurchaseGoesThroughTheServersOrderAndCheck() {
        buyCoin100(PayingHms)
        val order = calls.single { it.contains("huawei_pay ") }
        assertTrue(order, order.contains("\"product_id\":\"coin_100\"") && order.contains("\"pay_price\":\"0.99\"") &&
            order.contains("\"config_method\":\"15\"") && order.contains("\"config_func\":\"58\""))
        val check = calls.single { it.contains("huawei_pay_result") }
        assertTrue(check, check.contains("in_app_purchase_data={\"productId\":\"coin_100\"}") && check.contains("in_app_purchase_data_signature=SIG"))
        assertEquals(2, calls.count { it.contains("products/v6/list") })
    }

    @Test
    fun withoutHmsNoOrderIsMadeAndNothingIsChecked() {
        buyCoin100(null)
        assertTrue(calls.toString(), calls.none { it.contains("huawei_pay") })
    }
}
