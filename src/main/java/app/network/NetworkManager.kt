/*
 * Holds process-wide network state: a weakly held context, the client config, a logger, a DNS
 * client registry and event listeners. init stores the context and an optional config, applies DNS
 * setup, then starts async device-environment detection. initWith edits the current config in
 * place before calling init. Token and device-id lookups delegate to app.client.NetworkManager.
 * Report methods pass events to listeners or the auth callback on a background thread. reset
 * clears cached state held by several collaborators.
 */
package app.network

import android.content.Context
import app.auth3.AuthBean
import app.config.HttpClientConfig
import app.dns.AliyunDnsForConfig
import app.dns.HttpDnsResolver
import app.log2.LogFacade
import app.log2.Logger
import httpclient.ClientRegistry
import app.net.monitor.AuthCallback
import app.net.monitor.NetworkEventListener
import app.netutil.SignHeaders
import app.queue.ThreadUtils
import device.detection.DeviceEnvironmentDetector
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Description: 网络模块管理器
 *
 */
object NetworkManager {
    val TAG: String = javaClass.simpleName
    /**
     * Held weakly so the manager does not keep the context alive; once it is collected, context
     * returns null and applyConfig does nothing.
     */
    private var appContext: WeakReference<Context>? = null
    // 客户端配置
    @JvmStatic
    var config: HttpClientConfig = HttpClientConfig()
    var logger: Logger = LogFacade.createLogger("base:network")
        private set

    @JvmStatic
    val context: Context? get() = appContext?.get()

    /**
     * Its clients are cleared by reset.
     */
    private val dnsHelper = ClientRegistry()
    @JvmStatic
    fun getDeviceId(): String {
        return app.client.NetworkManager.getDeviceId()

    }
    @JvmStatic
    fun getToken(): String {
        return app.client.NetworkManager.authenticator.getSceneToken("getNewToken")

    }
    /**
     * A copy-on-write list lets background forEach loops iterate a snapshot while addListener
     * runs; duplicates are not filtered.
     */
    private val listeners = CopyOnWriteArrayList<NetworkEventListener>()
    private fun applyConfig() {
        context?.let { ctx ->
            // 同步 HttpDNS 配置
            if (config.dnsConfig.enabled) {
                // HttpDnsResolver starts only when DNS is enabled in the config, while the Aliyun
                // DNS setup below runs whenever a context exists.
                HttpDnsResolver.init(ctx)
            }
            // 同步 Aliyun HttpDNS 配置
            AliyunDnsForConfig.initDns(ctx)
        }
    }

    /**
     * 初始化网络客户端
     */
    @JvmStatic
    fun init(context: Context, config: HttpClientConfig?) {
        appContext = WeakReference(context)
        // A null config keeps the current one.
        config?.let { this.config = it }
        applyConfig()
        DeviceEnvironmentDetector.initAsync()
    }

    /**
     * 构建配置
     */
    @JvmStatic
    fun initWith(context: Context, init: HttpClientConfig.() -> Unit) {
        // cfg is the same object as config, so the lambda edits the shared config directly before
        // init reapplies it.
        val cfg = config // 使用当前配置对象
        cfg.init()
        this.init(context, cfg)
    }


    /**
     * 异步获取新的 Token
     */
    @JvmStatic
    fun fetchToken(tag: String?, init: (String) -> Unit) {
        // The token is fetched off the calling thread, and the callback is posted back to the main
        // thread.
        ThreadUtils.executeAsync {
            val token = app.client.NetworkManager.authenticator.getSceneToken(tag)
            ThreadUtils.runOnMainDelayed {
                init(token)
            }
        }
    }


    @JvmStatic
    fun addListener(listener: NetworkEventListener) {
        listeners.add(listener)
    }

    /**
     * 重置网络状态
     */
    @JvmStatic
    fun reset() {
        logger.info(TAG, "resetData()")
        app.client.NetworkManager.reset()
        config.clearFeatureCallbacks()
        SignHeaders.resetCache()
        dnsHelper.clearClients()
    }

    fun reportDnsParse(
        hostname: String,
        ip: List<InetAddress>,
        cost: Int,
        type: String,
        fromCache: Boolean,
        sessionId: String?
    ) {
        // Listeners are called on a background thread, not on the caller's thread.
        ThreadUtils.executeAsync {
            listeners.forEach {
                it.onDnsResult(hostname,ip,cost, type, fromCache,sessionId)
            }
        }
    }

    fun reportEvent(event: String, map: Map<String, String> ) {
        ThreadUtils.executeAsync {
            listeners.forEach {
                it.onEvent(event, map)
            }
        }
    }

    fun reportAuth(authBean: AuthBean) {
        ThreadUtils.executeAsync {
            // With no callback set, the auth result is dropped.
            tokenRefreshListener?.onAuthResult(authBean)
        }
    }

    private var tokenRefreshListener: AuthCallback? = null

    fun setTokenRefreshListener(tokenRefreshListener: AuthCallback) {
        // Only one callback is kept; each call replaces the previous one.
        this.tokenRefreshListener = tokenRefreshListener
    }

}
