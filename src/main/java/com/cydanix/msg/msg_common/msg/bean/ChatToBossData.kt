/*
 * Payload of nullable strings for an id, nickname, avatar, chat, content and svga_name.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

class ChatToBossData : JsonBean() {

    var id:String? = null
    var nickname:String? = null
    var avatar_url:String? = null
    var chat_id:String? = null
    var content:String? = null
    var svga_name:String? = null

}
