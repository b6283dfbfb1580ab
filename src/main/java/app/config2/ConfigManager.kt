/*
 * Keeps two persisted AppConfiguration caches: a module configuration fetched with the BASIC
 * client and a full configuration fetched with the FULL client. Both caches load through
 * ConfigRepoImpl. Reads go through activeConfigPref, which picks one cache on each access from the
 * login state. The init block creates both caches before any accessor can run. After that,
 * initialize loads the module configuration, refreshOnLogin loads the full one, and refreshPrefs
 * and reinitialize refresh or rebuild both. Constant settings are kept apart from the caches:
 * constantConfig reads a ConfigProvider, and ConstantConfigs holds test and prod variants.
 */
package app.config2

import app.auth5.AuthManager
import app.client.NetworkManager
import app.client.NetworkManager.ClientType
import app.config.cache.Cacheable
import app.config.cache.CacheableConfigFactory
import app.config.cache.ConfigProvider
import app.config3.ConfigRepoImpl
import app.queue.ThreadUtils
import app.storage.mmkv.StorageManager
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.repo.IConfigApi
import config.AppConstantConfig
import core.common.CoreCommon
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

object ConfigManager {

    val logTag: String = this.javaClass.simpleName

    /**
     * Created on first use, which comes only when one of the caches runs its fetch lambda.
     */
    private val configHolder by lazy { ConfigRepoImpl() }

    private val constantConfigLocal: ConfigProvider = ConfigProvider()
    val constantConfigs = ConstantConfigs()
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    val constantConfig: AppConstantConfig
        /**
         * The non-null assertion means a read before the provider holds a value throws
         * NullPointerException.
         */
        @JvmName("constantConfigValue") get() = constantConfigLocal.get()!!

    /**
     * Assigned in init and replaced by reinitialize, so a caller that stored an earlier Cacheable
     * keeps the old object.
     */
    private var moduleConfigPref: Cacheable<AppConfiguration>
    private var configurationPref: Cacheable<AppConfiguration>

    @JvmStatic
    val moduleConfig: Cacheable<AppConfiguration>
        @JvmName("moduleConfigValue") get() = moduleConfigPref

    @JvmStatic
    val configPref: Cacheable<AppConfiguration>
        @JvmName("configPrefValue") get() = configurationPref

    // Logged-in users read the full configuration, others the module configuration
    @JvmStatic
    val activeConfigPref: Cacheable<AppConfiguration>
        /**
         * Evaluated on every read, so a caller that keeps the returned object keeps the choice
         * made at that moment.
         */
        @JvmName("activeConfigPrefValue") get() = if (AuthManager.isLoggedIn) configurationPref else moduleConfigPref

    // The call forms that callers use for the same prefs: the config of the current login state
    // (appConfig, getConfig, getActiveConfig ...), the module config and the full configuration.

    @JvmStatic
    fun getConstantConfig(): AppConstantConfig = constantConfig

    @JvmStatic
    fun getModuleConfig(): Cacheable<AppConfiguration> = moduleConfigPref

    @JvmStatic
    fun getConfigPref(): Cacheable<AppConfiguration> = configurationPref

    /**
     * Returns the same object as getConfigPref: the full configuration, whatever the login state.
     */
    @JvmStatic
    fun getConfiguration(): Cacheable<AppConfiguration> = configurationPref

    @JvmStatic
    fun getActiveConfigPref(): Cacheable<AppConfiguration> = activeConfigPref

    /**
     * Property form of activeConfigPref; like the functions below, it re-checks login state on
     * each read.
     */
    val appConfig: Cacheable<AppConfiguration>
        @JvmName("appConfigValue") get() = activeConfigPref

    val appConfiguration: Cacheable<AppConfiguration>
        @JvmName("appConfigurationValue") get() = activeConfigPref

    @JvmStatic
    fun appConfig(): Cacheable<AppConfiguration> = activeConfigPref

    @JvmStatic
    fun getAppConfig(): Cacheable<AppConfiguration> = activeConfigPref

    @JvmStatic
    fun getAppConfiguration(): Cacheable<AppConfiguration> = activeConfigPref

    @JvmStatic
    fun getConfig(): Cacheable<AppConfiguration> = activeConfigPref

    @JvmStatic
    fun getConfigHolder(): Cacheable<AppConfiguration> = activeConfigPref

    @JvmStatic
    fun getConfigCacheable(): Cacheable<AppConfiguration> = activeConfigPref

    @JvmStatic
    fun getActiveConfig(): Cacheable<AppConfiguration> = activeConfigPref

    @JvmStatic
    fun getActiveConfiguration(): Cacheable<AppConfiguration> = activeConfigPref

