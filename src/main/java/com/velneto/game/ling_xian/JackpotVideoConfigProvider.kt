/*
 * Builds the jackpot video level map by parsing the active config's tokenAnimVideoCfg for the
 * current app language, and yields an empty map when there is no config or no such entry.
 */
package com.velneto.game.ling_xian

import com.velneto.ui.res.jackpot.JackpotVideoConfigLoader
import com.velneto.ui.res.jackpot.JackpotVideoLevelConfig
import app.config2.ConfigManager
import app.locale2.LocaleManager

internal val JackpotVideoConfigProvider: () -> Map<String, JackpotVideoLevelConfig> = {
    val dict = ConfigManager.getActiveConfigPref().get()?.tokenAnimVideoCfg
    if (dict != null) JackpotVideoConfigLoader.parseLevels(dict, LocaleManager.appLanguageCode) else emptyMap()
}
