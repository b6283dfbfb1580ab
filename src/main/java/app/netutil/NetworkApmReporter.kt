/*
 * Sends signature-related network telemetry to Analytics or to the configured logger, each call
 * running on its own GlobalScope coroutine so callers never wait. Every method wraps its work in
 * runCatching and also installs a handler that prints stack traces, so exceptions never reach the
 * caller. Nullable arguments become empty strings in the event maps. The mismatch reports fire on
 * every call. signReportV2 and signV2Log instead skip paths already seen, using two independent
 * LRU caches.
 */
package app.netutil

import analytics.Analytics
import android.util.LruCache
import app.network.NetworkManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object NetworkApmReporter {
    /**
     * Paths already sent by signReportV2. It holds 100 entries, so the least recently used paths
     * are evicted and can then be reported again.
     */
    private val signReportCache = LruCache<String, Boolean>(100)
    /**
     * Paths already logged by signV2Log. It is kept apart from the report cache, so logging and
     * reporting for one path do not suppress each other.
     */
    private val signLogCache = LruCache<String, Boolean>(100)

    /**
     * Forwards any event name and parameter map, nullable or not, to Analytics unchanged.
     */
    fun commonReport(eventName: String, parameters: Map<String, String>?) {
        GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            runCatching {
                Analytics.getInstance().track(eventName, parameters)
            }
        }
    }

    /**
     * Tracks the v1 mismatch event on every call, with no path deduplication.
     */
    fun reportSignMismatchV1(
        method: String?,
        path: String?,
        headers: String?,
        keyId: String?,
        javaSign: String?,
        nativeSign: String?,
        version: String?
    ) {
        GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            runCatching {
                Analytics.getInstance().track(
                    "/sign/native/mismatch/v1", mapOf(
                        "method" to (method ?: ""),
                        "path" to (path ?: ""),
                        "headers" to (headers ?: ""),
                        "keyId" to (keyId ?: ""),
                        "javaSign" to (javaSign ?: ""),
                        "nativeSign" to (nativeSign ?: ""),
                        "version" to (version ?: "")
                    )
                )
            }
        }
    }

    /**
     * Carries the same fields as V1 plus query and body, under the v2 event name.
     */
    fun reportSignMismatchV2(
        method: String?,
        path: String?,
        query: String?,
        body: String?,
        headers: String?,
        keyId: String?,
        javaSign: String?,
        nativeSign: String?,
        version: String?
    ) {
        GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            runCatching {
                Analytics.getInstance().track(
                    "/sign/native/mismatch/v2", mapOf(
                        "method" to (method ?: ""),
                        "path" to (path ?: ""),
                        "query" to (query ?: ""),
                        "body" to (body ?: ""),
                        "headers" to (headers ?: ""),
                        "keyId" to (keyId ?: ""),
                        "javaSign" to (javaSign ?: ""),
                        "nativeSign" to (nativeSign ?: ""),
                        "version" to (version ?: "")
                    )
                )
            }
        }
    }

    fun signReportV2(
        method: String?,
        path: String?,
        query: String?,
        body: String?,
        headers: String?,
        keyId: String?,
        signResult: String?,
        source: String
    ) {
        GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            runCatching {
                // A null path makes LruCache throw NullPointerException, which runCatching
                // swallows, so nothing is tracked for it. The return@launch works here because
                // runCatching is inline.
                if (signReportCache[path] != null) {
                    return@launch
                }
                // The path is marked before tracking, so it counts as reported even if track then
                // throws.
                signReportCache.put(path, true)
                Analytics.getInstance().track(
                    "/check/sign/v2", mapOf(
                        "method" to (method ?: ""),
                        "path" to (path ?: ""),
                        "query" to (query ?: ""),
                        "body" to (body ?: ""),
                        "headers" to (headers ?: ""),
                        "keyId" to (keyId ?: ""),
                        "signResult" to (signResult ?: ""),
                        "source" to source
                    )
                )
            }
        }
    }

    /**
     * The message includes the full string that was signed and its digest. Only the first call per
     * cached path is logged.
     */
    fun signV2Log(
        path: String?,
        toSignString: String?,
        sha256: String?,
        source: String,
    ) {
        GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            runCatching {
                if (signLogCache[path] != null) {
                    return@launch
                }
                signLogCache.put(path, true)
                // When no logger is configured, nothing is written, yet the path has already been
                // cached.
                NetworkManager.config.logger?.invoke(
                    "NetworkApmReporter",
                    "path=${path},toSignString=${toSignString},sha256=${sha256},source=${source}"
                )
            }
        }
    }
}
