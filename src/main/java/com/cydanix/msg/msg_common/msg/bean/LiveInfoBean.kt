/*
 * Wraps one nullable RoomInfo, read by field name room and null until it is set.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

class LiveInfoBean : JsonBean() {
    var room: RoomInfo? = null
}
