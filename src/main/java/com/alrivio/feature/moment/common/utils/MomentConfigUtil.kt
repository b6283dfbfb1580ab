/*
 * Reads the JSON string saved under "v3configuration" in the default storage and parses it into a
 * MomentV3Configuration using the shared Gson instance.
 */
package com.alrivio.feature.moment.common.utils

import android.text.TextUtils
import app.storage.mmkv.StorageManager
import com.google.gson.reflect.TypeToken
import com.alrivio.base.adapter.gson.GsonFactory
import com.alrivio.feature.moment.common.bean.MomentV3Configuration

object MomentConfigUtil {

    @JvmStatic
    fun getV3Configuration(): MomentV3Configuration? {
        val configurationStr = StorageManager.getDefaultStorage().getString("v3configuration","")
        // Returns null when nothing is stored (the default is an empty string) or when parsing
        // throws; the exception is only printed.
        if (!TextUtils.isEmpty(configurationStr)) {
            try {
                val type = object : TypeToken<MomentV3Configuration>() {}.type
                return GsonFactory.getSingletonGson().fromJson<MomentV3Configuration>(configurationStr, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}
