/*
 * Holds one reward's icon and value text, both nullable but starting as empty strings when their
 * keys are missing.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

data class FamilyBossReward(@SerializedName("icon") var icon: String? = "",
                            @SerializedName("value") var value: String? = "") : JsonBean()
