/*
 * Decides whether free data storage is enough, using a storage check config read from the app's
 * module configuration.
 */
package com.cydanix

import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import app.common2.DiskSpace

object StorageChecker {
    /**
     * 本地存储空间是否充足
     */
    fun isStorageSufficient(): Boolean {
        val appConfig = (ConfigManager.getModuleConfig().get() as AppConfiguration?)
        val config = appConfig?.tt_ab_switch?.storageCheckCfg
        // A missing config or a disabled check counts as sufficient.
        if (config == null || !config.check_switch) return true
        //开启校验时，可用空间需高于设置值
        val availableDataSize = DiskSpace.getAvailableDataSize()
        // The comparison is strict, so free space equal to the minimum fails.
        return availableDataSize > config.downloadGiftMinStorageSize
    }
}
