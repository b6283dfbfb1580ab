package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class FamilyMallCategory : JsonBean() {
    var list: List<FamilyMallListItem>? = null
    @c_2("type_name")
    var name: String? = null
    /**
     * Defaults to 0 when not set.
     */
    var type: Int = 0
}
