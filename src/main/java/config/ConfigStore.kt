package config

import app.auth5.AuthManager
import app.config.cache.Cacheable
import app.config2.ConfigManager
import com.alrivio.feature.config.bean.AppConfiguration

/**
 * The app configuration in the call forms callers use. Every form names the config of the
 * current login state (ConfigManager.activeConfigPref: the full configuration once logged in,
 * the module configuration before).
 */
object ConfigStore {

    @JvmStatic
    fun appConfigPref(): Cacheable<AppConfiguration> = ConfigManager.activeConfigPref

    @JvmStatic
    fun appConfig(): Cacheable<AppConfiguration> = ConfigManager.activeConfigPref

    @JvmStatic
    fun getAppConfig(): Cacheable<AppConfiguration> = ConfigManager.activeConfigPref

    @JvmStatic
    fun getAppConfiguration(): Cacheable<AppConfiguration> = ConfigManager.activeConfigPref

    @JvmStatic
    fun getAppConfigHolder(): Cacheable<AppConfiguration> = ConfigManager.activeConfigPref

    @JvmStatic
    fun getConfig(): Cacheable<AppConfiguration> = ConfigManager.activeConfigPref

    @JvmStatic
    fun current(): Cacheable<AppConfiguration> = ConfigManager.activeConfigPref

    @JvmStatic
    fun cached(): Cacheable<AppConfiguration> = ConfigManager.activeConfigPref

    /** The family settings (family_app_config) are part of the same configuration. */
    @JvmStatic
    fun familyConfig(): Cacheable<AppConfiguration> = ConfigManager.activeConfigPref

    /** The signed-in user's id. */
    @JvmStatic
    fun getSelfId(): String? = AuthManager.userId

    /** The settings page's web pages, from the constant configuration's privacy links. */
    @JvmStatic
    fun getUrlConfig(): UrlConfig = ConfigManager.constantConfig.privacyConstant.let {
        UrlConfig(privacyUrl = it.privacyAgreement, serviceUrl = it.serviceAgreement, aboutUrl = it.aboutUs)
    }
}

/** Links the settings page opens in the web view. */
data class UrlConfig(val privacyUrl: String, val serviceUrl: String, val aboutUrl: String)
