/*
 * Builds and caches the OkHttp clients and Retrofit service proxies that the app's network calls
 * go through. Each ClientType maps through getClientForType to one client. That client is built
 * lazily, held in its own volatile field and guarded by its own lock. createService turns a null
 * type into config.defaultClientType and picks the client for that type. It then keeps the built
 * Retrofit proxy in serviceCache, keyed by URL, interface and type. The clients differ in DNS
 * resolver, interceptor set, connection pool and whether the token authenticator is attached.
 * reset refreshes the token, then drops the service cache and the BASIC, FULL, FULL_FAST and
 * FULL_SLOW clients.
 */
package app.client

import adapter.BaseCallAdapterFactory
import httpclient.NetworkClient
import httpclient.TokenAuthenticator
import android.content.Context
import app.dns.AliyunDnsForConfig
import com.alrivio.base.common.utils.DeviceUtil
import app.dns.HttpDnsResolver
import app.net.gson.GsonConverterFactory
import app.network.NetworkLoggerHolder
import app.network.interceptor2.DnsErrorInterceptor
import app.network.interceptor2.HeaderInterceptor
import app.network.interceptor2.InterceptorFactory
import app.trace.TracingEventListenerFactory
import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation
import com.alrivio.base.adapter.gson.GsonFactory
import com.alrivio.base.network.service.auth.SampleTokenProvider
import log.interceptor.DynamicHostInterceptor
import log.interceptor.HttpLogInterceptor
import network.call.UniCallAdapterFactory
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * All state lives in object-level fields, so every caller in the process shares the same clients
 * and service cache.
 */
object NetworkManager : NetworkClient(app.network.NetworkManager.config, SampleTokenProvider()) {

    /**
     * Selects which cached OkHttpClient a service is built on. BASIC and BASIC_HTTP_DNS attach no
     * authenticator, while the FULL types do. FULL_FAST and FULL_SLOW set their own connection
     * pools. The two HTTP_DNS types use AliyunDnsForConfig whenever a context exists and leave out
     * DynamicHostInterceptor.
     */
    enum class ClientType {
        BASIC,

        FULL,

        FULL_FAST,

        FULL_SLOW,

        BASIC_HTTP_DNS,

        FULL_HTTP_DNS,

    }

    private val TAG = NetworkManager::class.java.simpleName

    /**
     * There is one lock per client field, so a build only makes callers wait if they want that
     * same client, not callers of any other client.
     */
    private val baseLock: Any = Object()
    private val fullLock: Any = Object()
    private val fastLock: Any = Object()
    private val slowLock: Any = Object()
    private val dnsLock: Any = Object()
    private val httpDnsLock: Any = Object()

    /**
     * BASIC {@link OkHttpClient} 缓存
     */
    @Volatile private var basicClient: OkHttpClient? = null

    /**
     * FULL {@link OkHttpClient} 缓存
     */
    @Volatile private var fullClient: OkHttpClient? = null

    /**
     * FULL_FAST {@link OkHttpClient} 缓存
     */
    @Volatile private var fastClient: OkHttpClient? = null

    /**
     * FULL_SLOW {@link OkHttpClient} 缓存
     */
    @Volatile private var slowClient: OkHttpClient? = null

    /**
     * FULL_HTTP_DNS {@link OkHttpClient} 缓存
     */
    @Volatile private var fullDnsClient: OkHttpClient? = null

    /**
     * BASIC_HTTP_DNS {@link OkHttpClient} 缓存
     */
    @Volatile private var basicHttpDnsClient: OkHttpClient? = null

    /**
     * Service 缓存
     */
    private val serviceCache = ConcurrentHashMap<String, Any>()

    // NetworkClient's baseUrl carries the access token here: ApiSignInterceptor sends it as the
    // Authorization header. Services are built on config.urls.baseUrl.
    override val baseUrl: String
        get() = authenticator.getAccessToken()

    override val timeout: Long
        get() = authenticator.getRetryDelayMillis()

    /** The context NetworkManager was set up with; null before that. */
    private val context: Context?
        get() = app.network.NetworkManager.context

    @JvmStatic
    fun getDeviceId(): String = DeviceUtil.getDeviceId(context)

    /**
     * Created once when the object initializes, from this manager and the token provider passed to
     * NetworkClient. The same instance is set on every FULL-type client, so OkHttp asks it for
     * credentials when a response comes back 401. reset calls refreshToken on it.
     */
    val authenticator: TokenAuthenticator = InterceptorFactory
        .getDefaultAuthenticator(this, tokenProvider)

