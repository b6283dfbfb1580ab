/*
 * Reward entry in which every field is nullable and defaults to null.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

data class RewardItem(
    val id: Long? = null,
    val type: Int? = null,
    val name: String? = null,
    val icon: String? = null,
    val count: Int? = null
) : JsonBean()