    @JvmStatic
    fun latestConfig(): Cacheable<AppConfiguration> = activeConfigPref

    /**
     * Returns the object itself for code that expects an instance accessor.
     */
    @JvmStatic
    fun getInstance(): ConfigManager = this

    init {
        // Both caches share fallback storage but use separate keys, so the two configurations are
        // persisted apart. The lambda is the loader the cache calls when fetched, with the client
        // type and a result callback.
        moduleConfigPref = CacheableConfigFactory.create(
            "pref_key_config_v3_module_config",
            StorageManager.fallbackStorage,
            AppConfiguration::class.java
        ) { type, cb -> configHolder.fetchAppConfig(type, cb) }

        configurationPref = CacheableConfigFactory.create(
            "pref_key_config_v3_configuration",
            StorageManager.fallbackStorage,
            AppConfiguration::class.java
        ) { type, cb -> configHolder.fetchUserConfig(type, cb) }
    }

    /**
     * Requests one named configuration directly over the network, with the client type chosen from
     * the login state at call time. The result goes only to cb and is not stored in either cache
     * here.
     */
    fun fetchConfig(configName: String, cb: (AppConfiguration?) -> Unit) {
        NetworkManager.createDefaultService(
            if (AuthManager.isLoggedIn) {
                ClientType.FULL
            } else {
                ClientType.BASIC
            },
            IConfigApi::class.java
        )
            .getConfigAsync(configName)
            .async {
                onResponse { _, res ->
                    ThreadUtils.runOnMainDelayed {
                        // res.data may be null and is forwarded as is, posted to run later on the
                        // main thread.
                        cb(res.data)
                    }
                }
                // On failure fall back to the cached configuration
                onFailure {
                    ThreadUtils.runOnMainDelayed {
                        // The fallback is read when the posted block runs, so it reflects the
                        // login state then, not at request time.
                        cb(activeConfigPref.get())
                    }
                }
            }
    }

    /**
     * Lets the caller fill in the constant configs, then loads only the module configuration and
     * passes it to cb. The full configuration is fetched elsewhere, by refreshOnLogin or
     * refreshPrefs.
     */
    fun initialize(init: ((ConstantConfigs) -> Unit)?, cb: ((AppConfiguration?) -> Unit)?) {
        initialized.set(true)
        // When init is null, both constant configs keep their default AppConstantConfig values.
        init?.invoke(constantConfigs)
        logger.info(logTag, "initialize ::")
        moduleConfigPref.fetch(ClientType.BASIC, cb)
    }

    @JvmStatic
    fun refreshOnLogin() {
        logger.info(logTag, "login ::")
        // No callback is passed. After login, activeConfigPref points at this cache, so this fetch
        // is what refreshes it.
        configurationPref.fetch(ClientType.FULL)
    }

    fun reinitialize() {
        // Rebuilds both caches exactly as in init. The old objects are dropped from this manager.
        moduleConfigPref = CacheableConfigFactory.create(
            "pref_key_config_v3_module_config",
            StorageManager.fallbackStorage,
            AppConfiguration::class.java
        ) { type, cb -> configHolder.fetchAppConfig(type, cb) }

        configurationPref = CacheableConfigFactory.create(
            "pref_key_config_v3_configuration",
            StorageManager.fallbackStorage,
            AppConfiguration::class.java
        ) { type, cb -> configHolder.fetchUserConfig(type, cb) }

        // Calls get on both caches concurrently in the app-wide scope; reinitialize returns before
        // they finish.
        CoreCommon.appScope.launchSafe {
            awaitAll(
                async { moduleConfigPref.get() },
                async { configurationPref.get() }
            )
        }
    }

    fun refreshPrefs() {
        // Both fetches are issued whatever the login state, without callbacks.
        moduleConfigPref.fetch(ClientType.BASIC)
        configurationPref.fetch(ClientType.FULL)
    }

    fun fetchHttpDnsConfig(cb: ((AppConfiguration?) -> Unit)?) {
        // Loads the module cache through the BASIC_HTTP_DNS client type; cb may be null.
        moduleConfigPref.fetch(ClientType.BASIC_HTTP_DNS) {
            cb?.invoke(it)
        }
    }

    /**
     * Holds separate test and prod constant configs. configureProd and configureTest change the
     * existing instance in place and return it.
     */
    class ConstantConfigs(
        var testConstantConfig: AppConstantConfig = AppConstantConfig(),
        var prodConstantConfig: AppConstantConfig = AppConstantConfig()
    ) {
        fun configureProd(init: AppConstantConfig.() -> Unit) = prodConstantConfig.apply(init)
        fun configureTest(init: AppConstantConfig.() -> Unit) = testConstantConfig.apply(init)
    }
}
