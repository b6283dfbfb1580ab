package com.velneto.register.email

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.velneto.register.email.bean.EmailLoginBean
import core.common.CoreCommon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.time.Duration

/** Job B2: a code is asked for the typed e-mail; resend then waits out 60 s (start time, then -1). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailLoginViewModelTest {
    @Volatile private var query: String? = null

    @Test
    fun theCountdownPostsItsStartTimeUntilTheMinuteIsOver() {
        val vm = EmailLoginViewModel()
        val start = SystemClock.elapsedRealtime()
        vm.startCountdown()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(start, vm.sendTimeLiveData2.value)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(-1L, vm.sendTimeLiveData2.value)
    }

    @Test
    fun aCodeIsAskedForTheTypedAddress() {
        val port = ServerSocket(0).use { it.localPort }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { ex ->
                if (ex.requestURI.path.endsWith("send_captcha")) query = URLDecoder.decode(ex.requestURI.rawQuery, "UTF-8")
                val bytes = """{"code":0,"error":"","data":{}}""".toByteArray()
                ex.responseHeaders.add("Connection", "close")
                ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        val oldUrl = app.network.NetworkManager.config.urls.baseUrl
        val appContext = CoreCommon.contextRef
        try {
            CoreCommon.init(ApplicationProvider.getApplicationContext())
            app.client.NetworkManager.reset()
            app.network.NetworkManager.initWith(ApplicationProvider.getApplicationContext()) { urls.baseUrl = "http://127.0.0.1:$port/" }
            val vm = EmailLoginViewModel()
            val bean = EmailLoginBean().apply { email = "a b@example.com" }
            vm.sendVerificationCode(bean)
            val end = System.currentTimeMillis() + 10_000
            while (vm.beanData.value == null && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
            assertEquals(bean, vm.beanData.value)
            assertTrue(query!!, query!!.split("&").contains("email=ab@example.com"))
        } finally {
            server.stop(0)
            app.network.NetworkManager.config.urls.baseUrl = oldUrl
            app.client.NetworkManager.reset()
            CoreCommon.init(appContext?.get())
        }
    }
}
