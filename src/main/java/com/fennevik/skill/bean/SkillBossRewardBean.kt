package com.fennevik.skill.bean

import com.alrivio.core.common.bean.JsonBean

import json.JsonKey

/**
 * 会长奖励实体
 */
data class SkillBossRewardBean(
    @JsonKey("cost_assets")
    var costAssets: Long = 0L,  // 消耗的资产数量
    @JsonKey("gold_rain")
    var goldRain: Long = 0L, // 金币雨数量
    @JsonKey("last_blood_red_point")
    var lastBloodRedPoint: Long = 0L // 最后一击红点数量
) : JsonBean()
