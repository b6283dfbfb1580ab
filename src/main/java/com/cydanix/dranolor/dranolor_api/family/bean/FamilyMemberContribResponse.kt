package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 贡献响应
 */
data class FamilyMemberContribResponse(@SerializedName("contrib_list") var contribList: List<FamilyContribRecord>? = null) : JsonBean()
