/*
 * Pairs a level with its reward list; the JSON key award fills the property named rewards.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

data class FamilyBossLevelReward(@SerializedName("level") var level: Int? = null,
                                 @SerializedName("award") var rewards: ArrayList<FamilyBossReward>? = null) : JsonBean()
