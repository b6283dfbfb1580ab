/*
 * An OkHttp Dns that resolves every host twice: first through the system resolver, then
 * synchronously through the Alibaba HttpDNS service. It returns the HttpDNS addresses when there
 * are any, and the system addresses otherwise. Each of the two lookups reports its host,
 * addresses, elapsed milliseconds and source through NetworkManager.reportDnsParse. The
 * companion's initDns sets up the SDK for the same configured app key that the constructor fetches
 * the service with. It also keeps a launch counter in storage, and SDK log lines are reported as
 * events only while that counter is 0 or 1.
 */
package app.dns

import android.content.Context
import app.network.NetworkLoggerHolder
import app.network.NetworkManager
import app.network.interceptor2.DnsErrorInterceptor
import app.storage.mmkv.StorageManager
import com.alibaba.sdk.android.httpdns.HTTPDNSResult
import com.alibaba.sdk.android.httpdns.HttpDns
import com.alibaba.sdk.android.httpdns.HttpDnsService
import com.alibaba.sdk.android.httpdns.InitConfig
import com.alibaba.sdk.android.httpdns.Region
import com.alibaba.sdk.android.httpdns.RequestIpType
import com.alibaba.sdk.android.httpdns.log.HttpDnsLog
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Dns

/** 阿里云-httpdns */
internal class AliyunDnsForConfig(private val context: Context) : Dns {
    /**
     * Stays null when the constructor's lookup throws; HttpDNS lookups then yield no result,
     * toAddresses returns an empty list, and the system addresses win.
     */
    private var httpDnsService: HttpDnsService? = null

