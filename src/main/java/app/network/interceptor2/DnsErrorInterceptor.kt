/*
 * Passes each request through unchanged while keeping a process-wide, per-host count of
 * connection-level failures in the companion object. A successful response clears the host's
 * record. DNS, timeout, connect, SSL handshake and peer-verification failures increment it, and
 * every caught exception is rethrown so callers still see it. Other code can read the counts
 * through getErrorInfo.
 */
package app.network.interceptor2

import app.network.NetworkLoggerHolder
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * DNS错误拦截器
 *
 * 用于捕获和监控DNS解析失败等错误场景
 * 记录错误信息
 */
class DnsErrorInterceptor : Interceptor {

    companion object DnsErrorTracker {
        /**
         * Shared by all interceptor instances and usable from concurrent requests. It is keyed by
         * host name only, so different ports or schemes of one host share a record.
         */
        private val errorRecords = ConcurrentHashMap<String, DnsErrorInfo>()

        fun recordError(host: String, errorType: String) {
            // compute updates the key atomically: the first failure stores count 1 and a second
            // gives 2, while errorType is replaced by the latest type.
            val updated = errorRecords.compute(host) { _, existing ->
                DnsErrorInfo(
                    errorCount = (existing?.errorCount ?: 0) + 1,
                    errorType = errorType
                )
            }
            logWarning("DnsErrorInterceptor", "记录DNS错误: host=$host, errorType=$errorType, errorCount=${updated?.errorCount}")
        }

        fun clearError(host: String) {
            // Logs only when a record existed, so successful requests to a host with no record
            // stay silent.
            errorRecords.remove(host)?.let {
                logWarning("DnsErrorInterceptor", "清除DNS错误记录: host=$host")
            }
        }

        fun getErrorInfo(host: String): DnsErrorInfo? {
            return errorRecords[host]
        }

        /**
         * runCatching keeps a failing logger from replacing the network exception that is about to
         * be rethrown.
         */
        private fun logWarning(tag: String, msg: String) =
            runCatching { NetworkLoggerHolder.logger.warn(tag, msg) }

        data class DnsErrorInfo(
            val errorCount: Int,
            val errorType: String
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val host = originalRequest.url().host()

        return try {
            val response = chain.proceed(originalRequest)
            // 请求成功，清除之前的错误记录
            if (response.isSuccessful) {
                clearError(host)
            }
            response
        } catch (e: UnknownHostException) {
            // DNS解析失败
            logWarning("DnsErrorInterceptor", "DNS解析失败: host=$host, error=${e.message}")
            recordError(host, "UnknownHostException")
            throw e
        } catch (e: SocketTimeoutException) {
            // 连接超时
            logWarning("DnsErrorInterceptor", "连接超时: host=$host, error=${e.message}")
            recordError(host, "SocketTimeoutException")
            throw e
        } catch (e: ConnectException) {
            // 连接异常
            logWarning("DnsErrorInterceptor", "连接异常: host=$host, error=${e.message}")
            recordError(host, "ConnectException")
            throw e
        } catch (e: SSLHandshakeException) {
            // SSL握手失败
            logWarning("DnsErrorInterceptor", "SSL握手失败: host=$host, error=${e.message}")
            recordError(host, "SSLHandshakeException")
            throw e
        } catch (e: SSLPeerUnverifiedException) {
            // SSL证书验证失败
            logWarning("DnsErrorInterceptor", "SSL证书验证失败: host=$host, error=${e.message}")
            recordError(host, "SSLPeerUnverifiedException")
            throw e
        } catch (e: SSLProtocolException) {
            // SSL协议错误
            logWarning("DnsErrorInterceptor", "SSL协议错误: host=$host, error=${e.message}")
            // SSLProtocolException and the general SSLException are logged but not recorded, so
            // the host's count stays the same. The specific SSL catches must stay above the
            // SSLException catch because they all extend it.
            throw e
        } catch (e: SSLException) {
            // SSL异常
            logWarning("DnsErrorInterceptor", "SSL异常: host=$host, error=${e.message}")
            throw e
        } catch (e: Exception) {
            // 其他异常
            throw e
        }
    }
}
