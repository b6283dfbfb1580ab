/*
 * Reads system memory through ActivityManager and turns it into a MemoryLevel tier, a usage ratio
 * or a pressure flag. Total memory flows from getTotalMemoryMb into computeMemoryLevel.
 * getCachedMemoryLevel runs that once per instance, and getMemoryLevel picks between the two based
 * on the APM config. Every other query makes a fresh getMemoryInfo call.
 */
package app.memory2

import android.app.ActivityManager
import android.content.Context
import app.memory.MemoryOptimizer

class MemoryMonitor(private val context: Context) {
    private val activityManager by lazy {
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }
    private var cachedLevel: MemoryLevel? = null

    fun computeMemoryLevel(): MemoryLevel {
        // Bytes are floored to whole MB, then divided by 1024: 3,900 MB gives about 3.81 GB, which
        // maps to MEDIUM_LOW.
        val totalGb = (getTotalMemoryMb() / 1024.0).toFloat()
        return MemoryLevel.fromTotalMemoryGb(totalGb)
    }

    // Without an APM config the level is computed each time; with one, its switch decides
    // between the cached level and HIGH.
    fun getMemoryLevel(): MemoryLevel {
        val apmConf = MemoryOptimizer.getApmConfig()
        return if (apmConf != null) {
            if (apmConf.device_performance_level_total_switch_open) getCachedMemoryLevel() else MemoryLevel.HIGH
        } else {
            computeMemoryLevel()
        }
    }

    fun getCachedMemoryLevel(): MemoryLevel {
        if (cachedLevel == null) {
            cachedLevel = computeMemoryLevel()
        }
        return cachedLevel ?: MemoryLevel.HIGH
    }

    fun getUsedMemoryRatio(): Float {
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        val used = memoryInfo.totalMem - memoryInfo.availMem

        // Example: 8 GB total with 2 GB available gives 0.75.
        return used.toFloat() / memoryInfo.totalMem.toFloat()
    }

    fun getTotalMemoryMb(): Long {
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo.totalMem / 1048576L
    }

    fun isLowMemory(): Boolean {
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo.lowMemory
    }

    /**
     * True when usage is strictly above threshold, or when the system reports low memory whatever
     * the ratio.
     */
    fun isMemoryPressure(threshold: Float = 0.8f): Boolean {
        return getUsedMemoryRatio() > threshold || isLowMemory()
    }
}
