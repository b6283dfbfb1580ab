/*
 * Invite payload carrying a room number and a password, with defaults.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

class BothAudioInviteBean : JsonBean() {

    var  room_id:Int? = 0 //房间号
    var  password:String? = "" //口令
}
