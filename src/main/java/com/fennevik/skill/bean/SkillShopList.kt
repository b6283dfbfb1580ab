package com.fennevik.skill.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * amount and costGold both default to 0 when unset.
 */
data class SkillShopList(
    @c_2("amount") var amount: Int = 0,
    @c_2("cost_gold") var costGold: Int = 0
): JsonBean()
