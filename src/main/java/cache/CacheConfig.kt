/*
 * Holds cache settings copied from a CacheConfigBuilder, and any builder field left null falls
 * back to a fixed default in the init block.
 */
package cache

import Kp.b_2
import Op.d_2

/**
 * @Package:        cache
 * @Description:    缓存配置
 */

class CacheConfig(builder: CacheConfigBuilder) {
    var enabled: Boolean = true // 是否开启缓存
    var priority = 0 // 业务优先级
    var threadCount = 1 // 最大线程数
    var cacheKey: String? = null//缓存的key
    var maxCacheBytes: Long = 512 * 1024L * 1024L //最大缓存容量
    var evictor: b_2? = null //缓存替换策略
    var trackStats: Boolean = false
    var checkSpace: Boolean = true

    /**
     * Uses an empty builder, so every field takes its default.
     */
    constructor() : this(CacheConfigBuilder()) {

    }

    /**
     * Runs after the property initializers and overwrites them; a null builder field usually gives
     * back the inline default, but evictor becomes d_2.a_2() instead of null.
     */
    init {
        priority = builder.priority ?: 0
        threadCount = builder.threadCount ?: 1
        enabled = builder.enabled ?: true
        cacheKey = builder.cacheKey
        maxCacheBytes = builder.maxCacheBytes ?: (512 * 1024L * 1024L)
        trackStats = builder.trackStats ?: false
        checkSpace = builder.checkSpace ?: true
        evictor = builder.evictor ?: d_2.a_2()
    }

    class CacheConfigBuilder {
        var priority: Int? = null
        var threadCount: Int? = null
        var enabled: Boolean? = null
        var cacheKey: String? = null
        var maxCacheBytes: Long? = null
        var trackStats: Boolean? = null
        var checkSpace: Boolean? = null
        var evictor: b_2? = null
    }
}
