/*
 * Keeps one mutable, process-wide CacheConfig, built with all defaults.
 */
package cache

object CacheConfigHolder {
    private val TAG = CacheConfigHolder::class.java.simpleName
    var config: CacheConfig = CacheConfig(CacheConfig.CacheConfigBuilder())
}
