/*
 * Gson model holding a single equipment flag read from JSON.
 */
package app.mining.model

import com.google.gson.annotations.SerializedName

data class MiningGameEquipmentInfoBean(
    /** 是否存在可以升级的装备 */
    @SerializedName("can_combine")
    val canCombine: Boolean
)
