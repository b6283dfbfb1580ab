/*
 * Adds a fixed set of identity, device, timing and signature headers to every outgoing OkHttp
 * request, after first refusing the request when the device risk checks match. intercept runs
 * shouldBlockRequest, fills userAgent, versionName and deviceId on first use, builds new headers
 * on top of the original ones and passes the rebuilt request down the chain. Any exception raised
 * after the risk check, including one from the downstream chain, is reported to Analytics when a
 * network connection exists, logged, and rethrown unchanged.
 */
package app.network.interceptor2

import android.os.SystemClock
import analytics.Analytics
import app.error2.AppIoException
import app.netutil.ApiHostResolver
import app.netutil.AppLanguage
import app.netutil.NetworkChecker
import app.netutil.SignHeaders
import httpclient.NetworkClient
import app.network.NetworkLoggerHolder
import app.network.NetworkManager
import app.text.filterPrintable
import app.text.isNullish
import app.util5.AppUtils
import app.util5.NetworkProxyInfo
import com.alrivio.base.common.utils.DeviceUtil
import com.alrivio.base.network.utils.NetPageUtil
import device.detection.DeviceEnvironmentDetector
import device.detection.DeviceEnvironmentReporter
import java.io.IOException
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 请求接口配置拦截器
 *
 */
class ApiSignInterceptor(private val apiService: NetworkClient) : Interceptor {

    private val tag = ApiSignInterceptor::class.java.simpleName

    // 以下接口跳过风控校验
    private val skipPaths = listOf("/members/v6/getcfg", "/members/v6/config/static", "/members/v6/config/static2", "/members/v6/config/name")

    /**
     * Public and filled lazily: a value set from outside before the first request is kept;
     * otherwise intercept computes it once and reuses it.
     */
    var userAgent: String? = null
    var versionName: String? = null
    /**
     * Read once when the interceptor is constructed and sent unchanged on every request.
     */
    private var osVersion: String = DeviceUtil.getOsVersion()
    private var brand: String = DeviceUtil.getBrand()
    private var deviceId: String? = null

    /**
     * A getter, so each access reads the current globalHeaders and account changes show up on the
     * next header build.
     */
    private val accountInfo get() = apiService.config.appConfig.globalHeaders

    /**
     * Each of these flags queries DeviceEnvironmentDetector again on every read rather than
     * caching a result.
     */
    private val isVpnEnabled: Boolean
        get() = DeviceEnvironmentDetector.isEmulatorFlag()

    private val isHookEnabled: Boolean
        get() = DeviceEnvironmentDetector.isHookedFlag()

    private val hasProxySetting: Boolean
        get() = DeviceEnvironmentDetector.getCloudPhoneType() != 0

    private val isRootDetected: Boolean
        get() = DeviceEnvironmentDetector.isBoardPhoneFlag()

    private val isDebuggerAttached: Boolean
        get() = DeviceEnvironmentDetector.isUnusualRomFlag()

