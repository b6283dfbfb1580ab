/*
 * Decides whether a feature is on for the current member by trying rules in a fixed order: a
 * global flag, a country list, an app version list, a user list, then a random percentage. The
 * first rule that matches returns true and logs its reason under the RtcOptConfig tag. Member data
 * comes from AuthManager, and the version name comes from the app context.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import app.auth5.AuthManager
import app.common2.AppState
import com.alrivio.core.common.bean.JsonBean
import app.config2.ConfigLogger
import app.util5.AppUtils as PackageUtils

import com.google.gson.annotations.SerializedName

@Keep
class EnableL3AllCondition : JsonBean() {
    @SerializedName("enable_all")
    var enable_all = false
        private set

    @SerializedName("enable_countries")
    var enable_countries: List<String>? = null
        private set

    @SerializedName("enable_users")
    var enable_users: List<String>? = null
        private set

    @SerializedName("enable_versions")
    var enable_versions: List<String>? = null
        private set

    @SerializedName("enable_percent")
    val enable_percent: Int? = 0 // 用户命中比例，0-100

    fun isEnableL3All(): Boolean {
        if (enable_all) {
            ConfigLogger.logger.i("RtcOptConfig", "isEnableL3All=true, because enable_all is true")
            return true
        }
        // 如果当前国家在enable_countries中，返回true
        if (enable_countries?.map { it.lowercase() }?.contains(AuthManager.memberManager.getCurrentMember().iso_code?.lowercase()) == true) {
            ConfigLogger.logger.i(
                "RtcOptConfig",
                "isEnableL3All=true, because enable_countries contains current country ${AuthManager.memberManager.getCurrentMember().iso_code}"
            )
            return true
        }
        // 如果当前版本在enable_versions中，返回true
        if (enable_versions?.contains(PackageUtils.getVersionName(AppState.getContext())) == true) {
            ConfigLogger.logger.i(
                "RtcOptConfig",
                "isEnableL3All=true, because enable_versions contains current version ${PackageUtils.getVersionName(AppState.getContext())}"
            )
            return true
        }
        // 如果当前用户在enable_users中，返回true
        if (enable_users?.contains(AuthManager.memberManager.getCurrentMember().id) == true || enable_users?.contains(AuthManager.memberManager.getCurrentMember().member_id) == true) {
            ConfigLogger.logger.i(
                "RtcOptConfig",
                "isEnableL3All=true, because enable_users contains current user ${AuthManager.memberManager.getCurrentMember().id} or ${AuthManager.memberManager.getCurrentMember().member_id}"
            )
            return true
        }
        // 如果enable_percent > 0，随机返回true or false，概率为enable_percent/100
        if (enable_percent != null && enable_percent > 0) {
            // kotlin随机数 范围0-99
            val randomValue = (0..99).random()
            val isEnable = randomValue < enable_percent
            ConfigLogger.logger.i(
                "RtcOptConfig",
                "isEnableL3All=$isEnable, because enable_percent is $enable_percent and randomValue is $randomValue"
            )
            return isEnable
        }
        // Reached when no rule matches, including when enable_percent is null or 0.
        return false
    }
}
