/*
 * Builds a one-entry zip in memory and serves it over HTTPS from a loopback port, using a keystore
 * from the test resources. HttpsURLConnection's default socket factory is pointed at the same TLS
 * context, so connections made with it accept that server's certificate. A GiftSendEvent posted on
 * the event bus must then end with a GiftBaseEffect for that very send as the first child of the
 * activity's gift host, of type Mp4, with a file path ending in the zip entry's name. The finally
 * block stops the server and restores the old factory whether or not the test passes.
 */
package com.cydanix

import app.event.EventBusHelper
import app.event7.GiftSendEvent
import com.alrivio.business.gift.api.ui.WelvaLioFragment
import com.alrivio.business.gift.effect.view.GiftBaseEffect
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs
import testing.AppRun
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
 * N1: a sent gift handed to MainActivity plays in its effect host once its package has come from
 * the CDN (a local TLS server, as the package check takes only https zips; its keystore is
 * app/gift/effect/local_tls.p12 in the test resources) and been unzipped.
 */
@RunWith(RobolectricTestRunner::class)
class GiftEffectTest {
    @get:Rule val run = AppRun()

    @Test
    fun aSentGiftPlaysItsDownloadedEffect() {
        // The zip holds one entry, gift_id_9301.mp4, of 64 bytes each set to 1; the path check at
        // the end looks for that entry name.
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("gift_id_9301.mp4")); it.write(ByteArray(64) { 1 }); it.closeEntry() }
        }.toByteArray()
        val pass = "testpass".toCharArray()
        // The same PKCS12 store provides the server's key and the client's trust, opened with the
        // same password.
        val ks = KeyStore.getInstance("PKCS12").apply { GiftEffectTest::class.java.getResourceAsStream("/app/gift/effect/local_tls.p12")!!.use { load(it, pass) } }
        val ssl = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, pass) }.keyManagers,
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(ks) }.trustManagers, null)
        }
        // Port 0 lets the system pick a free port, read back later through cdn.address.port; a
        // backlog of 0 means the default.
        val cdn = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            // As a CDN answers: a range asked for (the downloader's first probe asks for byte 0) comes with its place in the whole.
            createContext("/") { ex ->
                val range = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split("-")
                val from = range?.getOrNull(0)?.toIntOrNull() ?: 0
                // A missing or reversed end falls back to the last index, and an end past the zip
                // is clamped to it. With a 200-byte zip, "bytes=10-" gives 10 to 199, and
                // "bytes=5-2" gives 5 to 199.
                val to = range?.getOrNull(1)?.toIntOrNull()?.takeIf { it >= from }?.coerceAtMost(zip.size - 1) ?: (zip.size - 1)
                ex.responseHeaders.add("Accept-Ranges", "bytes")
                if (range != null) ex.responseHeaders.add("Content-Range", "bytes $from-$to/${zip.size}")
                val part = zip.copyOfRange(from, to + 1)
                // A request without Range gets the whole zip with 200; a ranged one gets 206 and
                // only its part.
                ex.sendResponseHeaders(if (range != null) 206 else 200, part.size.toLong())
                ex.responseBody.use { it.write(part) }
            }
            start()
        }
        // The factory in place now is kept, so finally can put it back.
        val oldFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        try {
            HttpsURLConnection.setDefaultSSLSocketFactory(ssl.socketFactory)
            // The downloader checks the disk's free space before it writes.
            ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000)
            run.start()
            val send = GiftSend().apply {
                // The URL points at the loopback server's port, and id 9301 matches the zip
                // entry's name.
                gift = Gift().apply { id = 9301; price = 5000; special_effects_url = "https://127.0.0.1:${cdn.address.port}/res/gift_9301.zip" }
            }
            EventBusHelper.post(GiftSendEvent(send))

            val host = run.activity.mWelvaLio as WelvaLioFragment
            // The effect is matched by identity with the posted send object, not by equality.
            run.waitFor("the gift's effect", 30) { (host.effectContainer?.getChildAt(0) as? GiftBaseEffect)?.mData === send }
            assertEquals(GiftSend.SendType.Mp4, send.type)
            assertTrue(send.effect!!.mp4EffectAbsPath!!.endsWith("svga_res/gift_id_9301.mp4"))
        } finally {
            // stop(0) closes the server without waiting for exchanges still open.
            cdn.stop(0)
            HttpsURLConnection.setDefaultSSLSocketFactory(oldFactory)
        }
    }
}
