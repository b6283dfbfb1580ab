/*
 * Looks up the risk setting for the current channel, either in a given MarketRiskConfig or in the
 * active stored config, and returns it only when the running app's code tag is at least the
 * setting's code tag. The version check turns both tags into integer parts and compares them part
 * by part, treating a missing part as zero.
 */
package com.cydanix

import com.alrivio.feature.config.bean.ChannelSetting
import com.alrivio.feature.config.bean.MarketRiskConfig
import app.common2.AppState
import app.common2.ChannelManager
import app.config2.ConfigManager
import app.log2.LogFacade
import java.util.Locale

object ChannelRiskSettings {
    fun getChannelRiskSetting(marketRiskConfig: MarketRiskConfig? = null): ChannelSetting? {
        val channelSetting: ChannelSetting?
        val channel = ChannelManager.getChannel().lowercase(Locale.getDefault())
        if (marketRiskConfig == null) {
            channelSetting = ConfigManager.getActiveConfigPref().get()?.market_risk_config?.channel_settings?.get(channel)
        } else {
            channelSetting = marketRiskConfig.channel_settings?.get(channel)
        }
        LogFacade.info(logTag, "getChannelRiskSetting:: channel:: ${channel},codeTag::${AppState.codeTag} channelSetting:: ${channelSetting}")
        // A missing setting has a null code_tag, which fails the check, so the result is null
        // either way.
        return if (!isAppVersionSufficient(AppState.codeTag, channelSetting?.code_tag)) {
            LogFacade.info(logTag, "getChannelRiskSetting: cancel")
            null
        } else {
            LogFacade.info(logTag, "getChannelRiskSetting: effect")
            channelSetting
        }
    }

    fun isAppVersionSufficient(appCodeTag: String?, settingCodeTag: String?): Boolean {
        if (appCodeTag == null || appCodeTag.isEmpty()) {
            return false
        }
        if (settingCodeTag == null || settingCodeTag.isEmpty()) {
            return false
        }
        // Both tags become lists of integers: "alrivio-1.2_3" gives [1, 2, 3], and "alrivio-1.10" gives [1, 10].
        // Non-numeric text or a part past Int range fails the check.
        val currentVersion = appCodeTag
            .replace("alrivio-", "", false)
            .split(".", "_")
            .filter { it.isNotEmpty() }
            .map { it.toIntOrNull() ?: return false }

        val targetVersion = settingCodeTag
            .replace("alrivio-", "", false)
            .split(".", "_")
            .filter { it.isNotEmpty() }
            .map { it.toIntOrNull() ?: return false }
        // A tag whose parts are all zero, or that has no parts left after filtering (all is true
        // on an empty list), counts as insufficient.
        if (currentVersion.all { it == 0 } || targetVersion.all { it == 0 }) {
            return false
        }
        for (i in 0 until maxOf(currentVersion.size, targetVersion.size)) {
            val current = currentVersion.getOrElse(i) { 0 }
            val target = targetVersion.getOrElse(i) { 0 }
            // The first differing part decides: app [1, 10] against setting [1, 9] returns true,
            // and app [1, 2] against setting [1, 2, 1] compares the padded 0 with 1 and returns
            // false.
            if (current != target) return current > target
        }
        // Equal versions pass, including ones that differ only by trailing zeros, such as [1, 2]
        // against [1, 2, 0].
        return true
    }

    @JvmField
    val logTag = ChannelRiskSettings::class.java.simpleName
}
