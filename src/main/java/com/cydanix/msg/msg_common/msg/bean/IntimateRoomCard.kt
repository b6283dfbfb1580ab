/*
 * Holds the fields of a room card as nullable properties of a JsonBean, each starting at null,
 * zero or false.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

class IntimateRoomCard : JsonBean() {
    var logo: String? = null

    var content: String? = null

    var token: String? = null

    var password: String? = null//房间密码

    var room_id: Int? = 0

    var room_type: Int? = 0

    var show_type: Int? = 0

    var title_theme: String? = null

    var is_close: Boolean? = false
}
