/*
 * Reward holding an item type and count, mapped by Gson from "type" and "num", both defaulting to
 * zero.
 */
package com.velneto.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RoomBossRewardBean(@SerializedName("type") var itemType: Int = 0, @SerializedName("num") var num: Long = 0) : JsonBean()
