/*
 * Holds one nullable chat_id string and nothing else.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

class GrabBossChatBean:JsonBean() {

    var chat_id: String? = null
}
