package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 创建家族 前判断条件结果
 */
data class FamilyCreateTipBean(
        @SerializedName("can_create_family")
        var canCreateFamily: Boolean = false,
        @SerializedName("condition_list")
        var conditionList: List<String>
) : JsonBean()
