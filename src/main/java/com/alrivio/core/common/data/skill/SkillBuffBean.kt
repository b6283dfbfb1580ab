/*
 * Holds a skill buff's effect id with its release and deadline timestamps.
 */
package com.alrivio.core.common.data.skill

import com.alrivio.core.common.bean.JsonBean

data class SkillBuffBean(
    var effect_id: Int? = null,
    var deadline_timestamp: Long = -1,
    var release_timestamp: Long = -1
) :JsonBean()
