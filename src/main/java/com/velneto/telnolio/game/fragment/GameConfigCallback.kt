/*
 * Adapts an app configuration callback into one that receives only the H5 game config JSON,
 * passing null when the configuration is null, then logs the value.
 */
package com.velneto.telnolio.game.fragment

import com.alrivio.feature.config.bean.AppConfiguration
import org.json.JSONObject

internal class GameConfigCallback(
    private val callback: (json: JSONObject?) -> Unit
) : (AppConfiguration?) -> Unit {
    override fun invoke(appConfig: AppConfiguration?) {
        callback(appConfig?.cocos_h5_game_config)
        GameLogger.log("getGameConfig: ${appConfig?.cocos_h5_game_config}")
    }
}
