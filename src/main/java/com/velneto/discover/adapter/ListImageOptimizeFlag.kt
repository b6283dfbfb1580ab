/*
 * Reports whether the list-image memory optimization is on, read from the module's APM config. It
 * defaults to true when the config or the flag is absent.
 */
package com.velneto.discover.adapter

import app.config2.ConfigManager
import com.alrivio.feature.config.bean.AppConfiguration

object ListImageOptimizeFlag: () -> Boolean {
    override fun invoke(): Boolean {
        return ConfigManager.moduleConfig.get()?.apmConfig
            ?.is_open_list_image_memory_optimize
            ?:true
    }
}
