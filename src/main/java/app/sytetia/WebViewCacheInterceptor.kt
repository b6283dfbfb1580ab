/*
 * Decides how a WebView resource request is answered: with a file from the subpackage cache root,
 * with the body of a rewritten network URL, or with null for no substitute response.
 * shouldIntercept is the entry point and chooses between the local-file path (loadLocalFile) and
 * the network-rewrite path (handleRequest, then fetchFromNetwork). handleRequest forwards only
 * URLs that DomainUrlHelper marks trusted, and fetchFromNetwork fetches only when the URL actually
 * gets rewritten. The class keeps no state, and its logging runs only when the downloader's logger
 * is set.
 */
package app.sytetia

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.domain.DomainUrlHelper
import app.log2.LogFacade
import app.webview.WebViewManager
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.alrivio.core.common.data.config.ClientLocalHtmlConfigBean
import com.alrivio.feature.webview.local.SyteTiaSubpackageDownloader
import java.io.File
import java.io.FileInputStream
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

class WebViewCacheInterceptor {
    companion object {
        private const val TAG = "WVRequestInterceptor"
    }

    /**
     * Returns null for a null request, a request without a URL or an untrusted URL; otherwise it
     * returns whatever fetchFromNetwork gives, which may also be null.
     */
    private fun handleRequest(req: WebResourceRequest?): WebResourceResponse? {
        if (req == null) {
            return null
        }
        val url = req.url?.toString() ?: return null
        // 信任白名单
        return if (DomainUrlHelper.isTrustedUrl(url)) {
            fetchFromNetwork(req)
        } else {
            null
        }
    }

    /**
     * Null when WebViewManager's config has no app-config function or that function returns null;
     * shouldIntercept then takes the local-file path, as it does when switch_v2 is on.
     */
    private fun getConfig(): ClientLocalHtmlConfigBean? {
        return WebViewManager.getConfig().getAppConfigFun?.invoke()
    }

    /**
     * Keeps only the path, without query or fragment: a URL ending in "/a/b.js?v=1" yields
     * "/a/b.js". A malformed URL or a URI with no path yields "".
     */
    private fun getPathFromUrl(url: String): String {
        return try {
            val uri = URI(url)
            uri.path ?: ""
        } catch (e: Exception) {
            if (SyteTiaSubpackageDownloader.logger != null) {
                LogFacade.error(TAG, "Failed to parse URL: $url")
            }
            ""
        }
    }

    private fun loadLocalFile(serverPath: String, mimeType: String): WebResourceResponse? {
        return try {
            val cacheRoot = SyteTiaSubpackageDownloader.getCacheRoot()
            // serverPath starts with "/", but File(parent, child) still places it under cacheRoot,
            // so "/a/b.js" becomes cacheRoot/a/b.js.
            val localPath = File(cacheRoot, serverPath)
            if (SyteTiaSubpackageDownloader.logger != null) {
                LogFacade.debug(TAG, "serverPath: $serverPath")
            }
            // Rejects any path that leaves the cache root once ".." segments and links are
            // resolved; for example "/../x.js" returns null.
            if (!isInsideDir(File(cacheRoot, "."), localPath)) {
                if (SyteTiaSubpackageDownloader.logger != null) {
                    LogFacade.error(
                        TAG,
                        "fail::Path outside cache root: $serverPath"
                    )
                }
                return null
            }
            if (SyteTiaSubpackageDownloader.logger != null) {
                LogFacade.debug(TAG, "localPath: $localPath")
            }
            if (localPath.exists()) {
                if (SyteTiaSubpackageDownloader.logger != null) {
                    LogFacade.info(
                        TAG,
                        "success::Loading file from disk: $serverPath"
                    )
                }
                // The charset is always "UTF-8" whatever the MIME type, and the open stream is
                // handed to the response without being closed here.
                WebResourceResponse(mimeType, "UTF-8", FileInputStream(localPath))
            } else {
                if (SyteTiaSubpackageDownloader.logger != null) {
                    LogFacade.error(
                        TAG,
                        "fail::File does not exist: $serverPath"
                    )
                }
                null
            }
        } catch (e: Exception) {
            if (SyteTiaSubpackageDownloader.logger != null) {
                LogFacade.error(
                    TAG,
                    "fail::Failed to load file: $serverPath"
                )
            }
            null
        }
    }

    /**
     * Compares canonical paths against the base plus a trailing separator. For base "/c", the file
     * "/c2/x" does not start with "/c/", and "/c" itself does not count as inside either.
     */
    private fun isInsideDir(baseDir: File, file: File): Boolean {
        val basePath = baseDir.canonicalFile.path
        val filePath = file.canonicalFile.path
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return filePath.startsWith(prefix)
    }

