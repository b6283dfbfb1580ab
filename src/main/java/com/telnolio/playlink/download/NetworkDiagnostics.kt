/*
 * Builds a plain-text network diagnostic report for one URL by running steps in a fixed order:
 * environment info (network type, Wi-Fi, cellular, proxy), DNS resolution, a HEAD probe, and, only
 * when that probe succeeds, a capped partial download with a throughput estimate. Every step
 * writes through one log lambda that both appends to the report and forwards to the SDK logger.
 * Errors inside each step are caught and recorded as [FAIL] lines instead of propagating. One
 * OkHttpClient is shared by the probe and the download.
 */
package com.telnolio.playlink.download

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import app.storage.PlayLinkSDK
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import java.io.IOException
import java.net.InetAddress
import java.net.ProxySelector
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URI
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

object NetworkDiagnostics {
    /**
     * Shared by the HEAD probe and the GET download, so both get a 15 s connect and 30 s read
     * timeout.
     */
    private val httpClient : OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    suspend fun getReport(testUrl: String): String = withContext(Dispatchers.IO) {
        val report = StringBuilder()
        // Each message goes to both the returned report and the SDK logger, so the two stay
        // line-for-line identical.
        val log: (String) -> Unit = { msg ->
            report.appendLine(msg)
            PlayLinkSDK.getInstance().logger.info("NetworkDiagnostics", msg)
        }

        // The start and end markers call the logger directly, so they appear in the log but not in
        // the returned report.
        PlayLinkSDK.getInstance().logger.info("NetworkDiagnostics", "=== Network Diagnostics Start ===")

        collectNetworkEnvInfo(PlayLinkSDK.getInstance().appContext, testUrl, log)

        // The DNS outcome is only logged; a DNS failure does not stop the HEAD probe from running.
        withContext(Dispatchers.IO) { checkDns(testUrl, log) }
        val isResolvable = withContext(Dispatchers.IO) { probeUrl(testUrl, log) }

        // Only a 2xx HEAD answer leads to the download test, so a server that rejects HEAD (for
        // example with 405) gets no download test.
        if (isResolvable) {
          testPartialDownload(testUrl, log)
        }

        PlayLinkSDK.getInstance().logger.info("NetworkDiagnostics", "=== Network Diagnostics End ===")
        report.toString()
    }

    // Resolves the URL's host and logs the addresses found
    private fun checkDns(url: String, log: (String) -> Unit) {
        // A null host comes from an unparsable URL or one without a scheme, e.g.
        // "example.com/file" parses as a bare path with no host.
        val host = extractHost(url)
        if (host == null) {
            log("[FAIL] [DNS] Invalid URL: $url")
            return
        }
        try {
            val addresses = InetAddress.getAllByName(host)
            // A null hostAddress becomes an empty entry rather than the text "null".
            log("[SUCCESS] [DNS] $host -> ${addresses.joinToString { it.hostAddress.orEmpty() }}")
        } catch (e: Exception) {
            log("[FAIL] [DNS] $host: ${e.message}")
        }
    }

    // Sends a HEAD request; true when the server answers with a success code
    private fun probeUrl(url: String, log: (String) -> Unit): Boolean = try {
        val request = Request.Builder().url(url).head().build()
        httpClient.newCall(request).execute().use { resp ->
            log("[${if (resp.isSuccessful) "SUCCESS" else "FAIL"}] [HTTP] HEAD ${resp.code()}")
            resp.isSuccessful
        }
    } catch (e: Exception) {
        // Timeouts, unknown hosts and malformed URLs all end here as false, logged with the
        // exception class name.
        log("[FAIL] [HTTP] ${e.javaClass.simpleName}: ${e.message}")
        false
    }

    @SuppressLint("MissingPermission")
    private fun collectNetworkEnvInfo(context: Context, url: String, log: (String) -> Unit) {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val wifiMgr = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            val telephonyMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

            val activeNetwork = cm?.activeNetworkInfo
            // Capabilities are read only on API 23 and later; below that the type logs as
            // "Unknown" and the VPN flag as false.
            val capabilities: NetworkCapabilities? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cm?.getNetworkCapabilities(cm.activeNetwork)
            } else null

