/*
 * Reads the show_popup flag, which is nullable, so null must be handled apart from false.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class FamilyRoomPopBean(
    @SerializedName("show_popup")
    val showPopup: Boolean? = false
) : JsonBean()
