/*
 * Holds max_hp and attack as Long values, both defaulting to zero.
 */
package com.alrivio.core.common.data.equipment

import com.alrivio.core.common.bean.JsonBean

data class RoleAttributeBean(
    var max_hp: Long = 0,
    var attack: Long = 0,
) : JsonBean()
