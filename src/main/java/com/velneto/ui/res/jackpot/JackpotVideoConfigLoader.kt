/*
 * Turns a config keyed by language into a map from jackpot level name to parsed level config,
 * using the requested language's object or else "en".
 */
package com.velneto.ui.res.jackpot

import com.google.gson.Gson
import org.json.JSONObject

object JackpotVideoConfigLoader {
    private val gson = Gson()

    val LEVELS = listOf(
        "mega",
        "major",
        "minor",
        "mini"
    )

    /**
     * 从完整 config 中提取指定语言的档位配置。
     * 找不到当前语言时 fallback 到 "en"。
     *
     * config 顶层结构：{"en":{"mini":{...},"minor":{...}},"ur":{...}}
     */
    fun parseLevels(cfg: JSONObject?, languageCode: String): Map<String, JackpotVideoLevelConfig> {
        if (cfg == null) return emptyMap()

        // 取当前语言子对象，不存在则 fallback 到英文
        val langObj = cfg.optJSONObject(languageCode)
            ?: cfg.optJSONObject("en")
            ?: return emptyMap()

        // mutableMapOf keeps insertion order, so the result iterates in LEVELS order from "mega"
        // to "mini".
        val result = mutableMapOf<String, JackpotVideoLevelConfig>()
        for (level in LEVELS) {
            val levelObj = langObj.optJSONObject(level) ?: continue
            val levelConfig = runCatching {
                gson.fromJson(levelObj.toString(), JackpotVideoLevelConfig::class.java)
            }.getOrNull()
            // A level that is missing, fails to parse or has giftId ≤ 0 is left out, so the map
            // can hold fewer than four entries; "en" is used only when the whole language object
            // is absent, not level by level.
            if (levelConfig != null && levelConfig.giftId > 0) {
                result[level] = levelConfig
            }
        }
        return result
    }
}
