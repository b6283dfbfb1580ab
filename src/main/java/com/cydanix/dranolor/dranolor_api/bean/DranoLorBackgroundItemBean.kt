/*
 * Holds one purchasable background item parsed from JSON: its id, image, name, price, purchase
 * flag and level gate, and decides whether a room level unlocks it.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Description:This is DranoLorBackgroundItemBean
 */
class DranoLorBackgroundItemBean : JsonBean() {

    @SerializedName("item_id")
    var id: Int? = null

    @SerializedName("url")
    var img_url: String? = null

    var name: String? = null
    var price: Int? = null

    @SerializedName("required_level")
    var requiredLevel: Int = 0

    var is_buy: Boolean? = false

    /**
     * A required level of zero or less always unlocks; otherwise, with a required level of 5,
     * level 5 unlocks and level 4 does not.
     */
    fun isUnlocked(currentRoomLevel: Int): Boolean {
        return requiredLevel <= 0 || (currentRoomLevel >= requiredLevel)
    }
}
