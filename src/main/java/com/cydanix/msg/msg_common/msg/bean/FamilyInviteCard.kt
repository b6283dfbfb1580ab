/*
 * Holds invite card fields that are all nullable; only from_ai starts at 0 instead of null.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

class FamilyInviteCard : JsonBean() {
    var from_ai:Int? = 0
    var avatar_url: String? = null
    var invite_id: Int? = null
    var room_id: Int? = null
    var room_type: String? = null
    var status: String? = null // 邀请状态
    var title_theme: String? = null
}
