/*
 * Lets a WebView's plain GET requests over http or https be fetched by a separate OkHttp client
 * instead of by the WebView. That client resolves hosts through HttpDNS and shares cookies with
 * the WebView's CookieManager. shouldIntercept decides whether a request qualifies, and
 * interceptRequest performs the fetch. Only a 200 response is turned into a WebResourceResponse;
 * any other outcome returns null so the WebView loads the URL itself. The webDnsEnabled flag gates
 * both interception and the HttpDNS step inside WebHttpDns.
 */
package app.dns

import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.network.NetworkLoggerHolder
import app.network.NetworkManager
import com.alibaba.sdk.android.httpdns.HTTPDNSResult
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.RequestIpType
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.net.InetAddress
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

object WebInterceptor {
    /**
     * One client is shared by every intercepted request and is built the first time
     * interceptRequest uses it.
     */
    private val client by lazy { newClient() }

    /**
     * The cookie jar copies cookies between OkHttp and the WebView's CookieManager in both
     * directions, so a page's session survives whichever side loads it.
     */
    private fun newClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .dns(WebHttpDns())
            .cookieJar(WebCookieJar())
            .followRedirects(false)
            .build()
    }

    /**
     * Returns false when the feature flag is off, or for a null request, a missing URL, a scheme
     * other than http or https, or a method other than GET (compared case-insensitively). Any
     * exception also returns false.
     */
    fun shouldIntercept(request: WebResourceRequest?): Boolean {
        try {
            if (!NetworkManager.config.dnsConfig.webDnsEnabled) {
                return false
            }
            request ?: return false
            val url = request.url ?: return false
            if (url.scheme != "https" && url.scheme != "http") {
                return false
            }
            return "GET".equals(request.method, true)
        } catch (e: Throwable) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Rebuilds the request with a null body, which OkHttp accepts only for body-less methods such
     * as the GET that shouldIntercept admits. Every WebView header is copied with addHeader, and
     * any exception yields null.
     */
    fun interceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        request ?: return null
        return try {
            val builder = Request.Builder()
                .url(request.url.toString())
                .method(request.method, null)
            val headers = request.requestHeaders
            if (!headers.isNullOrEmpty()) {
                headers.forEach {
                    builder.addHeader(it.key, it.value)
                }
            }
            // Executes synchronously through the Firebase Performance wrapper, so the calling
            // thread blocks until the response headers arrive.
            val response = FirebasePerfOkHttpClient.execute(client.newCall(builder.build()))
            val statusCode = response.code()
            // Returning null lets the WebView load the URL itself. Any status but 200 takes
            // that path, redirects included, since OkHttp does not follow them.
            if (statusCode != 200) {
                response.close()
                return null
            }
            // A response without a body also falls back to the WebView.
            val body = response.body() ?: return null
            val contentType = body.contentType()
            val charset = contentType?.charset()

            // MIME type is the part of the Content-Type before the first semicolon. For example,
            // "text/html; charset=utf-8" gives "text/html" with charset UTF-8. A missing
            // Content-Type gives "text/plain" with a null charset.
            val mediaType = contentType?.toString()
            val mime = if (TextUtils.isEmpty(mediaType)) {
                "text/plain"
            } else {
                mediaType?.split(";")?.takeIf { it.isNotEmpty() }?.get(0) ?: "text/plain"
            }
            // Headers with repeated names keep only the last value here. For example, of two
            // Set-Cookie headers only the second reaches the WebView.
            val responseHeaders = LinkedHashMap<String, String>()
            val count: Int = response.headers().size()
            for (i in 0 until count) {
                responseHeaders[response.headers().name(i)] = response.headers().value(i)
            }
            // A blank reason phrase, such as OkHttp's empty message for HTTP/2 responses, is
            // replaced with "OK" before it is handed to the WebView.
            val message = response.message().takeIf { it.isNotBlank() } ?: "OK"
            // The body stream is passed to the WebView unread and is not closed here; the WebView
            // consumes it.
            WebResourceResponse(
                mime,
                charset?.name(),
                body.byteStream()
            ).also {
                it.setResponseHeaders(responseHeaders)
                it.setStatusCodeAndReasonPhrase(
                    statusCode,
                    message
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    class WebHttpDns : Dns {
        /**
         * Throws UnknownHostException when unresolvable. It reports a cost of 0 with source
         * "h5_system", and its error-level log runs on every fallback.
         */
        private fun lookupSystem(hostname: String): List<InetAddress> {
            val systemResult = Dns.SYSTEM.lookup(hostname)
            NetworkLoggerHolder.logger.e(
                "AliyunDnsForWeb",
                "httpDNS解析失败,hostname=$hostname,inetAddresses = $systemResult"
            )
            NetworkManager.reportDnsParse(
                hostname,
                systemResult,
                0,
                "h5_system",
                false,
                null
            )
            return systemResult
        }

        /**
         * Fetches the service by app key on every call. It uses the non-blocking variant of the
         * sync query, not the blocking one used by AliyunDnsForConfig.
         */
        private fun lookupHttpDns(hostname: String): List<InetAddress> {
            val startAt = System.currentTimeMillis()
            val appKey = NetworkManager.config.dnsConfig.aliyunDnsConfig.accountInfo.appKey
            val inetAddresses = ArrayList<InetAddress>()
            val service = HttpDns.getService(appKey)
            val httpDnsResult: HTTPDNSResult? =
                service.getHttpDnsResultForHostSyncNonBlocking(
                    hostname,
                    RequestIpType.auto
                )
            httpDnsResult?.run {
                // IPv6 addresses are used exclusively whenever any exist, and IPv4 only when there
                // are none. For example, ips [v4] with ipv6s [v6] yields just v6.
                if (ipv6s != null && ipv6s!!.isNotEmpty()) {
                    ipv6s?.forEach { ip: String ->
                        inetAddresses.addAll(
                            InetAddress.getAllByName(ip).toList()
                        )
                    }
                } else {
                    ips?.takeIf { it.isNotEmpty() }?.forEach { ip: String ->
                        inetAddresses.addAll(
                            InetAddress.getAllByName(ip).toList()
                        )
                    }
                }
            }
            // Timing and the report below cover the HttpDNS step even when it produced an empty
            // list; isFromLocalDns is always reported as false.
            val sessionId : String? = service.sessionId
            val cost = System.currentTimeMillis() - startAt
            NetworkLoggerHolder.logger.d(
                "AliyunDnsForWeb",
                "httpDNS解析成功,hostname=$hostname,inetAddresses = $inetAddresses,sessionId=$sessionId,cost=$cost"
            )
            NetworkManager.reportDnsParse(
                hostname,
                inetAddresses,
                cost.toInt(),
                "h5_http_dns",
                false,
                sessionId
            )
            return inetAddresses
        }

        /**
         * Falls back to the system resolver when the flag is off, when HttpDNS returns nothing, or
         * when HttpDNS throws. A system failure propagates to OkHttp as the call's error.
         */
        override fun lookup(hostname: String): List<InetAddress> {
            try {
                val list = if (NetworkManager.config.dnsConfig.webDnsEnabled) {
                    lookupHttpDns(hostname)
                } else {
                    null
                }
                return if (list.isNullOrEmpty()) {
                    lookupSystem(hostname)
                } else {
                    list
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                return lookupSystem(hostname)
            }
        }
    }

    /**
     * Cookies flow from the WebView's CookieManager to OkHttp requests, and OkHttp responses store
     * theirs back into it.
     */
    class WebCookieJar : CookieJar {
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            try {
                val arrayList = ArrayList<Cookie>()
                val cookie = CookieManager.getInstance().getCookie(url.toString())
                if (TextUtils.isEmpty(cookie)) {
                    return arrayList
                }
                // CookieManager returns a single "a=1; b=2" style string. Each trimmed piece is
                // parsed against the request URL, and pieces that fail to parse are dropped.
                val split = cookie.split(";")
                for (c in split) {
                    val parse = Cookie.parse(url, c.trim())
                    if (parse != null) {
                        arrayList.add(parse)
                    }
                }
                return arrayList
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return emptyList()
        }

        /**
         * Each cookie's string form is stored for the response URL, then flush is called to
         * persist the CookieManager store. Errors are printed and ignored.
         */
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            try {
                cookies.forEach {
                    // 设置cookie
                    CookieManager.getInstance()
                        .setCookie(url.toString(), it.toString())
                }
                CookieManager.getInstance().flush()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
