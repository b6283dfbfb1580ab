/*
 * Holds one incoming message: type fields, an untyped payload, a unique id, and send and receive
 * timestamps that stay zero until set.
 */
package com.alrivio.core.wss.bean

import com.alrivio.core.common.bean.JsonBean

class WssResponseMessage : JsonBean() {
    var type: String? = null
    var pb_type_value: Int? = null
    var pb_type_name: String? = null
    var data: Any? = null
    var uniqueId: String? = null
    var send_timestrap: Long = 0 //发消息的时间
    var receive_timestrap: Long = 0 //收到消息的时间
}