    /**
     * Builds the BASIC_HTTP_DNS client: no authenticator, AliyunDnsForConfig as resolver when a
     * context is set, and all default interceptors except DynamicHostInterceptor.
     */
    @JvmStatic
    fun getBaseOkHttpClientHttpDns(): OkHttpClient {
        // Reading the volatile field once skips the lock after the client exists. The re-check
        // inside synchronized stops two threads that both saw null from building two clients. The
        // other client getters follow the same pattern.
        val client = basicHttpDnsClient
        if (client != null) return client
        return synchronized(httpDnsLock) {
            basicHttpDnsClient ?: run {
                NetworkLoggerHolder.logger.info(TAG, "getBaseOkHttpClientHttpDns :: creating new client")
                // Application interceptors run in the order they are added, so HeaderInterceptor
                // and DnsErrorInterceptor see each request before the default interceptors
                // appended below.
                val builder = OkHttpClient.Builder()
                    .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                    .addInterceptor(HeaderInterceptor())
                    .addInterceptor(DnsErrorInterceptor())

                if (config.tracing.isEnabled) {
                    builder.eventListenerFactory(TracingEventListenerFactory())
                }

                // With no context yet, no resolver is set, and OkHttp falls back to its system
                // DNS.
                context?.let { ctx ->
                    builder.dns(AliyunDnsForConfig(ctx))
                }

                // The log interceptor is a network interceptor, so it sees each request as it goes
                // out, after all application interceptors. It is added only in non-release builds
                // with logging on.
                if (!config.isReleaseBuild && config.isLogEnabled) {
                    builder.addNetworkInterceptor(HttpLogInterceptor())
                }
                // Only here and in getFullDnsOkHttpClient is DynamicHostInterceptor filtered out;
                // the other clients keep every default interceptor.
                val interceptors = InterceptorFactory.getDefaultInterceptors(getRegistryHolder(), this)
                interceptors
                    .filter { it !is DynamicHostInterceptor }
                    .forEach(builder::addInterceptor)
                // OkHttp3Instrumentation.build produces the client from the builder. Assigning the
                // field inside the lock publishes the client, through the volatile write, to later
                // fast-path readers.
                OkHttp3Instrumentation.build(builder)
                    .apply { basicHttpDnsClient = this }
            }
        }
    }

    /**
     * Builds the BASIC client. It has the same timeouts and leading interceptors as the HTTP DNS
     * variant, but it uses HttpDnsResolver only when config.httpDns is enabled and a context
     * exists. It keeps all default interceptors.
     */
    @JvmStatic
    fun getBaseOkHttpClient(): OkHttpClient {
        val client = basicClient
        if (client != null) return client
        return synchronized(baseLock) {
            basicClient ?: run {
                NetworkLoggerHolder.logger.info(TAG, "getBaseOkHttpClient :: creating new client")
                val builder = OkHttpClient.Builder()
                    .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                    .addInterceptor(HeaderInterceptor())
                    .addInterceptor(DnsErrorInterceptor())

                if (config.tracing.isEnabled) {
                    builder.eventListenerFactory(TracingEventListenerFactory())
                }

                // Both conditions must hold; otherwise the client uses OkHttp's default resolver.
                if (config.httpDns.isEnabled) {
                    context?.let { ctx ->
                        builder.dns(HttpDnsResolver(ctx))
                    }
                }

                if (!config.isReleaseBuild && config.isLogEnabled) {
                    builder.addNetworkInterceptor(HttpLogInterceptor())
                }
                val interceptors = InterceptorFactory.getDefaultInterceptors(getRegistryHolder(), this)
                interceptors
                    .forEach(builder::addInterceptor)
                OkHttp3Instrumentation.build(builder)
                    .apply { basicClient = this }
            }
        }
    }

