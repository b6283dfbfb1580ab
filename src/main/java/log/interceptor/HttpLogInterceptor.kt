package log.interceptor

import app.log2.LogFacade
import app.log2.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request's method and URL and the response code and time, for non-release builds
 * with logging on (NetworkManager adds it then). Bodies and headers are not logged.
 */
class HttpLogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        logger.d(TAG, "--> ${request.method()} ${request.url()}")
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            logger.e(TAG, "<-- HTTP FAILED ${request.url()}: ${e.message}")
            throw e
        }
        val tookMs = (System.nanoTime() - start) / 1_000_000
        logger.d(TAG, "<-- ${response.code()} ${request.url()} (${tookMs}ms)")
        return response
    }

    companion object {
        private const val TAG = "HttpLog"
        private val logger: Logger by lazy { LogFacade.createLogger("network:http") }
    }
}
