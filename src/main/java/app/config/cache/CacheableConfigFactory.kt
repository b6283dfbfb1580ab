/*
 * Builds a Cacheable by wrapping the caller's loader in an anonymous CacheableConfigService, so
 * that service's memory and store caching surrounds every remote load.
 */
package app.config.cache

import app.client.NetworkManager.ClientType
import storage.KeyValueStore

/**
 * 工厂方法：用远端加载回调创建配置实例。
 */
object CacheableConfigFactory {

    fun <T> create(
        key: String,
        store: KeyValueStore,
        type: Class<T>,
        callProvider: (ClientType, (Boolean, String, T?) -> Unit) -> Unit
    ): Cacheable<T> = object : CacheableConfigService<T>(key, store, type) {
        override fun load(clientType: ClientType, cb: (Boolean, String, T?) -> Unit) {
            callProvider(clientType, cb)
        }
    }

}
