/*
 * Holds skill boss cost, reward and time window values, filled by Gson from the JSON keys named in
 * each SerializedName annotation.
 */
package com.velneto.skill.boss.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.BaseBean

/**
 * Every parameter has a default, so a missing key keeps 0 or true; familyAssetsEnough alone is
 * read-only after construction.
 */
data class SkillBossRewardBean(
    // 消耗家族资产
    @SerializedName("cost_assets") var costAssets: Long = 0L,
    // 金币雨数值
    @SerializedName("gold_rain") var goldRain: Long = 0L,
    // 最后一击
    @SerializedName("last_blood_red_point") var lastBloodRedPoint: Long = 0L,
    // 开启时间戳
    @SerializedName("open_timestamp") var openTimestamp: Long = 0L,
    // 结束时间时间戳
    @SerializedName("end_timestamp") var endTimestamp: Long = 0L,
    // 是否有条件可申请
    @SerializedName("check_open") val familyAssetsEnough: Boolean = true,

) : BaseBean() {


}
