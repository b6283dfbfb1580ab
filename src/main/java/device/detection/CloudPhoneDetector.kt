/*
 * Scores how likely the device is a cloud phone, returning 0, 1 or 2. detectCloudPhone first calls
 * checkCloudPhoneVendor, which looks for non-empty vendor-specific system properties and then for
 * blacklisted keywords in the Build identity fields; a hit returns 2 at once. Otherwise it counts
 * the sensor-missing and battery-anomaly checks, and returns 1 only when both hit. Each check
 * stores its answer in a nullable Boolean on this object, so the first completed run fixes that
 * answer for the process, and DeviceEnvironmentDetector reuses the sensor and battery answers. A
 * run that throws or finds no context stores nothing, so the next call tries again.
 */
package device.detection

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Build
import app.log2.Logger
import app.network.NetworkManager
import system.props.ReflectSystemProperties
import system.props.SystemProperties

/**
 * 云手机检测器（基于厂商级系统属性 + 传感器缺失 + 电池异常复合判定）
 */
object CloudPhoneDetector {
    // 日志工具实例
    @JvmField
    val logger: Logger? = null

    // 系统属性工具（懒加载）
    val systemProperties: SystemProperties? by lazy {
        // This is a reflection-based reader. If building it throws, the property stays null for
        // the life of the object, and every property lookup in checkCloudPhoneVendor falls back to
        // "". Then only the Build keyword scan can still hit.
        try {
            ReflectSystemProperties()
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Null means not yet computed, and a stored true or false short-circuits later calls. These
     * fields are neither volatile nor locked, so concurrent first calls can each run the check.
     */
    private var cloudVendorResult: Boolean? = null
    private var sensorMissingResult: Boolean? = null
    private var batteryAnomalyResult: Boolean? = null

    /**
     * Returns 2 for a vendor hit, 1 when both composite checks hit, and 0 otherwise or on any
     * throwable. Example: with no vendor match, 4 of 5 sensors missing and a battery temperature
     * of -1, hitCount is 2 and the result is 1. With sensors missing but a temperature of 310,
     * hitCount is 1 and the result is 0.
     */
    @JvmStatic
    fun detectCloudPhone(): Int {
        logger?.verbose("CloudPhoneDetector", "detectCloudPhone :: start")
        val startTime = System.currentTimeMillis()
        try {
            // 检查云手机厂商（确定性特征，命中直接判定）
            val cloudVendorHit = checkCloudPhoneVendor()
            if (cloudVendorHit) {
                logger?.info("CloudPhoneDetector", "detectCloudPhone :: cloud phone vendor detected, result=2")
                return 2
            }

            // 备选方案：复合判定（至少两项命中）
            var hitCount = 0
            if (checkSensorMissing()) {
                hitCount++
                logger?.info("CloudPhoneDetector", "detectCloudPhone :: sensor missing detected")
            }
            if (checkBatteryAnomaly()) {
                hitCount++
                logger?.info("CloudPhoneDetector", "detectCloudPhone :: battery anomaly detected")
            }

            // Only two checks can add to hitCount, so this threshold requires both of them.
            val result = if (hitCount >= 2) 1 else 0
            logger?.info(
                "CloudPhoneDetector",
                "detectCloudPhone :: result=$result, hitCount=$hitCount, time=${System.currentTimeMillis() - startTime}ms"
            )
            return result
        } catch (e: Throwable) {
            logger?.logErrorAndSave("CloudPhoneDetector", e, "detectCloudPhone failed", false)
            return 0
        }
    }

    /**
     * 检测传感器缺失异常（云手机无陀螺仪/光线传感器）（带缓存）
     */
    fun checkSensorMissing(): Boolean {
        sensorMissingResult?.let {
            return it
        }
        // A missing context returns false without caching, so a call made after the context is set
        // runs the real check.
        val context = NetworkManager.context ?: return false
        return try {
            val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
                ?: return false

            var missingCount = 0
            // getDefaultSensor returns null for a type the device does not report. Example: a
            // device with only an accelerometer misses 4 of these 5 types and is flagged. A device
            // missing just the gyroscope and light sensor misses 2 and is not flagged.
            listOf(
                Sensor.TYPE_ACCELEROMETER,
                Sensor.TYPE_GYROSCOPE,
                Sensor.TYPE_MAGNETIC_FIELD,
                Sensor.TYPE_PROXIMITY,
                Sensor.TYPE_LIGHT
            ).forEach {
                if (sensorManager.getDefaultSensor(it) == null) {
                    missingCount += 1
                    logger?.verbose("CloudPhoneDetector", "checkSensorMissing :: sensor type $it missing")
                }
            }

            val result = missingCount >= 3 // 缺失3个及以上，判定为异常
            // The result is cached only on this path. An exception returns false uncached, so the
            // check is retried on the next call.
            sensorMissingResult = result
            logger?.verbose("CloudPhoneDetector", "checkSensorMissing :: missingCount=$missingCount, result=$result")
            result
        } catch (e: Throwable) {
            logger?.logErrorAndSave("CloudPhoneDetector", e, "checkSensorMissing failed", false)
            false
        }
    }

    /**
     * 检测电池异常（云手机无真实硬件，电池温度/存在状态异常）（带缓存）
     */
    fun checkBatteryAnomaly(): Boolean {
        batteryAnomalyResult?.let {
            return it
        }
        val context = NetworkManager.context ?: return false
        return try {
            // Passing a null receiver registers nothing and returns the current sticky battery
            // broadcast, or null if none has been sent.
            val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            // A missing broadcast is cached as false, not treated as an anomaly.
            if (intent == null) {
                logger?.verbose("CloudPhoneDetector", "checkBatteryAnomaly :: no battery intent, skip")
                batteryAnomalyResult = false
                return false
            }

            // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 285 means 28.5. The -1
            // default stands for a missing extra and counts as anomalous, as does any reading of 0
            // or below.
            val temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)
            // Because EXTRA_PRESENT defaults to true, a broadcast without that extra is judged by
            // temperature alone.
            val hasBattery = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, true)
            logger?.verbose("CloudPhoneDetector", "checkBatteryAnomaly :: temp=$temp, present=$hasBattery")

            // 云手机电池异常：温度为0/-1或无电池信息
            val result = !hasBattery || temp <= 0
            batteryAnomalyResult = result
            logger?.verbose("CloudPhoneDetector", "checkBatteryAnomaly :: result=$result")
            result
        } catch (e: Throwable) {
            logger?.logErrorAndSave("CloudPhoneDetector", e, "checkBatteryAnomaly failed", false)
            false
        }
    }

