package com.fennevik.skill.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2
import skill.shop.SkillShopItem

/**
 * itemList starts null rather than an empty list, so callers must null-check it.
 */
data class SkillShop(
    @c_2("item_list") var itemList: List<SkillShopItem>? = null
) : JsonBean()
