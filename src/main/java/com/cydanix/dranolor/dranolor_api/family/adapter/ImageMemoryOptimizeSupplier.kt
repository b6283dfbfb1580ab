package com.cydanix.dranolor.dranolor_api.family.adapter

import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager

/**
 * Reads the list image memory optimize flag from AppConfiguration. It returns true when the
 * config, apmConfig or the flag is null.
 */
object ImageMemoryOptimizeSupplier : Function0<Boolean> {
    override fun invoke(): Boolean =
        (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.apmConfig?.is_open_list_image_memory_optimize
            ?: true
}
