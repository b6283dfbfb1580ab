/*
 * Builds a device memory monitor, a memory-trim observer, a resources provider and an animation
 * pause controller once, then answers memory-level and low-memory questions from them. init must
 * run first. It returns early when already initialized or when the config's enabled flag is false;
 * in that case the lateinit fields stay unset and isInitialized stays false. The saved config's
 * provider supplies the ApmConfig thresholds. Each low-memory check compares total device memory,
 * converted from MB to GB, with one of those thresholds.
 */
package app.memory

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.lottie.pressure.AnimationPauseController
import app.memory2.MemoryLevel
import app.memory2.MemoryMonitor
import app.memory3.MemoryTrimObserver
import app.resources.ResourcesProvider
import com.alrivio.core.common.bean.config.ApmConfig

/**
 * 内存优化和性能优化管理器
 * 统一管理动画优化和Drawable优化
 */
object MemoryOptimizer {
    /**
     * Stays null until an enabled init, so getApmConfig returns null before that and the checks
     * fall back to their defaults.
     */
    private var config: MemoryOptimizerConfig? = null

    /**
     * 获取APM配置（如果有提供配置提供者）
     */
    fun getApmConfig(): ApmConfig? {
        // The provider is invoked on every call, so each check reads whatever ApmConfig the
        // provider returns at that moment.
        return config?.configProvider?.invoke()
    }

    /**
     * 防重入初始化标志
     */
    private var isInitialized = false

    /**
     * 总开关：控制Drawable和动画优化
     */
    private var isEnabled = true

    /**
     * These four are assigned only by a completed enabled init; reading one earlier throws
     * Kotlin's UninitializedPropertyAccessException.
     */
    lateinit var devicePerformanceDetector: MemoryMonitor
        private set
    lateinit var memoryPressureMonitor: MemoryTrimObserver
        private set
    lateinit var drawableOptimizer: ResourcesProvider
        private set
    lateinit var animationOptimizer: AnimationPauseController
        private set

    /**
     * 获取设备内存水平
     */
    fun getDeviceLevel(): MemoryLevel {
        // Before init the device is reported as HIGH, so callers treat an unknown device as a
        // high-memory one.
        return if (isInitialized) {
            devicePerformanceDetector.getMemoryLevel()
        } else {
            MemoryLevel.HIGH
        }
    }

    /**
     * 完整初始化
     *
     * @param application 应用上下文
     * @param config 启动配置
     */
    fun init(application: Application,base :Context, config: MemoryOptimizerConfig) {
        // A second call is ignored, even when it passes a different config.
        if (isInitialized) return

        // 检查总开关
        isEnabled = config.enabled

        // When disabled, nothing is built and isInitialized stays false, so a later call with an
        // enabled config can still initialize.
        if (!isEnabled) {
            return
        }

        // 保存配置
        this.config = config

        // 初始化检测器和监控器
        devicePerformanceDetector = MemoryMonitor(application)
        memoryPressureMonitor = MemoryTrimObserver(application)

        // The detector and observer must exist first because both later objects take them as
        // constructor arguments; optimizeResources below needs drawableOptimizer assigned.
        drawableOptimizer = ResourcesProvider(
            application, devicePerformanceDetector,
            memoryPressureMonitor)
        val resources = base.resources
        optimizeResources(resources)
        animationOptimizer = AnimationPauseController(
            application, devicePerformanceDetector,
            memoryPressureMonitor
        )

        // Set last, so the flag becomes true only after all four objects exist; if a constructor
        // throws, it stays false.
        isInitialized = true
    }

    fun optimizeResources(originResources: Resources) {
        // Any exception is caught and printed, including the lateinit error when this runs before
        // init assigns drawableOptimizer.
        try {
            drawableOptimizer.getOptimizedResources(originResources)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun isLowMemoryDevice(): Boolean {
        // The threshold comes from ApmConfig, or from MemoryLevel's default when no config or key
        // is present.
        val gb = getApmConfig()?.low_memory_device_gb
            ?: MemoryLevel.defaultLowMemoryGb()
        // A threshold of zero or below turns the check off.
        if (gb <= 0.0f) return false
        // Without a completed, enabled init this reports false. Example: 3072 MB / 1024 = 3.0 GB,
        // which counts as low when the threshold is 3.0 or higher.
        if (!isInitialized) return false
        val totalMemGb = devicePerformanceDetector.getTotalMemoryMb() / 1024f
        return totalMemGb <= gb
    }

    /**
     * 是否为低内存设备（头像场景）
     * 使用配置项 low_memory_device_gb_for_avatar
     */
    fun isLowMemoryDeviceForAvatar(): Boolean {
        // Same logic as isLowMemoryDevice, but keyed on the avatar threshold.
        val gb = getApmConfig()?.low_memory_device_gb_for_avatar
            ?: MemoryLevel.defaultLowMemoryGb()
        if (gb <= 0.0f) return false
        if (!isInitialized) return false
        val totalMemGb = devicePerformanceDetector.getTotalMemoryMb() / 1024f
        return totalMemGb <= gb
    }

    /**
     * 是否为低内存设备（房间内头像场景）
     * 使用配置项 low_memory_device_gb_for_avatar_in_room
     */
    fun isLowMemoryDeviceForAvatarInRoom(): Boolean {
        // There is no fallback default here: a missing config or key gives 0.0, so the check
        // returns false.
        val gb = getApmConfig()?.low_memory_device_gb_for_avatar_in_room
            ?: 0.0f
        if (gb <= 0.0f) return false
        // Example: 2048 MB / 1024 = 2.0 GB, which counts as low against a threshold of 2.5.
        val totalMemGb = devicePerformanceDetector.getTotalMemoryMb() / 1024f
        return totalMemGb <= gb
    }

}