    /**
     * Any error reading the config or fetching the service is swallowed, so construction itself
     * never fails for those reasons.
     */
    init {
        try {
            val config = NetworkManager.config.dnsConfig.aliyunDnsConfig
            httpDnsService = HttpDns.getService(config.accountInfo.appKey)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Dns.SYSTEM throws UnknownHostException when the host cannot be resolved, and then nothing is
     * logged or reported. The error-level log text describes an HttpDNS failure even though it
     * runs on every lookup.
     */
    private fun lookupSystem(host: String): List<InetAddress> {
        val startAt = System.currentTimeMillis()
        val systemResult = Dns.SYSTEM.lookup(host)
        val cost = System.currentTimeMillis() - startAt
        NetworkLoggerHolder.logger.e(
            "AliyunDnsForConfig",
            "httpDNS解析失败,host=${host},systemResult = $systemResult"
        )
        NetworkManager.reportDnsParse(
            host,
            systemResult,
            cost.toInt(),
            "system",
            false,
            null
        )
        return systemResult
    }

    /**
     * With a null service, getHttpDnsResultForHostSync is skipped, the result is null, and the
     * system addresses passed in are returned.
     */
    private fun lookupHttpDns(
        systemInetAddresses: List<InetAddress>,
        host: String
    ): List<InetAddress> {
        val startAt = System.currentTimeMillis()
        val httpDnsResult =
            httpDnsService?.getHttpDnsResultForHostSync(host, RequestIpType.auto)
        val inetAddresses = toAddresses(httpDnsResult)
        val cost = System.currentTimeMillis() - startAt
        val sessionId = httpDnsService?.sessionId
        // Only a non-empty HttpDNS answer clears the host's recorded DNS error; an empty one
        // leaves it as it was.
        if (inetAddresses.isNotEmpty()) {
            DnsErrorInterceptor.clearError(host)
        }
        // This success-worded log and the report below also run when HttpDNS returned nothing,
        // with an empty address list.
        NetworkLoggerHolder.logger.d(
            "AliyunDnsForConfig",
            "httpDNS-sync-解析成功,host=${host},inetAddresses = ${inetAddresses},sessionId=$sessionId"
        )
        NetworkManager.reportDnsParse(
            host,
            inetAddresses,
            cost.toInt(),
            "http_dns_sync",
            httpDnsResult?.isFromLocalDns ?: false,
            sessionId
        )
        return if (inetAddresses.isNotEmpty()) {
            inetAddresses
        } else {
            systemInetAddresses
        }
    }

    /**
     * IPv4 entries are added before IPv6 entries. An UnknownHostException stops the conversion but
     * keeps what was already added. For example, with ips [a, b] where b fails, the list holds
     * only a and no IPv6 entries.
     */
    private fun toAddresses(httpdnsResult: HTTPDNSResult?): List<InetAddress> {
        val results: MutableList<InetAddress> = ArrayList()
        try {
            httpdnsResult?.ips?.forEach { ip ->
                results.add(InetAddress.getByName(ip))
            }
            httpdnsResult?.ipv6s?.forEach { ip ->
                results.add(InetAddress.getByName(ip))
            }
        } catch (e: UnknownHostException) {
            e.printStackTrace()
        }
        return results
    }

    override fun lookup(host: String): List<InetAddress> {
        try {
            // The system lookup always runs first, so its result can serve as the fallback when
            // HttpDNS yields no addresses; a system lookup that fails leaves HttpDNS to answer.
            val systemInetAddresses = try { lookupSystem(host) } catch (e: UnknownHostException) { emptyList() }

            val inetAddresses = lookupHttpDns(systemInetAddresses, host)
            NetworkLoggerHolder.logger.i(
                "AliyunDnsForConfig",
                "lookup:: host=${host},inetAddresses=$inetAddresses"
            )
            return inetAddresses
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Reached when a lookup above throws otherwise. If the system lookup throws here, the
        // exception goes to OkHttp.
        return lookupSystem(host)
    }

    companion object {
        /**
         * Storage key for the launch counter shared by recordLaunchCountAsync and logAsync.
         */
        private const val LOG_LAUNCH_COUNT = "key_launch_count_aliyun_dns_for_config"

        /**
         * Configures the SDK for the Singapore region with HTTPS and a 5,000 ms timeout. When
         * enabled, it also turns on the IP cache with a 24 * 60 * 60 * 1000 = 86,400,000 ms
         * lifetime. Any failure, including missing config, is printed and swallowed.
         */
        fun initDns(context: Context) {
            try {
                val config = NetworkManager.config.dnsConfig.aliyunDnsConfig
                val appKey: String = config.accountInfo.appKey
                val secretKey: String = config.accountInfo.secretKey
                HttpDns.init(
                    appKey,
                    InitConfig.Builder()
                        .setRegion(Region.SG)
                        .setContext(context)
                        .setSecretKey(secretKey)
                        .setEnableHttps(true)
                        .setTimeoutMillis(5 * 1000)
                        .setEnableCacheIp(config.enableCacheIp, 24 * 60 * 60 * 1000L).build()
                )
                // Runs only after HttpDns.init returned without throwing, so a failed init does
                // not count as a launch.
                recordLaunchCountAsync()
                if (config.enableLog) {
                    HttpDnsLog.enable(true)
                    HttpDnsLog.setLogger { msg -> logAsync(msg) }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Increments the stored counter on a background coroutine until it reaches 10; after that
         * it stays at 10. Errors are printed by the handler.
         */
        fun recordLaunchCountAsync() {
            GlobalScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                val count = StorageManager.instance().getInt(LOG_LAUNCH_COUNT, 0)
                if (count < 10) {
                    StorageManager.instance().putInt(LOG_LAUNCH_COUNT, count + 1)
                }
            }
        }

        /**
         * Each SDK log line starts its own IO coroutine. The line is sent as an event only when
         * the stored counter is at most 1, which in practice means the first launch.
         */
        private fun logAsync(msg: String) {
            GlobalScope.launch(
                Dispatchers.IO + CoroutineExceptionHandler { _, e -> e.printStackTrace() }
            ) {
                val count = StorageManager.instance().getInt(LOG_LAUNCH_COUNT, 0)
                if (count <= 1) {
                    NetworkManager.reportEvent(
                        "httpdns/aliyun/log",
                        mapOf("msg" to msg)
                    )
                }
            }
        }
    }

}
