/*
 * Holds the global sampling rule: an on/off switch, a rate clamped to 0..1 and a set of URL
 * substrings. sampleRateFor reads these to decide whether a URL matches and at what rate.
 */
package app.trace

import java.util.concurrent.atomic.AtomicReference

/**
 * Trace 采样规则配置
 * 
 * 用于决定哪些 HTTP 请求会被发起端埋点收集
 */
object TraceSampler {
    
    /**
     * 是否开启采样
     */
    @JvmField
    @Volatile
    var enabled: Boolean = false
    
    /**
     * 默认采样率 (0.0 - 1.0)
     * 1.0 = 100% 采样, 0.3 = 30% 采样
     */
    @JvmField
    @Volatile
    var sampleRate: Float = 1.0f
    
    /**
     * URL 模式列表（contains 匹配）
     * ActualFullUrl 包含任一模式即视为命中
     */
    val urlPatterns: AtomicReference<Set<String>> = AtomicReference(emptySet())

    /**
     * 快速失败：采样关闭、规则未配置或未命中时直接返回 null
     */
    fun sampleRateFor(actualFullUrl: String): Float? {
        if (!enabled) return null
        val patterns = urlPatterns.get()
        if (patterns.isEmpty()) return null
        // The first non-empty pattern found anywhere in the URL returns the single shared rate,
        // and empty patterns never match.
        for (pattern in patterns) {
            if (pattern.isNotEmpty() && actualFullUrl.contains(pattern)) {
                return sampleRate
            }
        }
        return null
    }
    
    /**
     * 配置采样规则
     */
    fun configure(enabled: Boolean, sampleRate: Float, urls: List<String>) {
        TraceSampler.enabled = enabled
        // Example: 1.5 becomes 1.0 and -0.2 becomes 0.0.
        TraceSampler.sampleRate = sampleRate.coerceIn(0f, 1f)
        TraceSampler.urlPatterns.set(urls.toSet())
    }
}