    /**
     * Makes no request when rewriteResUrl leaves the URL unchanged. Otherwise it opens the
     * rewritten URL through Firebase Performance instrumentation and wraps the response body. Any
     * exception returns null, including the one HttpURLConnection throws from getInputStream for
     * error status codes.
     */
    private fun fetchFromNetwork(req: WebResourceRequest): WebResourceResponse? {
        val targetUrl = req.url.toString()
        val newUrl = DomainUrlHelper.rewriteResUrl(targetUrl)
        if (newUrl == targetUrl) {
            return null // 非多环境链接，继续走 loadUrl
        }
        return try {
            val connFactory = URL(newUrl).openConnection()
            val conn = FirebasePerfUrlConnection.instrument(connFactory) as HttpURLConnection
            conn.instanceFollowRedirects = true
            // Caching is off and redirects are followed; connecting and reading each time out
            // after 8 seconds.
            conn.useCaches = false
            conn.connectTimeout = 8000
            conn.readTimeout = 8000

            // Copies every header present on the WebView request onto the outgoing connection.
            req.requestHeaders.forEach { (key, value) ->
                conn.setRequestProperty(key, value)
            }
            conn.connect()
            val contentTypeHeader = conn.contentType
            // The text before the first ";" is used untrimmed; guessMimeType applies only when
            // there is no Content-Type header, since split always yields at least one element.
            // Example: "text/html; charset=\"ISO-8859-1\"" gives MIME "text/html" and encoding
            // ISO-8859-1.
            val mimeType = contentTypeHeader?.split(";")
                ?.getOrNull(0)
                ?: guessMimeType(newUrl)

            // Taken from the Content-Type charset, falling back to "utf-8" when none is given.
            val encoding = contentTypeHeader?.split(";")
                ?.drop(1)
                ?.map { it.trim() }
                ?.firstOrNull { it.startsWith("charset=", true) }
                ?.substringAfter("=")
                ?.trim('"', '\'', ' ')
                ?.takeIf { it.isNotEmpty() }
                ?: "utf-8"

            // The body stream goes into the response unread; nothing here closes it or the
            // connection.
            val stream = conn.inputStream
            val response = WebResourceResponse(mimeType, encoding, stream)

            // 转换 HttpURLConnection.getHeaderFields() 到正确类型
            val headers = conn.headerFields?.filterKeys { it != null }
                ?.mapValues { it.value.joinToString("; ") }

            // The null key, which HttpURLConnection uses for the status line, is dropped, and
            // repeated values are joined with "; ", so two Set-Cookie values become one string.
            response.responseHeaders = headers
            response
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // MIME 类型推断（根据 URL 后缀）
    private fun guessMimeType(url: String): String {
        // Matches ignore case but test the end of the whole URL, so a URL ending in "?v=1" falls
        // to "application/octet-stream".
        return when {
            url.endsWith(".js", true) -> "application/javascript"
            url.endsWith(".css", true) -> "text/css"
            url.endsWith(".png", true) -> "image/png"
            url.endsWith(".jpg", true) || url.endsWith(".jpeg", true) -> "image/jpeg"
            url.endsWith(".gif", true) -> "image/gif"
            url.endsWith(".webp", true) -> "image/webp"
            url.endsWith(".avif", true) -> "image/avif"
            url.endsWith(".bmp", true) -> "image/bmp"
            url.endsWith(".svg", true) -> "image/svg+xml"
            url.endsWith(".ico", true) -> "image/x-icon"
            url.endsWith(".ttf", true) -> "font/ttf"
            url.endsWith(".otf", true) -> "font/otf"
            url.endsWith(".woff", true) -> "font/woff"
            url.endsWith(".woff2", true) -> "font/woff2"
            url.endsWith(".mp4", true) -> "video/mp4"
            url.endsWith(".webm", true) -> "video/webm"
            url.endsWith(".mp3", true) -> "audio/mpeg"
            url.endsWith(".wav", true) -> "audio/wav"
            else -> "application/octet-stream"
        }
    }

    fun shouldIntercept(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val url = request?.url?.toString()
        // 如果配置未开启，则处理多环境
        val config = getConfig()
        // Only an existing config with switch_v2 off skips the local-file path; that route does
        // not need a non-null view.
        if (config != null && !config.switch_v2) {
            return handleRequest(request)
        }

        // WebView或请求URL为空时跳过拦截
        if (view == null || url == null) {
            if (SyteTiaSubpackageDownloader.logger != null) {
                LogFacade.debug(TAG, "View or URL is null, skip interception.")
            }
            return null
        }

        val serverPath = getPathFromUrl(url)
        if (serverPath.isEmpty()) {
            if (SyteTiaSubpackageDownloader.logger != null) {
                LogFacade.debug(
                    TAG,
                    "Failed to parse path from URL: $url"
                )
            }
            // An empty path cannot name a cache file, so the request goes to the network-rewrite
            // path instead.
            return handleRequest(request)
        }
        if (SyteTiaSubpackageDownloader.logger != null) {
            LogFacade.debug(
                TAG,
                "shouldInterceptRequest::request url: $url"
            )
        }

        // 根据路径匹配类型并加载文件
        return when {
            // Scripts are served as "text/javascript" here, while guessMimeType would label the
            // same suffix "application/javascript".
            serverPath.endsWith(".js") -> loadLocalFile(serverPath, "text/javascript")
            serverPath.endsWith(".css") -> loadLocalFile(serverPath, "text/css")
            serverPath.endsWith(".html") -> loadLocalFile(serverPath, "text/html")
            serverPath.endsWith(".webp") -> loadLocalFile(serverPath, "image/webp")
            serverPath.endsWith(".png") -> loadLocalFile(serverPath, "image/png")
            serverPath.endsWith(".jpg") || serverPath.endsWith(".jpeg") -> loadLocalFile(
                serverPath,
                "image/jpeg"
            )

            serverPath.endsWith(".gif") -> loadLocalFile(serverPath, "image/gif")
            serverPath.endsWith(".svg") -> loadLocalFile(serverPath, "image/svg+xml")
            else -> {
                if (SyteTiaSubpackageDownloader.logger != null) {
                    LogFacade.debug(
                        TAG,
                        "No interception for path: $serverPath"
                    )
                }
                handleRequest(request)
            }
        }
    }
}
