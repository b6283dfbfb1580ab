/*
 * A JsonBean data class holding a can_modify flag and current_action_count.
 */
package com.cydanix.member.edit.bean

import com.alrivio.core.common.bean.JsonBean

data class ActionStateBean(
    val can_modify: Boolean,
    val current_action_count: Int
) : JsonBean()
