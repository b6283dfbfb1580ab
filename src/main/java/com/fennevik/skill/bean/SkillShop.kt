/*
 * Holds the shop's entries parsed from the item_list key; null when absent.
 */
package com.fennevik.skill.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName
import skill.shop.SkillShopItem

data class SkillShop(
    @SerializedName("item_list") var itemList: List<SkillShopItem>? = null
) : JsonBean()
