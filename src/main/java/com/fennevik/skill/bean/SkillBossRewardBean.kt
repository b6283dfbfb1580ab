package com.fennevik.skill.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

/**
 * 会长奖励实体
 */
data class SkillBossRewardBean(
    @SerializedName("cost_assets")
    var costAssets: Long = 0L,  // 消耗的资产数量
    @SerializedName("gold_rain")
    var goldRain: Long = 0L, // 金币雨数量
    @SerializedName("last_blood_red_point")
    var lastBloodRedPoint: Long = 0L // 最后一击红点数量
) : JsonBean()
