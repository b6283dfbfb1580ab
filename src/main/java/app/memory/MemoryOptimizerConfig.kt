package app.memory

import com.alrivio.core.common.bean.config.ApmConfig

/**
 * 启动配置
 * 控制MemoryOptimizer各项功能的开关
 */
data class MemoryOptimizerConfig(
    /**
     * 总开关
     */
    val enabled: Boolean = true,

    /**
     * Drawable优化开关
     */
    val enableDrawableOptimization: Boolean = true,

    /**
     * 动画优化开关
     */
    val enableAnimationOptimization: Boolean = true,

    /**
     * Glide优化开关
     */
    val enableGlideOptimization: Boolean = true
) {
    /**
     * APM配置提供者（可选）：返回当前APM配置
     */
    var configProvider: () -> ApmConfig = { ApmConfig() }
}