    /**
     * Builds the FULL client with OkHttp's default connection pool. Unlike BASIC, it adds neither
     * HeaderInterceptor nor DnsErrorInterceptor, and it attaches the authenticator.
     */
    fun getFullOkHttpClient(): OkHttpClient {
        val client = fullClient
        if (client != null) return client
        return synchronized(fullLock) {
            fullClient ?: run {
                // The interceptor list is fetched before logging, so the debug line can name each
                // interceptor's class.
                val interceptors = InterceptorFactory.getDefaultInterceptors(getRegistryHolder(), this)
                NetworkLoggerHolder.logger.debug(TAG, "getOkHttpClient :: creating new client, interceptors = ${interceptors.joinToString { it.javaClass.simpleName }}")
                val builder = OkHttpClient.Builder()
                    .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.SECONDS)

                if (config.tracing.isEnabled) {
                    builder.eventListenerFactory(TracingEventListenerFactory())
                }

                if (config.httpDns.isEnabled) {
                    context?.let { ctx ->
                        builder.dns(HttpDnsResolver(ctx))
                    }
                }

                interceptors
                    .forEach(builder::addInterceptor)

                // Attaching the authenticator is what separates the FULL types from the BASIC
                // ones.
                builder.authenticator(authenticator)
                if (!config.isReleaseBuild && config.isLogEnabled) {
                    builder.addNetworkInterceptor(HttpLogInterceptor())
                }
                OkHttp3Instrumentation.build(builder)
                    .apply { fullClient = this }
            }
        }
    }

    /**
     * Builds the FULL_HTTP_DNS client. It matches FULL, except that the resolver is
     * AliyunDnsForConfig whatever config.httpDns says, and DynamicHostInterceptor is left out.
     */
    fun getFullDnsOkHttpClient(): OkHttpClient {
        val client = fullDnsClient
        if (client != null) return client
        return synchronized(dnsLock) {
            fullDnsClient ?: run {
                val interceptors = InterceptorFactory.getDefaultInterceptors(getRegistryHolder(), this)
                NetworkLoggerHolder.logger.debug(TAG, "getOkHttpClientDns :: creating new client, interceptors = ${interceptors.joinToString { it.javaClass.simpleName }}")
                val builder = OkHttpClient.Builder()
                    .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.SECONDS)

                if (config.tracing.isEnabled) {
                    builder.eventListenerFactory(TracingEventListenerFactory())
                }

                context?.let { ctx ->
                    builder.dns(AliyunDnsForConfig(ctx))
                }

                interceptors
                    .filter { it !is DynamicHostInterceptor }
                    .forEach(builder::addInterceptor)

                builder.authenticator(authenticator)
                if (!config.isReleaseBuild && config.isLogEnabled) {
                    builder.addNetworkInterceptor(HttpLogInterceptor())
                }
                OkHttp3Instrumentation.build(builder)
                    .apply { fullDnsClient = this }
            }
        }
    }

    /**
     * Builds the FULL_SLOW client. It differs from FULL in its own connection pool and in being
     * built with builder.build() rather than OkHttp3Instrumentation.build.
     */
    fun getSlowOkHttpClient(): OkHttpClient {
        val client = slowClient
        if (client != null) return client
        return synchronized(slowLock) {
            slowClient ?: run {
                val interceptors = InterceptorFactory.getDefaultInterceptors(getRegistryHolder(), this)
                NetworkLoggerHolder.logger.debug(TAG, "getOkHttpClient :: creating new client, interceptors = ${interceptors.joinToString { it.javaClass.simpleName }}")
                // Keeps at most 1 idle connection, and an unused connection stays alive for up to
                // 10 minutes. The pool belongs to this client alone.
                val pool = ConnectionPool(1, 10, TimeUnit.MINUTES)
                val builder = OkHttpClient.Builder()
                    .connectionPool(pool)
                    .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.SECONDS)

                if (config.tracing.isEnabled) {
                    builder.eventListenerFactory(TracingEventListenerFactory())
                }

                if (config.httpDns.isEnabled) {
                    context?.let { ctx ->
                        builder.dns(HttpDnsResolver(ctx))
                    }
                }

                interceptors
                    .forEach(builder::addInterceptor)

                builder.authenticator(authenticator)
                if (!config.isReleaseBuild && config.isLogEnabled) {
                    builder.addNetworkInterceptor(HttpLogInterceptor())
                }
                builder.build()
                    .apply { slowClient = this }
            }
        }
    }

    /**
     * Builds the FULL_FAST client; getClientForType sends FULL_FAST here.
     */
    override fun createHttpClient(): OkHttpClient {
        val client = fastClient
        if (client != null) return client
        return synchronized(fastLock) {
            fastClient ?: run {
                val interceptors = InterceptorFactory.getDefaultInterceptors(getRegistryHolder(), this)
                NetworkLoggerHolder.logger.debug(TAG, "getOkHttpClient :: creating new client, interceptors = ${interceptors.joinToString { it.javaClass.simpleName }}")
                // Keeps up to 3 idle connections for up to 60 minutes each, so repeated calls can
                // reuse open connections longer than with the FULL_SLOW pool.
                val pool = ConnectionPool(3, 60, TimeUnit.MINUTES)
                val builder = OkHttpClient.Builder()
                    .connectionPool(pool)
                    .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.SECONDS)

                if (config.tracing.isEnabled) {
                    builder.eventListenerFactory(TracingEventListenerFactory())
                }

                if (config.httpDns.isEnabled) {
                    context?.let { ctx ->
                        builder.dns(HttpDnsResolver(ctx))
                    }
                }

                interceptors
                    .forEach(builder::addInterceptor)

                builder.authenticator(authenticator)
                if (!config.isReleaseBuild && config.isLogEnabled) {
                    builder.addNetworkInterceptor(HttpLogInterceptor())
                }
                OkHttp3Instrumentation.build(builder)
                    .apply { fastClient = this }
            }
        }
    }

    /**
     * Uses config.urls.baseUrl; a null type means config.defaultClientType.
     */
    @JvmStatic
    fun <T> createDefaultService(type: ClientType?, clazz: Class<T>): T {
        return createService(config.urls.baseUrl, type, clazz)
    }

    /**
     * Returns one Retrofit proxy per base URL, interface and resolved client type. The proxy is
     * built on the first request and reused after that.
     */
    @JvmStatic
    fun <T> createService(baseUrl: String, type: ClientType?, clazz: Class<T>): T {
        // Null is resolved before the key is built, so a null type and config.defaultClientType
        // share one cache entry.
        val ct = type ?: config.defaultClientType
        // Key is base URL plus class name plus type name, so each baseUrl gets its own cached
        // service.
        val key = baseUrl + "|" + clazz.name + ct.name

        val cachedService = serviceCache[key]
        if (cachedService != null && clazz.isAssignableFrom(cachedService.javaClass)) {
            @Suppress("UNCHECKED_CAST")
            return cachedService as T
        }

        // The check repeats under the lock, so concurrent misses build only one proxy. On a miss,
        // the new proxy overwrites any entry under that key.
        synchronized(serviceCache) {
            var service = serviceCache[key]
            if (service == null || !clazz.isAssignableFrom(service.javaClass)) {
                NetworkLoggerHolder.logger.info(TAG, "getInstance :: creating new instance, baseUrl = $baseUrl, client type = ${ct.name}($type), clazz = ${clazz.name}")
                // Retrofit tries converter and call adapter factories in the order they are added.
                // So the app.net.gson GsonConverterFactory gets first claim on each type, and
                // BaseCallAdapterFactory is asked before UniCallAdapterFactory.
                service = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addConverterFactory(converter.GsonConverterFactory.create(GsonFactory.getSingletonGson()))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(GsonFactory.getSingletonGson()))
                    .addCallAdapterFactory(BaseCallAdapterFactory.create())
                    .addCallAdapterFactory(UniCallAdapterFactory.create())
                    .client(getClientForType(ct))
                    // Callbacks come on the main thread, as Retrofit's Android platform delivers them.
                    .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
                    .build()
                    .create(clazz)

                serviceCache[key] = service as Any
            }

            @Suppress("UNCHECKED_CAST")
            return service as T
        }
    }

    /**
     * Uses the default base URL and config.defaultClientType.
     */
    fun <T> createService(clazz: Class<T>): T {
        return createService(config.urls.baseUrl, null, clazz)
    }

    /**
     * The when is exhaustive over ClientType, so a new enum value will not compile until it is
     * mapped here.
     */
    fun getClientForType(type: ClientType): OkHttpClient {
        return when (type) {
            ClientType.BASIC -> getBaseOkHttpClient()
            ClientType.FULL -> getFullOkHttpClient()
            ClientType.FULL_FAST -> createHttpClient()
            ClientType.FULL_SLOW -> getSlowOkHttpClient()
            ClientType.FULL_HTTP_DNS -> getFullDnsOkHttpClient()
            ClientType.BASIC_HTTP_DNS -> getBaseOkHttpClientHttpDns()
        }
    }

    /**
     * Refreshes the token, then clears serviceCache and nulls the BASIC, FULL, FULL_FAST and
     * FULL_SLOW fields, so later calls build those clients again from current config.
     */
    @JvmStatic
    fun reset() {
        NetworkLoggerHolder.logger.info(TAG, "resetData ::")
        try {
            // Runs first. If it throws, the exception is only printed and the caches are still
            // cleared.
            authenticator.refreshToken()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Services are cleared along with the clients because each cached proxy holds the
            // client it was built with.
            serviceCache.clear()
            fullClient = null
            fastClient = null
            slowClient = null
            basicClient = null
        }
    }
}
