/*
 * Builds one JSON object of device, memory, package, custom and common fields, chosen by a set of
 * type names, and caches it. getCollectData fills it on first use by running the matching
 * collectors in a fixed order. It then returns the same object until notifyDataChanged clears it.
 * getTestCollectData runs every collector into a new object each time and bypasses the cache.
 */
package com.alrivio.apm.core.tools.dispatcher.collector

import android.content.pm.PackageManager
import analytics.Analytics
import org.json.JSONException
import org.json.JSONObject

object CollectManager {

    object TYPE_DEFINE {
        const val ALL = "ALL"
        const val DEVICE = "device"
        const val PACKAGE = "package"
        const val MEMORY = "memory"
        const val CUSTOM = "custom"
        const val COMMON = "common"
    }

    private var collectTypes = HashSet<String>()

    @Volatile
    private var resultJson = JSONObject()

    init {
        // default upload these data
        collectTypes.add(TYPE_DEFINE.DEVICE)
        collectTypes.add(TYPE_DEFINE.PACKAGE)
        collectTypes.add(TYPE_DEFINE.CUSTOM)
        collectTypes.add(TYPE_DEFINE.COMMON)
        collectTypes.add(TYPE_DEFINE.MEMORY)
    }

    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    fun getCollectData(): JSONObject {
        // Double-checked locking. The outer check skips the lock once the result is built, and the
        // inner check stops two waiting threads from both collecting.
        if (resultJson.length() == 0) {
            synchronized(this@CollectManager) {
                if (resultJson.length() == 0) {

                    // Without a context, the empty result is returned and nothing is cached, so
                    // the next call tries again.
                    val context = Analytics.instance.context ?: return resultJson
                    val json = JSONObject()

                    if (collectTypes.contains(TYPE_DEFINE.DEVICE) || collectTypes.contains(TYPE_DEFINE.ALL)) {
                        DeviceCollector().collect(context, json)
                    }
                    if (collectTypes.contains(TYPE_DEFINE.MEMORY) || collectTypes.contains(TYPE_DEFINE.ALL)) {
                        MemoryCollector().collect(context, json)
                    }
                    if (collectTypes.contains(TYPE_DEFINE.PACKAGE) || collectTypes.contains(TYPE_DEFINE.ALL)) {
                        PackageManagerCollector().collect(context, json)
                    }
                    if (collectTypes.contains(TYPE_DEFINE.CUSTOM) || collectTypes.contains(TYPE_DEFINE.ALL)) {
                        CustomCollector().collect(context, json)
                    }
                    if (collectTypes.contains(TYPE_DEFINE.COMMON) || collectTypes.contains(TYPE_DEFINE.ALL)) {
                        CommonCollector().collect(context, json)
                    }
                    // The result is assigned only after every collector has run, so readers never
                    // see a half-filled cache. If a collector throws, nothing is cached. If the
                    // collectors add no keys, the result stays empty and is rebuilt on every call.
                    resultJson = json
                }
            }
        }
        return resultJson
    }

    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    fun getTestCollectData(): JSONObject {
        val json = JSONObject()
        val context = Analytics.instance.context ?: return json

        DeviceCollector().collect(context, json)
        MemoryCollector().collect(context, json)
        PackageManagerCollector().collect(context, json)
        CustomCollector().collect(context, json)
        CommonCollector().collect(context, json)

        return json
    }

    fun notifyDataChanged() {
        synchronized(this@CollectManager) {
            resultJson = JSONObject()
        }
    }

    fun setTypes(types: HashSet<String>) = this.apply {
        collectTypes = types
    }

    /**
     * Clears and refills the current set under the lock, and returns the manager for chaining.
     * Neither setTypes overload clears the cached result, so notifyDataChanged is needed before
     * new types take effect.
     */
    fun setTypes(vararg types: String) = synchronized(this@CollectManager) {
        collectTypes.clear()
        types.forEach {
            collectTypes.add(it)
        }
        this
    }

}
