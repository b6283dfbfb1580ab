package com.alrivio.core.common.data.equipment

import com.alrivio.core.common.bean.JsonBean
import serialization.JsonName

/**
 * totalPower is a Long; roleAttribute stays null unless role_attribute is supplied.
 */
data class MiningGameMemberAttrBean(
    @JsonName("total_power")
    var totalPower: Long = 0,
    @JsonName("role_attribute")
    val roleAttribute: RoleAttributeBean? = null
) : JsonBean()
