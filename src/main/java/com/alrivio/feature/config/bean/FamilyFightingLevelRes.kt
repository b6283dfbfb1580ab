/*
 * Holds text resources for one fighting level as the values of FamilyAppConfig's map; each field
 * stays null unless the JSON supplies it.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

class FamilyFightingLevelRes : JsonBean() {
    @SerializedName("name_plate")
    var name_plate:String?=null

    @SerializedName("name_plate_ar")
    var name_plate_ar:String?=null
    @SerializedName("family_bg")
    var family_bg:String?=null
}
