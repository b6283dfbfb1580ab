/*
 * Room invite parameters: invited member id and room id, serialized as invite_memberid and
 * room_id.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

class InviteToRoomParamBean : JsonBean() {
    @SerializedName("invite_memberid")
    var id: String? = null

    @SerializedName("room_id")
    var roomId: Int? = null
}