            // The checks run in order, so a network with several transports is named after the
            // first match; the VPN flag is logged on its own below.
            val networkTypeStr = when {
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> "Wi-Fi"
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> "Cellular"
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> "Ethernet"
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true -> "VPN"
                else -> "Unknown"
            }
            log("Network Type: $networkTypeStr")
            log("Connected: ${activeNetwork?.isConnected == true}")
            log("Metered: ${cm?.isActiveNetworkMetered == true}")
            log("VPN: ${capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true}")

            // Wi-Fi
            if (wifiMgr != null &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                val wifiInfo = wifiMgr.connectionInfo
                wifiInfo?.let {
                    log("Wi-Fi SSID: ${it.ssid}")
                    log("Wi-Fi RSSI: ${it.rssi} dBm")
                    // With 5 levels the result runs from 0 to 4, so the strongest signal prints as
                    // 4/5.
                    log("Wi-Fi Signal Level: ${WifiManager.calculateSignalLevel(it.rssi, 5)}/5")
                }
            }

            // Cellular
            if (telephonyMgr != null &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // Any type not listed, including other 3G variants, reports as "Other".
                val cellularType = when (telephonyMgr.networkType) {
                    TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                    TelephonyManager.NETWORK_TYPE_NR -> "5G"
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
                    TelephonyManager.NETWORK_TYPE_EDGE -> "2G"
                    else -> "Other"
                }
                log("Cellular Type: $cellularType")
            }

            // A URL that URI cannot parse throws here and ends the step through the catch below.
            // The "None" text appears only when no default selector exists; otherwise the
            // selector's list is printed.
            val proxies = ProxySelector.getDefault()?.select(URI(url))
            val proxyStr = proxies?.joinToString() ?: "None"
            log("Proxy: $proxyStr")

        } catch (e: Throwable) {
            log("[FAIL] collectNetworkEnvInfo: ${e.message}")
        }
    }


    fun extractHost(url: String): String? = try {
        URI(url).host
    } catch (_: Exception) {
        null
    }

    /**
     * Uses the default locale, so the decimal separator may be a comma.
     */
    private fun formatOneDecimal(value: Double): String = String.format("%.1f", value)



    /**
     * Sends a full GET; measureDownload stops reading early, and any thrown error is turned into a
     * message chosen by its exception type.
     */
    private suspend fun testPartialDownload(url: String, log: (String) -> Unit): Result<Unit> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val request = Request.Builder().url(url).build()
                httpClient.newCall(request).execute().use { resp ->
                    if (!resp.isSuccessful) {
                        // A non-2xx answer logs only the status code, and the body is never read.
                        log("[FAIL] [Download] HTTP ${resp.code()}")
                    } else {
                        measureDownload(resp, log)
                    }
                }
            }.onFailure { e ->
                log(
                    when (e) {
                        is SocketTimeoutException -> "[FAIL] [Download] Timeout: ${e.message}"
                        is UnknownHostException -> "[FAIL] [Download] Unknown host: ${e.message}"
                        is SocketException -> "[FAIL] [Download] Socket error: ${e.message}"
                        else -> "[FAIL] [Download] ${e::class.java.simpleName}: ${e.message}"
                    }
                )
            }
        }
    }

    @Throws(IOException::class)
    private fun measureDownload(response: Response, log: (String) -> Unit) {
        // The cap is checked before a read is counted, so the total can pass it by up to one
        // buffer: with full 8192-byte reads, 62 reads give 507,904, which is under the cap, and
        // the 63rd brings the total to 516,096 before the loop stops.
        val maxBytes = 512_000
        var totalBytes = 0
        response.body()?.byteStream()?.use { stream ->
            val buffer = ByteArray(8192)
            // Timing starts after the response headers have arrived, so the figure covers body
            // transfer only.
            val startMs = System.currentTimeMillis()
            while (true) {
                val read = stream.read(buffer)
                if (read == -1 || totalBytes >= maxBytes) break
                totalBytes += read
            }
            val duration = System.currentTimeMillis() - startMs
            // For example, 512,000 bytes in 2,000 ms gives 256,000 B/s and prints 250.0 KB/s; a
            // zero-millisecond duration prints 0.0 and avoids dividing by zero.
            val speedKBps = if (duration > 0) (totalBytes / (duration / 1000.0)) / 1024 else 0.0
            log("[SUCCESS] [Download] $totalBytes bytes read (~${formatOneDecimal(speedKBps)} KB/s)")
        } ?: log("[FAIL] [Download] Empty body")
    }

}
