/*
 * Groups family mall items under one category, which has a numeric type and a name.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class FamilyMallCategory : JsonBean() {
    var list: List<FamilyMallListItem>? = null
    /**
     * Gson fills this from the type_name key, not from name.
     */
    @SerializedName("type_name")
    var name: String? = null
    var type: Int = 0
}
