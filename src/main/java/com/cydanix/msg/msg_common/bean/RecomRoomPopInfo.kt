/*
 * JSON bean passed to TopRecomCpRoomView.bindData, which reads only its member. alert_type
 * defaults to 0 and the other fields to null. on_mic_members holds RoomMember entries, each with a
 * user id, avatar URL and nickname.
 */
package com.cydanix.msg.msg_common.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class RecomRoomPopInfo : JsonBean() {

    var unique_id: Int? = null
    var member: Member? = null
    var alert_type: Int = 0
    var room_type: Int? = null
    var room_type_icon: String? = null
    var room_id: Int? = null
    var room_saying: String? = null
    var mode: Int? = null
    var on_mic_members: List<RoomMember>? = null
    var invite_to_join_txt: String? = null
    var btn_txt: String? = null
    class RoomMember : JsonBean() {
        var user_id: String? = null
        var avatar_url: String? = null
        var nickname: String? = null
    }

}
