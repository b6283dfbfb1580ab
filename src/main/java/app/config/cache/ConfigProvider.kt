/*
 * Serves AppConstantConfig straight from ConfigManager's constant configs rather than from a
 * cache: the test set when AppState reports a test environment, otherwise the production set.
 * getAsync and getSuspend both call get directly, and getAsync calls back synchronously.
 */
package app.config.cache

import app.client.NetworkManager.ClientType
import app.common2.AppState
import app.config2.ConfigManager
import config.AppConstantConfig

class ConfigProvider() : Cacheable<AppConstantConfig> {
    override fun getAsync(callback: (AppConstantConfig) -> Unit) {
        val d = get()
        d?.let {
            callback(it)
        }
    }

    /**
     * Empty, so no remote load happens and its callback is never invoked.
     */
    override fun refresh(clientType: ClientType, callback: ((AppConstantConfig) -> Unit)?) {
    }

    override suspend fun getSuspend(): AppConstantConfig? = get()


    override fun get(): AppConstantConfig? {
        return if (AppState.isTestEnv()) {
            getRemoteConfig()
        } else {
            getLocalConfig()
        }
    }

    fun getLocalConfig(): AppConstantConfig {
        val manager = ConfigManager
        val config = manager.constantConfigs.prodConstantConfig
        return config
    }

    fun getRemoteConfig(): AppConstantConfig {
        val manager = ConfigManager
        return manager.constantConfigs.testConstantConfig
    }
}
