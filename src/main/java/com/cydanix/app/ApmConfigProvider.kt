/*
 * Supplies the APM settings of the active configuration on each call, and falls back to a default
 * ApmConfig when no configuration is stored.
 */
package com.cydanix.app

import com.alrivio.core.common.bean.config.ApmConfig
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager

/**
 * APM 配置提供者
 * 从配置中获取 APM 配置，如果配置不存在则返回默认空配置
 */
object ApmConfigProvider : () -> ApmConfig {
    override fun invoke(): ApmConfig {
        val config = ConfigManager.activeConfigPref.get()
        return config?.apmConfig ?: ApmConfig()
    }
}
