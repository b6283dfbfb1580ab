/*
 * Wraps the gift rewards parsed from JSON; null when the key is absent.
 */
package com.fennevik.skill.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift

class SkillRewardBean : JsonBean() {
    var rewards:List<Gift>? = null
}
