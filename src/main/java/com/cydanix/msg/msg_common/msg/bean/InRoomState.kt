/*
 * Holds a nullable room id, null when not set.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

class InRoomState : JsonBean() {

    var room_id:Int? = null
}
