/*
 * Keeps the UI configuration's image, text and button entries in three maps keyed by each entry's
 * key field, rebuilt from a JSON list of pages held in default storage under "ui_configure_json".
 * updateUIConfigurePrefCache parses that JSON and replaces the maps; the getters then read them
 * and return null for unknown keys. One shared instance comes from SingletonHolder and is reached
 * through INSTANCE, instance or getInstance().
 */
package com.alrivio.core.uikit.view.configure_ui

import android.content.Context
import app.log2.LogFacade
import app.storage.mmkv.StorageManager
import app.uikit.UiKitModule
import util.CollectionUtils
import app.util5.JsonUtils
import com.google.gson.reflect.TypeToken
import com.alrivio.core.uikit.view.configure_ui.bean.ConfigureButtonInfo
import com.alrivio.core.uikit.view.configure_ui.bean.ConfigureImageInfo
import com.alrivio.core.uikit.view.configure_ui.bean.ConfigurePageInfo
import com.alrivio.core.uikit.view.configure_ui.bean.ConfigureTextInfo

class UIConfigureManager {

    private val tag: String = UIConfigureManager::class.java.simpleName

    /**
     * Plain maps with no locking; only updateUIConfigureMemoryCache and clearMemoryCache write to
     * them.
     */
    private val imageMap = mutableMapOf<String, ConfigureImageInfo>()
    private val textMap = mutableMapOf<String, ConfigureTextInfo>()
    private val buttonMap = mutableMapOf<String, ConfigureButtonInfo>()

    object SingletonHolder {
        val instance = UIConfigureManager()
    }

    companion object {
        val INSTANCE: UIConfigureManager
            get() = SingletonHolder.instance

        /** The same single instance, in the call forms the callers use. */
        val instance: UIConfigureManager
            /**
             * Without the rename this getter would compile to getInstance() and clash on the JVM
             * with the function below.
             */
            @JvmName("instanceValue") get() = SingletonHolder.instance

        @JvmStatic
        fun getInstance(): UIConfigureManager = SingletonHolder.instance
    }

    private fun clearMemoryCache() {
        imageMap.clear()
        textMap.clear()
        buttonMap.clear()
        LogFacade.error(tag, "[cleanUIConfigureMemoryCache] >>> UI配置数据内存缓存清除完成")
    }

    fun getButtonInfo(key: String): ConfigureButtonInfo? {
        return buttonMap[key]
    }

    fun getImageInfo(key: String): ConfigureImageInfo? {
        return imageMap[key]
    }

    fun getTextInfo(key: String): ConfigureTextInfo? {
        return textMap[key]
    }

    private fun initUIConfigurePrefData(context: Context?) {
        try {
            // With no stored JSON the method returns before touching the maps, so the previous
            // entries stay in place.
            val json = StorageManager.getDefaultStorage().getString("ui_configure_json") ?: return
            val gs = JsonUtils
            val type = object : TypeToken<List<ConfigurePageInfo?>?>() {}.type
            // A null parse result becomes an empty list, which clears the maps; a parse exception
            // is caught below and leaves the old entries.
            val list = gs.fromJson<List<ConfigurePageInfo>>(json, type)
            updateUIConfigureMemoryCache(list ?: CollectionUtils.emptyList())
            LogFacade.debug(tag, "[configureJson] >>> $json")
            LogFacade.debug(tag, "[initUIConfigurePrefData] >>> 解析ui配置json数据并更新内存完成")
        } catch (e: Exception) {
            LogFacade.error(tag, "[initUIConfigurePrefData] >>> 解析ui配置json数据出错!!")
        }
    }

    fun updateUIConfigurePrefCache(context: Context) {
        initUIConfigurePrefData(context)
    }

    private fun updateUIConfigureMemoryCache(configureList: List<ConfigurePageInfo>?) {
        // Clearing first makes each update a full replacement rather than a merge.
        clearMemoryCache()
        if (configureList == null || configureList.isEmpty()) {
            return
        }
        for (configurePageInfo in configureList) {
            if (UiKitModule.config.debug) {
                LogFacade.error(tag, "[updateUIConfigureMemoryCache] >>>\n$configurePageInfo")
            }
            configurePageInfo.images?.forEach {
                // Entries without a key are dropped, and if two pages share a key the later page
                // wins; texts and buttons below follow the same rule.
                it.key?.let { key -> imageMap[key] = it }
            }
            configurePageInfo.texts?.forEach {
                it.key?.let { key ->
                    textMap[key] = it
                }
            }
            configurePageInfo.buttons?.forEach {
                it.key?.let { key ->
                    buttonMap[key] = it
                }
            }
        }
        LogFacade.error(tag,"[updateUIConfigureMemoryCache] >>> UI配置数据内存缓存更新完成")
    }
}
