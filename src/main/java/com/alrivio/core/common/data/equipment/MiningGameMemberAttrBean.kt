/*
 * Carries a total power value with an optional role attribute block, read from total_power and
 * role_attribute.
 */
package com.alrivio.core.common.data.equipment

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists.
 */
data class MiningGameMemberAttrBean(
    @SerializedName("total_power")
    var totalPower: Long = 0,
    @SerializedName("role_attribute")
    val roleAttribute: RoleAttributeBean? = null
) : JsonBean()
