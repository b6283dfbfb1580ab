/*
 * Carries a room id, an invitation type, a list of invited ids and a relation group, all nullable
 * and starting as null.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

class InviteJoinRoomBody : JsonBean() {
    /**
     * 房间id
     */
    var room_id: Int? = null
    /**
     * 邀请成员类型
     */
    var type: Int? = null

    /**
     * 邀请id
     */
    var uids: List<String>? = null

    /**
     * 关系分组
     */
    var relation: Int? = null
}
