/*
 * Mutable room-creation fields, all null until set, each bound to a JSON key by SerializedName.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class CreateRoomParam() : JsonBean() {
    /**
     * Key room_ty is abbreviated; the property is roomTy.
     */
    @SerializedName("room_ty")
    var roomTy: Int? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("logo_url")
    var logo_url: String? = null

    @SerializedName("bg_url")
    var bg_url: String? = null

    @SerializedName("slogan")
    var slogan: String? = null

}
