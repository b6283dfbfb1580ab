/*
 * Maps a coin recharge JSON message onto properties, each tied by @SerializedName to its
 * snake_case key, such as diff_amount to diffAmount.
 */
package com.cydanix.feature.common.bean.bean.fr

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so no arguments are needed: strings start empty, numbers at zero
 * and firstCharge false, but maxTimes starts at 1.
 */
data class CoinRechargeBean (
    @SerializedName("msgType") var msgType: String = "",
    @SerializedName("first_charge") var firstCharge: Boolean = false,
    @SerializedName("diff_amount") var diffAmount : Long = 0,
    @SerializedName("mineral_num") var mineralNum : Long = 0,
    @SerializedName("sku_id") var skuId : String = "",
    @SerializedName("scene_type") var sceneType: String = "",
    @SerializedName("price") var price : Long = 0,
    @SerializedName("tips") var tips     : String = "",
    @SerializedName("title") var title    : String = "",
    @SerializedName("buy_times") var buyTimes: Int = 0,
    @SerializedName("max_times") var maxTimes: Int = 1,
) : JsonBean()
