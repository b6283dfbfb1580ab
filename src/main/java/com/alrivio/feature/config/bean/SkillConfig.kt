/*
 * Holds the family skill settings parsed from JSON. These cover the boss switch, reward tables by
 * level and for the last kill, dialog tip texts, the skill ids and counts for releases, and two
 * local logging flags.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

/**
 * The property is_switch_android reads the JSON key is_switch_android2, so the Kotlin name and the
 * key differ. When keys are missing, the two booleans fall back to their defaults:
 * android_use_ttlog is true and the others are false.
 */
@Keep
class SkillConfig : JsonBean() {
    /**
     * 家族技能boss开关
     */
    @SerializedName("is_switch_android2")
    var is_switch_android: Boolean = false

    /**
     * boss掉落奖励-等级
     */
    @SerializedName("family_skill_boss_reward")
    var familySkillBossReward: List<FamilySkillBossLevelReward>? = null

    /**
     * boss最后一击掉落奖励
     */
    @SerializedName("family_skill_boss_last_kill_reward1")
    var familySkillBossLastKillReward1: FamilySkillBossReward? = null

    /**
     * boss最后一击掉落奖励
     */
    @SerializedName("family_skill_boss_last_kill_reward2")
    var familySkillBossLastKillReward2: FamilySkillBossReward? = null

    /**
     * Each of these three dialog texts stays null when its key is missing, so callers must handle
     * null.
     */
    @SerializedName("release_dlg_tip")
    var release_dlg_tip: String? = null

    @SerializedName("upgrade_dlg_failed_tip")
    var upgrade_dlg_failed_tip: String? = null

    @SerializedName("upgrade_dlg_tip")
    var upgrade_dlg_tip: String? = null

    /**
     * 一次性释放,技能id
     */
    @SerializedName("force_release_once_skills")
    var force_release_once_skills: List<Int>? = null

    /**
     * l本地技能次数
     */
    @SerializedName("release_count")
    var release_count: List<Int>? = null

    /**
     * 是否设置本地日志
     */
    @SerializedName("android_show_local_log")
    var android_show_local_log: Boolean = false

    /**
     * 是否使用ttlog
     */
    @SerializedName("android_use_ttlog")
    var android_use_ttlog: Boolean = true
}
