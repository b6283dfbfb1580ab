/*
 * Supplies the adapter's image-optimization flag from module configuration, treating a missing
 * configuration or field as enabled.
 */
package com.alrivio.business.moment.ui.adapter

import app.config2.ConfigManager
import com.alrivio.feature.config.bean.AppConfiguration

/**
 * 图片优化开关，读取不到配置时默认开启。
 */
object ImageOptimizeSwitch : () -> Boolean {
    override fun invoke(): Boolean {
        val config =
            ConfigManager.moduleConfig.get() as AppConfiguration?
        return config?.apmConfig?.is_open_list_image_memory_optimize ?: true
    }
}
