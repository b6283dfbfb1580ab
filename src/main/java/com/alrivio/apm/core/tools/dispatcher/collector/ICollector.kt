/*
 * Declares the single collect step every collector implements and groups the string keys its
 * fields are stored under. Each collector adds fields to a JSONObject that the caller creates and
 * passes in. A missing package or a JSON error may be thrown, and CollectManager declares these
 * exceptions and lets them reach its own callers.
 */
package com.alrivio.apm.core.tools.dispatcher.collector

import android.content.Context
import android.content.pm.PackageManager
import org.json.JSONException
import org.json.JSONObject

interface ICollector {

    /**
     * collectData is filled in place. A key written by one collector is overwritten by a later
     * collector that puts the same name.
     */
    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    fun collect(context: Context, collectData: JSONObject)

    object PACKAGE_DATA {
        const val APP_VERSION_NAME = "app_version_name"
        const val APP_VERSION_CODE = "app_version_code"
        const val BUILD_TYPE = "build_type"
        const val PACKAGE_NAME = "package_name"
    }

    object LIB_DATA {
        const val PLATFORM = "platform"
        const val LIB_VERSION = "lib_version"
        const val LIB_VERSION_NAME = "lib_version_name"
    }

    /**
     * DeviceCollector writes DEVICE_ID, MODEL, BRAND, OS_VERSION and CPU_CORES from this group.
     */
    object DEVICE_DATA {
        const val DEVICE_ID = "device_id"
        const val MODEL = "model"
        const val PRODUCT = "product"
        const val OS_VERSION = "os_version"
        const val CPU_CORES = "cpu_cores"
        const val MANUFACTURER = "manufacturer"
        const val BRAND = "brand"
        const val CPU_BITS = "cpu_bits"
        const val CPU_ABIS = "cpu_abis"
    }

    object MEMORY_DATA {
        const val TOTAL_MEM_SIZE = "total_memory_size"
        const val AVAILABLE_MEM_SIZE = "available_memory_size"
        const val DEVICE_LOW_MEMORY = "device_low_memory"
        const val DEVICE_LOW_MEMORY_THRESHOLD_MB = "device_low_memory_threshold_mb"
        const val DEVICE_AVAIL_RAM_MB = "device_avail_ram_mb"
        const val DEVICE_TOTAL_RAM_MB = "device_total_ram_mb"
        const val AM_LARGE_MEMORY_CLASS_MB = "am_large_memory_class_mb"
        const val AM_MEMORY_CLASS_MB = "am_memory_class_mb"
        const val PROC_NATIVE_PSS_MB = "proc_native_pss_mb"
        const val PROC_OTHER_PSS_MB = "proc_other_pss_mb"
        const val PROC_DALVIK_PSS_MB = "proc_dalvik_pss_mb"
        const val PROC_TOTAL_PSS_MB = "proc_total_pss_mb"
        const val PROC_PRIVATE_DIRTY_MB = "proc_private_dirty_mb"
        const val PROC_SHARED_DIRTY_MB = "proc_shared_dirty_mb"
        const val PROC_SWAPPABLE_PSS_MB = "proc_swappable_pss_mb"
        const val RT_TOTAL_MB = "rt_total_mb"
        const val RT_FREE_MB = "rt_free_mb"
        const val RT_MAX_MB = "rt_max_mb"
    }

    object CUSTOM_DATA {
        /**
         * CustomCollector writes its whole map under this single key as a JSON string.
         */
        const val CUSTOM_DATA_KEY = "custom_data"
    }

    object GIT_DATA {
        const val GIT_DATA_KEY = "git_data"
    }

    object EXTRA_DATA {
        const val DATA_TYPE = "type"
    }
}
