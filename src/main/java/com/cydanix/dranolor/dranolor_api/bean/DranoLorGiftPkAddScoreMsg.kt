package com.cydanix.dranolor.dranolor_api.bean

import com.quararo.cydanix.dranolor.common.bean.LiveGiftPkInfoBean
import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Description:This is DranoLorGiftPkAddScoreMsg
 */
data class DranoLorGiftPkAddScoreMsg(
    @c_2("msgType")
    val msgType: String?,
    @c_2("room")
    val room: Room?,
    @c_2("uniq_msg_id")
    val uniqMsgId: String?
) : JsonBean() {
    /**
     * The progress info is read from room.ext.pk_inner_room_progress_info, so both room and ext
     * must be present to reach it.
     */
    data class Room(
        @c_2("id")
        val id: Int,
        @c_2("ext")
        val ext: Ext?
    ) : JsonBean()

    data class Ext(
        @c_2("pk_inner_room_progress_info")
        val pkInfoBean: LiveGiftPkInfoBean
    ) : JsonBean()
}
