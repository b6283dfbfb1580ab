/*
 * JSON bean for a house entry; rank defaults to 0 and every other field defaults to null.
 */
package com.cydanix.msg.msg_common.bean

import com.alrivio.core.common.bean.JsonBean

class CPHouse: JsonBean() {

    var rank: Int? = 0
    var avatar: String? = null
    var avatar2: String? = null
    var preview: String? = null
    var count: Int? = null
    var id: String? = null
    var update_timestamp: Long? = null
    var room_id: Int? = null
    var room_type: Int? = null
    var nickname: String? = null

}
