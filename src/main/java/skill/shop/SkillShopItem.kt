package skill.shop

import k9.c_2

/**
 * Keep each annotation string unchanged when renaming a property.
 */
data class SkillShopItem(
    @c_2("amount")
    val amount: Int,
    @c_2("cost_gold")
    val costGold: Int,
    @c_2("up2lv")
    val up2lv: String
)
