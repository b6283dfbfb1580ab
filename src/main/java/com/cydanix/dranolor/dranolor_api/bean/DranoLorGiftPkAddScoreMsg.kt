/*
 * Models a gift PK score-update message that carries a message type, a unique message id and the
 * room, with the room's in-room PK progress nested under ext; Gson fills each field from its
 * serialized name.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Description:This is DranoLorGiftPkAddScoreMsg
 */
data class DranoLorGiftPkAddScoreMsg(
    @SerializedName("msgType")
    val msgType: String?,
    @SerializedName("room")
    val room: Room?,
    @SerializedName("uniq_msg_id")
    val uniqMsgId: String?
) : JsonBean() {
    data class Room(
        @SerializedName("id")
        val id: Int,
        @SerializedName("ext")
        val ext: Ext?
    ) : JsonBean()

    /**
     * Mirrors the JSON nesting room.ext.pk_inner_room_progress_info.
     */
    data class Ext(
        @SerializedName("pk_inner_room_progress_info")
        val pkInfoBean: LiveGiftPkInfoBean
    ) : JsonBean()
}
