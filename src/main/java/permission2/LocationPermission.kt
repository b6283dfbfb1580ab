/*
 * Decides whether location permission may be requested again by comparing the last request time
 * with now. The timestamp is first read from default storage; if it is positive it is moved to
 * fallback storage and cleared from default storage, otherwise fallback storage supplies it. The
 * check only reads the time and never records a new request.
 */
package permission2

import app.permission3.PermissionLogger
import app.storage.mmkv.StorageManager
import java.util.concurrent.TimeUnit

/**
 * 经纬度定位授权相关
 *
 */
object LocationPermission {
    private val TAG = javaClass.simpleName

    // -------------Location------------- //

    fun isLocationPermissionLimited(): Boolean {
        // 性能部分检查权限间隔由默认 user 改为 app
        var lastTimestamp = StorageManager.getDefaultStorage()
            .getLong("perf_permission_location_last_request_time", 0)
        // 如果 user 的性能参数有缓存，则将数据迁移到 app
        if (lastTimestamp > 0) {
            PermissionLogger.logger.verbose(
                TAG, "isLocationPermissionLimited :: "
                        + "migrate pref from user to app : last timestamp = $lastTimestamp"
            )
            // Copies the found timestamp so later calls read it from fallback storage.
            StorageManager.getFallbackStorage()
                .putLong("perf_permission_location_last_request_time", lastTimestamp)
            // Zeroing the default key sends every later call to the else branch.
            StorageManager.getDefaultStorage()
                .putLong("perf_permission_location_last_request_time", 0)
        } else {
            lastTimestamp = StorageManager.getFallbackStorage()
                .getLong("perf_permission_location_last_request_time", 0)
            PermissionLogger.logger.verbose(
                TAG, "isLocationPermissionLimited :: "
                        + "no old data found : last timestamp = $lastTimestamp"
            )
        }

        // 定位权限间隔 2 天
        // 超出后可再次请求
        val gap = TimeUnit.DAYS.toMillis(2)
        // A timestamp of 0, meaning nothing stored, gives a difference far above two days, so this
        // returns true.
        return System.currentTimeMillis() - lastTimestamp > gap
    }


}
