/*
 * Reads the list-image memory optimization switch from module config on every call, returning true
 * when any part is missing.
 */
package com.cydanix.feature.echo.echo_api.adapter

import app.config2.ConfigManager

/**
 * @Description: 列表图片优化 Flag
 */
object ListImageOptimizeFlag : () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigManager.getModuleConfig().get()?.apmConfig?.is_open_list_image_memory_optimize ?: true
    }
}
