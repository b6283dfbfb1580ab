/*
 * Holds one weekly data entry read from JSON: a name and the current completion value, both
 * nullable strings.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

//* 本周数据 */
class FamilyMemberItemData : JsonBean() {
    @SerializedName("name")
    var name : String ? = null
    @SerializedName("completion_current")
    var completionCurrent : String ? = null
}
