package app.gift.effect

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import app.memory.MemoryOptimizer
import app.memory.MemoryOptimizerConfig
import app.storage.mmkv.StorageManager
import core.common.CoreCommon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * Job N1: a sent gift's package is fetched from the CDN (a local TLS server: the checker takes only https zips;
 * its keystore is local_tls.p12 in test resources), unzipped, and its mp4 is chosen as the effect to play.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelvaLioManagerTest {
    @Volatile private var result: Boolean? = null

    @Test
    fun aGiftPackageIsFetchedUnzippedAndItsMp4Played() {
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("gift_id_9301.mp4")); it.write(ByteArray(64) { 1 }); it.closeEntry() }
        }.toByteArray()
        val pass = "testpass".toCharArray()
        val ks = KeyStore.getInstance("PKCS12").apply { WelvaLioManagerTest::class.java.getResourceAsStream("local_tls.p12")!!.use { load(it, pass) } }
        val ssl = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, pass) }.keyManagers,
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(ks) }.trustManagers, null)
        }
        val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            createContext("/") { ex -> ex.sendResponseHeaders(200, zip.size.toLong()); ex.responseBody.use { it.write(zip) } }
            start()
        }
        val oldFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        val appContext = CoreCommon.contextRef
        try {
            HttpsURLConnection.setDefaultSSLSocketFactory(ssl.socketFactory)
            val ctx = ApplicationProvider.getApplicationContext<Application>()
            CoreCommon.init(ctx)
            StorageManager.initialize3(ctx)
            MemoryOptimizer.init(ctx, ctx, MemoryOptimizerConfig(true, false, false, false))
            val send = GiftSend().apply {
                gift = Gift().apply { id = 9301; price = 5000; special_effects_url = "https://127.0.0.1:${server.address.port}/res/gift_9301.zip" }
            }
            WelvaLioManager.checkAndDownload(send, 30_000) { _, ok -> result = ok }
            val end = System.currentTimeMillis() + 30_000
            while (result == null && System.currentTimeMillis() < end) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
            assertEquals(true, result)

            WelvaLioManager.setupEffect(send)
            assertEquals(GiftSend.SendType.Mp4, send.type)
            assertTrue(send.effect!!.mp4EffectAbsPath!!.endsWith("svga_res/gift_id_9301.mp4"))
        } finally {
            server.stop(0)
            HttpsURLConnection.setDefaultSSLSocketFactory(oldFactory)
            CoreCommon.init(appContext?.get())
        }
    }
}
