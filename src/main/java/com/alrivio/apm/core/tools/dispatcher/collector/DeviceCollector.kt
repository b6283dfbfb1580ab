/*
 * Adds the device id, model, brand, OS release and CPU core count to the collected JSON under the
 * DEVICE_DATA keys.
 */
package com.alrivio.apm.core.tools.dispatcher.collector

import android.content.Context
import android.os.Build
import com.alrivio.base.common.utils.DeviceUtil
import org.json.JSONException
import org.json.JSONObject

class DeviceCollector : ICollector {
    @Throws(JSONException::class)
    override fun collect(context: Context, collectData: JSONObject) {

        collectData.put(ICollector.DEVICE_DATA.DEVICE_ID, DeviceUtil.getDeviceId(context))
        // 机型
        collectData.put(ICollector.DEVICE_DATA.MODEL, Build.MODEL)
        collectData.put(ICollector.DEVICE_DATA.BRAND, Build.BRAND)
        // 操作系统版本
        collectData.put(ICollector.DEVICE_DATA.OS_VERSION, Build.VERSION.RELEASE)
        // cpu 核数
        var cpuCores = 1
        try {
            // If the runtime call throws, the count stays at 1. coerceAtLeast also keeps a
            // reported count of at least 1.
            cpuCores = Runtime.getRuntime().availableProcessors().coerceAtLeast(1)
        } catch (e: Throwable) {

        }

        collectData.put(ICollector.DEVICE_DATA.CPU_CORES, cpuCores)
    }
}
