/*
 * Gson model for one shop entry, mapping JSON amount, cost_gold and up2lv to its properties.
 */
package skill.shop

import com.google.gson.annotations.SerializedName

data class SkillShopItem(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("cost_gold")
    val costGold: Int,
    @SerializedName("up2lv")
    val up2lv: String
)
