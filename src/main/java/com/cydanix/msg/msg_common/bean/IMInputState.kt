/*
 * JSON bean pairing a sender uid with an input state string, both nullable.
 */
package com.cydanix.msg.msg_common.bean

import com.alrivio.core.common.bean.JsonBean

class IMInputState : JsonBean() {

    var send_member_uid: String? = null
    var input_state: String? = null
}
