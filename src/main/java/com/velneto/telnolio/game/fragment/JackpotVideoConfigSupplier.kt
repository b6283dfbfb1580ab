/*
 * Returns per-level jackpot video settings keyed by string, parsed from the active configuration's
 * tokenAnimVideoCfg for the current app language.
 */
package com.velneto.telnolio.game.fragment

import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.ui.res.jackpot.JackpotVideoConfigLoader
import com.velneto.ui.res.jackpot.JackpotVideoLevelConfig
import app.config2.ConfigManager
import app.locale2.LocaleManager

object JackpotVideoConfigSupplier: () -> Map<String, JackpotVideoLevelConfig> {
    override fun invoke(): Map<String, JackpotVideoLevelConfig> {
        // With no active configuration, the method returns an empty map at once.
        val activeConfig = ConfigManager.activeConfigPref.get() as AppConfiguration? ?: return emptyMap()
        // A null tokenAnimVideoCfg, or a null from parseLevels, also ends in an empty map.
        return activeConfig.tokenAnimVideoCfg?.let { videoLevelJsonMap ->
            JackpotVideoConfigLoader.parseLevels(videoLevelJsonMap, LocaleManager.appLanguageCode)
        } ?: emptyMap()
    }
}