    /**
     * 检测云手机厂商（带缓存）
     */
    fun checkCloudPhoneVendor(): Boolean {
        cloudVendorResult?.let {
            return it
        }
        return try {
            // Any non-empty value for one of these properties counts as a hit. The first hit is
            // cached as true.
            val cloudSpecificProps = listOf(
                "ro.redfinger.device",
                "ro.leidian.cloud",
                "persist.sys.cloud.device",
                "ro.cloud.device.type",
                "persist.sys.cloud.phone"
            )

            for (prop in cloudSpecificProps) {
                val value = systemProperties?.getString(prop, "") ?: ""
                if (value.isNotEmpty()) {
                    logger?.verbose("CloudPhoneDetector", "checkCloudPhoneVendor :: cloud phone prop $prop=$value")
                    cloudVendorResult = true
                    return true
                }
            }

            // 品牌黑名单
            val cloudVendors = listOf("redfinger", "hongshouzhi", "leidiancloud", "duoduoyun", "hemayun")
            // Null fields are dropped and empty ones skipped. Each remaining field is searched
            // case-insensitively for every vendor keyword, so a keyword embedded in a longer model
            // or product string also hits.
            val candidates = listOf(Build.MANUFACTURER, Build.BRAND, Build.MODEL, Build.PRODUCT, Build.DEVICE)
            candidates.filterNotNull().forEach { value ->
                if (value.isNotEmpty()) {
                    for (vendor in cloudVendors) {
                        if (value.contains(vendor, ignoreCase = true)) {
                            logger?.verbose(
                                "CloudPhoneDetector",
                                "checkCloudPhoneVendor :: found keyword '$vendor' in '$value'"
                            )
                            cloudVendorResult = true
                            return true
                        }
                    }
                }
            }
            // This is reached only when no property and no keyword hit. Caching false means the
            // properties and Build fields are read once per process.
            cloudVendorResult = false
            logger?.verbose("CloudPhoneDetector", "checkCloudPhoneVendor :: no cloud phone vendor detected")
            false
        } catch (e: Throwable) {
            // Nothing is cached here, so detectCloudPhone falls through to the composite checks
            // and a later call retries the vendor scan.
            logger?.logErrorAndSave("CloudPhoneDetector", e, "checkCloudPhoneVendor failed", false)
            false
        }
    }
}
