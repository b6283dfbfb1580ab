/*
 * JSON bean for a custom message. msgType comes from the constructor and defaults to null. The
 * other fields are all nullable and null by default. They hold the message ids, the member, the
 * room and image content. They also hold separate optional payloads for mic, boss, push, anchor
 * and moment data.
 */
package com.cydanix.msg.msg_common.bean

import com.cydanix.msg.msg_common.msg.bean.ChatToBossData
import com.cydanix.msg.msg_common.msg.bean.ChatToMicData
import com.cydanix.msg.msg_common.msg.bean.Image
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.zalvonor.RoomBean
import com.alrivio.core.common.data.member.Member
import message.types.MessageType

class IMCustomMsg(
    var msgType: MessageType? = null
) : JsonBean(){
    var msg_id: String? = null
    var member: Member? = null
    var room: RoomBean? = null
    var content: Image? = null
    var chat_to_mic_data: ChatToMicData? = null
    var boss_data: TopBossLingBean? = null
    var push_msg: MsgBean? = null

    var extras_content: String? = null
    var uniq_msg_id: String? = null
    var anchor_data: ChatToBossData? = null
    var momentMsg: MomentMsgBean? = null
}
