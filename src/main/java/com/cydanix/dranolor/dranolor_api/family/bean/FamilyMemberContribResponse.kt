package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * 贡献响应
 */
data class FamilyMemberContribResponse(@c_2("contrib_list") var contribList: List<FamilyContribRecord>? = null) : JsonBean()