    private fun shouldBlockRequest(chain: Request): Boolean {
        // 跳过特定路径的风控校验
        if (chain.url().encodedPath() in skipPaths) {
            return false
        }

        // With no hrConfigProvider, or a provider that returns null, no request is ever blocked.
        val conf = NetworkManager.config.hrConfigProvider?.invoke() ?: return false

        // Branches are tried in order and only the first match reports, so one request causes at
        // most one reportHighRisk call. Because && short-circuits, a branch whose config field
        // equals "demoapp" makes no detector queries. The first two branches require opposite
        // values of isDebuggerAttached.
        return when {
            conf.vp != "demoapp" && isDebuggerAttached && hasProxySetting && isRootDetected && isVpnEnabled -> {
                DeviceEnvironmentReporter.reportHighRisk("proxy_vpn")
                true
            }

            conf.rt != "demoapp" && !isDebuggerAttached && hasProxySetting && isRootDetected -> {
                DeviceEnvironmentReporter.reportHighRisk("proxy_rt")
                true
            }

            // Hook detection alone is enough to block unless hk equals "demoapp".
            conf.hk != "demoapp" && isHookEnabled -> {
                DeviceEnvironmentReporter.reportHighRisk("hook")
                true
            }

            else -> false
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val t0 = SystemClock.elapsedRealtime()
        val originRequest = chain.request()

        val interceptorRequest = shouldBlockRequest(originRequest)
        // Thrown before the try block, so a blocked request is neither sent nor reported to
        // Analytics.
        if (interceptorRequest) {
            throw AppIoException("Security check failed")
        }

        val pathStartTime = originRequest.url().encodedPath()
        if (NetworkManager.config.isDebugEnabled) {
            NetworkLoggerHolder.logger.verbose(tag, "intercept :: api call = $pathStartTime")
        }

        try {
            if (isNullish(userAgent)) {
                userAgent = "demoapp-Android-" + DeviceUtil.getUserAgent(NetworkManager.context)
            }

            if (isNullish(versionName)) {
                versionName = AppUtils.getVersionName(NetworkManager.context)
            }
            // A null uuid leaves deviceId null, so the DeviceId header goes out empty and the
            // lookup is retried on the next request.
            if (isNullish(deviceId)) {
                deviceId = accountInfo.uuid?.let { it.filterPrintable() }
            }

            val timeMillis = System.currentTimeMillis()
            // Whole seconds from the same clock read as RequestTimestampInMs, e.g. 1700000000999
            // ms gives 1700000000.
            val timestamp = timeMillis / 1000L
            // A 32-character nonce: the 36-character UUID string minus its four hyphens.
            val noncestr = UUID.randomUUID().toString().replace("-", "")
            val signStr = SignHeaders.generateSign()
            if (NetworkManager.config.isDebugEnabled) {
                NetworkLoggerHolder.logger.verbose(tag, "intercept :: api call = $pathStartTime signStr = $signStr")
            }
            val basicAuth = apiService.baseUrl

            // 两个分支结果相同
            val httpBasicAuth = if (isNullish(basicAuth)) {
                basicAuth
            } else {
                basicAuth
            }

            // Uses add, not set, on the original headers, so a header the caller already supplied,
            // such as User-Agent, ends up with both values.
            val builder = originRequest.headers().newBuilder()
            with(builder) {
                add("APIKEY", accountInfo.apiKey.orEmpty())
                add("CODETAG", accountInfo.codeTag.orEmpty())
                add("CHANNEL", accountInfo.channel.orEmpty())
                add("MEMBERID", accountInfo.memberId.orEmpty())
                add("Authorization", httpBasicAuth)
                add("OsVersion", osVersion)
                add("brand", brand)
                add("DeviceId", deviceId.orEmpty())
                add("User-Agent", userAgent.orEmpty())
                add("VersionName", versionName.orEmpty())
                add("Timestamp", timestamp.toString())
                add("RequestTimestampInMs", timeMillis.toString())
                add("Noncestr", noncestr)
                add("environment", ApiHostResolver.resolveEnvironment(originRequest.url().host()))

                add("RcSign", signStr)
                add("isForeground", NetworkChecker.connected.toString())

                add("refer_page", NetPageUtil.currentPage)
                add("Language", AppLanguage.getLanguageCode())
                add("TimeZone", accountInfo.timeZone.orEmpty())
                add("isPublish", accountInfo.isPublish.toString())
                add("AppType", accountInfo.appType.toString())
                add("IsoCode", accountInfo.isoCode.orEmpty())
                add("SysLanguage", accountInfo.language.orEmpty())
                add("MCC", NetworkProxyInfo.mcc.toString())
                add("HasZhLanguage", NetworkProxyInfo.chineseLocale.toString())
                add("ProxyType", NetworkProxyInfo.proxyType)
                add("isDevOpen", NetworkProxyInfo.developmentEnabled.toString())
                add("BuildId", accountInfo.buildId.toString())
            }
            val newHeaders = builder.build()

            // Only the headers change; method and body are copied as they are.
            val newRequest = originRequest.newBuilder()
                .headers(newHeaders)
                .method(originRequest.method(), originRequest.body())
                .build()
            if (NetworkManager.config.isDebugEnabled) {
                // OkHttp header lookup is case-insensitive, so "noncestr" reads the Noncestr
                // header added above.
                NetworkLoggerHolder.logger.verbose(
                    tag,
                    "intercept :: inspect : url = ${newRequest.url().encodedPath()}, uid = ${newRequest.headers("noncestr")}，TargetLanguage = ${newRequest.headers("TargetLanguage")}, cost = ${SystemClock.elapsedRealtime() - t0}"
                )
            }
            return chain.proceed(newRequest)
        } catch (e: Exception) {
            // Reported only while a network connection exists, so offline failures are logged but
            // not tracked.
            if (NetworkChecker.isNetworkConnected2(NetworkManager.context)) {
                // Reporting has its own try, so a tracker failure is logged and cannot replace the
                // original exception.
                try {
                    Analytics.tracker.track("http/exception") {
                        this["url"] = originRequest.url().toString()
                        this["method"] = originRequest.method()
                        this["error_message"] = e.message ?: ""
                        this["error_type"] = e.javaClass.simpleName
                        // Keeps the first 300 characters of the printed stack trace.
                        this["stack_trace"] = e.stackTraceToString().take(300)
                    }
                } catch (e1: Exception) {
                    NetworkLoggerHolder.logger.error(tag, "intercept :: failed to report exception to APM: ${e1.message}")
                }
            }
            NetworkLoggerHolder.logger.error(tag, "intercept :: exception occurred during request processing: ${e.message}")
            // The same instance is rethrown, so callers see the original failure type.
            throw e
        }
    }
}
