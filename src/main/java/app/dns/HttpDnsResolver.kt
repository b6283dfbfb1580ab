package app.dns

import android.content.Context

import app.network.NetworkLoggerHolder
import app.network.NetworkManager
import app.network.interceptor2.DnsErrorInterceptor
import app.storage.mmkv.StorageManager
import app.util5.IpUtils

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

/**
 * 阿里云 HttpDNS 解析器
 * 实现 OkHttp 的 Dns 接口，支持自动域名解析和缓存
 *
 * 主要功能：
 * 1. HttpDNS 解析 - 使用阿里云 HttpDNS 服务进行域名解析
 * 2. 预解析 - 支持指定域名列表进行预解析
 * 3. 错误恢复 - 支持同步重试解析
 * 4. 本地 DNS 兜底 - HTTPDNS 失败时降级到系统 DNS
 */
class HttpDnsResolver(private val context: Context) : Dns {
    // 阿里云 HttpDNS 服务实例
    private var httpDnsService: HttpDnsService? = null

    companion object {
        /**
         * 全局初始化方法
         * 初始化阿里云 HttpDNS 服务
         *
         * @param context Android Context
         */
        fun init(context: Context) {
            try {
                val aliyunDnsConfig = NetworkManager.config.dnsConfig.aliyunDnsConfig
                // 初始化阿里云 HttpDns 服务
                val accountID = NetworkManager.config.dnsConfig.aliyunDnsConfig.accountInfo.appKey
                val secretKey = NetworkManager.config.dnsConfig.aliyunDnsConfig.accountInfo.secretKey

                // 设置 HttpDNS 服务区域
                HttpDns.init(accountID, InitConfig.Builder()
                    .setRegion(Region.SG)               // 新加坡区域
                    .setContext(context)                // 传入上下文
                    .setSecretKey(secretKey)            // 设置密钥
                    .setEnableHttps(true)               // 使用 HTTPS 协议
                    .setTimeoutMillis(5000)             // 设置 5 秒超时
                    .setEnableCacheIp(aliyunDnsConfig.enableCacheIp, 86400000L)  // 启用 IP 缓存，保持 24 小时
                    .build())

                recordLaunchCount()

                // 启用 HttpDNS 日志
                if (aliyunDnsConfig.enableLog) {
                    HttpDnsLog.enable(true)
                    HttpDnsLog.setLogger(::logAsync)
                }
            } catch (t: Throwable) {
                // Failures are swallowed. A failed getService in the constructor then leaves
                // httpDnsService null, and every HttpDNS lookup yields an empty list, which falls
                // back to system DNS.
                t.printStackTrace()
            }
        }

        private fun logAsync(it: String) {
            GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
            }) {
                // Logs are reported only while the stored count is 0 or 1. The count is raised in
                // a separate coroutine, so early log lines may still read 0.
                if (StorageManager.fallbackStorage.getInt("key_launch_count_aliyun_dns", 0) <= 1) {
                    NetworkManager.reportEvent("httpdns/aliyun/log", mapOf("msg" to it))
                }
            }
        }

        private fun recordLaunchCount() {
            GlobalScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
            }) {
                val launchCount = StorageManager.fallbackStorage.getInt("key_launch_count_aliyun_dns", 0)
                // The counter stops at 10, which is enough to keep it above 1 and stops further
                // writes.
                if (launchCount < 10) {
                    StorageManager.fallbackStorage.put("key_launch_count_aliyun_dns", launchCount + 1)
                }
            }
        }
    }

    /**
     * 构造函数 - 初始化 HttpDNS 服务并进行预解析
     */
    init {
        try {
            // 初始化 HttpDNS 服务
            httpDnsService = HttpDns.getService(NetworkManager.config.dnsConfig.aliyunDnsConfig.accountInfo.appKey)

            // 如果启用了 HttpDNS，进行预解析（异步开始解析这些域名）
            if (NetworkManager.config.dnsConfig.isHttpDnsEnabled) {
                // 预解析指定的域名列表（IPv4）
                with(httpDnsService) {
                    // Pre-resolution asks only for IPv4, while lookups request RequestIpType.auto.
                    this?.setPreResolveHosts(NetworkManager.config.dnsConfig.aliyunDnsConfig.hostList, RequestIpType.v4)
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * 系统 DNS 解析兜底
     * 当 HttpDNS 解析失败时使用系统 DNS 作为降级方案
     *
     * @param host 需要解析的域名
     * @return 解析出的 IP 地址列表
     */
    private fun lookupSystem(host: String): List<InetAddress> {
        val startTime = System.currentTimeMillis()

        // 使用系统 DNS 进行解析
        val systemResult = Dns.SYSTEM.lookup(host)
        val endTime = System.currentTimeMillis()

        // 记录解析失败日志
        NetworkLoggerHolder.logger.e("AliyunDns", "httpDNS解析失败,host=$host,systemResult = $systemResult")
        // The cost is in milliseconds, for example 1200 - 1000 = 200.
        val cost = (endTime - startTime).toInt()
        NetworkManager.reportDnsParse(host, systemResult, cost, "system", false, sessionId = null)
        return systemResult
    }

    /**
     * HttpDNS 解析
     * 无 DNS 错误记录时使用非阻塞方式从 HttpDNS 服务获取 IP 地址
     *
     * @param host 需要解析的域名
     * @return 解析出的 IP 地址列表
     */
    private fun lookupHttpDns(host: String): List<InetAddress> {
        val startTime = System.currentTimeMillis()
        val hasDnsError = hasDnsErrorRecord(host)

        // 如果有 DNS 错误记录，使用同步方式获取
        val result: HTTPDNSResult? = if (hasDnsError) {
            // Hosts with a recorded DNS error wait for a fresh HttpDNS answer. Otherwise the
            // non-blocking call may come back empty, which sends lookup to system DNS.
            httpDnsService?.getHttpDnsResultForHostSync(host, RequestIpType.auto)
        } else {
            // 否则使用非阻塞方式获取
            httpDnsService?.getHttpDnsResultForHostSyncNonBlocking(host, RequestIpType.auto)
        }

        // 将结果转换为 InetAddress 列表
        val inetAddresses = toInetAddresses(result)
        val endTime = System.currentTimeMillis()

        val sessionId = httpDnsService?.sessionId

        // 成功解析后清除错误记录
        if (inetAddresses.isNotEmpty()) {
            // The error record is cleared only on a non-empty result, so a host keeps the blocking
            // path until HttpDNS actually returns addresses.
            DnsErrorInterceptor.clearError(host)
        }

        val cost = (endTime - startTime).toInt()
        NetworkLoggerHolder.logger.d("AliyunDns", "httpDNS解析成功,host=$host,inetAddresses = $inetAddresses,sessionId=${sessionId},cost=${cost}")
        // A null result is reported as not coming from local DNS.
        NetworkManager.reportDnsParse(host, inetAddresses, cost, "http_dns", result?.isFromLocalDns ?: false, sessionId)
        return inetAddresses
    }

    /**
     * 同步 HttpDNS 解析兜底
     * 当系统 DNS 返回空结果或内网 IP 时使用同步方式重试
     *
     * @param default 默认的 IP 地址列表（通常是系统 DNS 解析结果）
     * @param host 需要解析的域名
     * @return 解析出的 IP 地址列表，失败时返回 default
     */
    private fun lookupSyncFallback(default: List<InetAddress>, host: String): List<InetAddress> {
        val startTime = System.currentTimeMillis()

        // 使用同步方式从 HttpDNS 服务获取 IP
        val result: HTTPDNSResult? = httpDnsService?.getHttpDnsResultForHostSync(host, RequestIpType.auto)
        val inetAddresses = toInetAddresses(result)
        val endTime = System.currentTimeMillis()

        val sessionId = httpDnsService?.sessionId

        // 成功解析后清除错误记录
        if (inetAddresses.isNotEmpty()) {
            DnsErrorInterceptor.clearError(host)
        }

        NetworkLoggerHolder.logger.d("AliyunDns", "httpDNS-sync-解析成功,host=$host,inetAddresses = $inetAddresses,sessionId=${sessionId}")
        val cost = (endTime - startTime).toInt()
        NetworkManager.reportDnsParse(host, inetAddresses, cost, "http_dns_sync", result?.isFromLocalDns ?: false, sessionId)

        // 如果同步解析成功返回结果，否则返回默认的系统 DNS 解析结果
        return if (inetAddresses.isNotEmpty()) inetAddresses else default
    }

    /**
     * 检查域名是否有 DNS 错误记录
     *
     * @param host 需要检查的域名
     * @return true 表示存在错误记录，false 表示无错误记录
     */
    private fun hasDnsErrorRecord(host: String): Boolean {
        val errorInfo = DnsErrorInterceptor.getErrorInfo(host)
        if (errorInfo != null) {
            NetworkLoggerHolder.logger.d("AliyunDns", "检测到DNS错误记录: host=$host, errorCount=${errorInfo.errorCount}, errorType=${errorInfo.errorType}")
            return true
        }
        return false
    }

    /**
     * 检查 IP 地址是否为内网地址
     *
     * @param default 需要检查的 IP 地址列表
     * @param host 原始主机名或IP
     * @return true 表示检测到内网 IP 或列表为空，false 表示无内网 IP
     */
    private fun lookupInternalUse(default: List<InetAddress>, host: String): Boolean {
        // 如果未启用内网检查，直接返回 false，允许使用 IP
        if (!NetworkManager.config.dnsConfig.isIntranetCheck) {
            return false
        }
        
        // 如果原始主机本身是有效IP地址，不需要检查
        if (IpUtils.isValidIp(host)) {
            return false
        }
        
        // An empty system result counts as internal, so lookup still gets one blocking HttpDNS
        // attempt before giving up.
        if (default.isEmpty()) {
            return true
        }
        for (inetAddress in default) {
            // Addresses without a dot, such as IPv6, are skipped and can never mark the result as
            // internal.
            val hostAddress = inetAddress.hostAddress ?: continue

            // 判断是否为 IPv4 地址
            if (!hostAddress.contains('.')) {
                // 非 IPv4 地址跳过
                continue
            }

            try {
                // 解析 IPv4 地址的四个部分
                val parts = hostAddress.split('.')
                if (parts.size != 4) {
                    continue
                }

                val first = parts[0].toIntOrNull() ?: continue
                val second = parts[1].toIntOrNull() ?: continue

                // 检查内网 IP 范围
                when {
                    // 10.x.x.x - A类私有地址
                    first == 10 -> {
                        NetworkLoggerHolder.logger.w("AliyunDns", "检测到内网IP（10.x.x.x）: $hostAddress")
                        reportInnerIp(host, hostAddress)
                        return true
                    }
                    // 172.16-31.x.x - B类私有地址
                    first == 172 && second in 16..31 -> {
                        NetworkLoggerHolder.logger.w("AliyunDns", "检测到内网IP（172.16-31.x.x）: $hostAddress")
                        reportInnerIp(host, hostAddress)
                        return true
                    }
                    // 192.168.x.x - C类私有地址
                    first == 192 && second == 168 -> {
                        NetworkLoggerHolder.logger.w("AliyunDns", "检测到内网IP（192.168.x.x）: $hostAddress")
                        reportInnerIp(host, hostAddress)
                        return true
                    }
                    // 127.x.x.x - 回环地址（特殊处理：返回false）
                    first == 127 -> {
                        NetworkLoggerHolder.logger.e("AliyunDns", "检测到回环地址（127.x.x.x）: $hostAddress")
                        reportInnerIp(host, hostAddress)
                        // Returns at the first loopback address, so any private address later in
                        // the list is never examined and no sync retry happens.
                        return false
                    }
                }
            } catch (e: Exception) {
                // 解析 IP 出错，记录日志但继续检查其他地址
                NetworkLoggerHolder.logger.e("AliyunDns", "解析IP地址异常: $hostAddress, error: ${e.message}")
                continue
            }
        }

        // all passed
        return false
    }

    /**
     * 将 HTTPDNS 结果转换为 InetAddress 列表
     *
     * @param httpdnsResult HTTPDNS 服务返回的结果对象
     * @return 转换后的 InetAddress 列表，失败时返回已转换的部分
     */
    private fun toInetAddresses(httpdnsResult: HTTPDNSResult?): List<InetAddress> {
        val inetAddressList = mutableListOf<InetAddress>()

        try {
            // 添加 IPv4 地址
            if (httpdnsResult?.ips != null) {
                for (ip in httpdnsResult.ips) {
                    // An UnknownHostException stops the whole conversion, so the list keeps only
                    // the addresses added before it. IPv4 entries always come before IPv6 ones.
                    inetAddressList.add(InetAddress.getByName(ip))
                }
            }

            // 添加 IPv6 地址
            if (httpdnsResult?.ipv6s != null) {
                for (ipv6 in httpdnsResult.ipv6s) {
                    inetAddressList.add(InetAddress.getByName(ipv6))
                }
            }
        } catch (e: UnknownHostException) {
            e.printStackTrace()
        }

        return inetAddressList
    }

    /**
     * 主 DNS 解析方法 - 实现 Dns 接口的核心方法
     * 由 OkHttp 在每次需要解析域名时调用
     *
     * 解析流程：
     * 1. 检查 HttpDNS 是否启用
     * 2. 启用时尝试 HttpDNS 解析
     * 3. HttpDNS 未启用或返回空结果时使用系统 DNS
     * 4. 系统 DNS 返回空结果或内网 IP 时使用同步 HttpDNS 最终重试
     *
     * @param host 需要解析的域名
     * @return 解析出的 IP 地址列表
     * @throws UnknownHostException 当所有解析方法都失败时抛出
     */
    override fun lookup(host: String): List<InetAddress> {
        try {
            // 第一步：尝试 HttpDNS 解析（如果启用）
            var inetAddresses = if (NetworkManager.config.dnsConfig.isHttpDnsEnabled) lookupHttpDns(host) else null

            // 第二步：HttpDNS 解析失败或返回空结果时，使用系统 DNS 兜底
            if (inetAddresses.isNullOrEmpty()) {
                // A host system DNS cannot resolve gives an empty list, so the sync retry below still runs.
                inetAddresses = try { lookupSystem(host) } catch (e: UnknownHostException) { emptyList() }
                // 第三步：系统 DNS 返回内网 IP 时，使用同步 HttpDNS 最终重试
                if (lookupInternalUse(inetAddresses, host)) {
                    inetAddresses = lookupSyncFallback(inetAddresses, host)
                }
            }

            return inetAddresses
        } catch (t: Throwable) {
            t.printStackTrace()
            // Any other failure inside the try calls system DNS once more here; a failure there
            // throws UnknownHostException out of lookup to OkHttp.
            return lookupSystem(host)
        }
    }

    /**
     * 上报内网 IP 检测事件
     *
     * @param host 域名
     * @param ip 内网 IP 地址
     */
    private fun reportInnerIp(host: String, ip: String) {
        NetworkManager.reportEvent("httpdns/error/inner/ip", mapOf(
            "host" to host,                    // 域名
            "ip" to ip,                        // 内网 IP 地址
        ))
    }
}
