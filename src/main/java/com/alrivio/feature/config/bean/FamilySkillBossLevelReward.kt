/*
 * Like FamilyBossLevelReward, but level is a String and the list sits under the key rewards and
 * holds FamilySkillBossReward items.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

data class FamilySkillBossLevelReward(@SerializedName("level") var level: String? = null,
                                      @SerializedName("rewards") var rewards: ArrayList<FamilySkillBossReward>? = null) : JsonBean()
