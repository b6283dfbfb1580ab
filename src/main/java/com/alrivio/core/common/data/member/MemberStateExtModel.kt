/*
 * Describes a member's extended state: status, online flag, VIP info, avatar frame and the room
 * the member is in, which is nested as RoomInfo. Two helper methods turn raw numbers into
 * booleans. An intimacy_relation of 100 marks a mentor, and any positive is_meng_new counts as
 * true.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

/**
 * 用户基本状态 -> 包含房间位置， 房间模式
 */
class MemberStateExtModel : JsonBean() {

    var status : Int? = null
    var current_state: CurrentState? = null
    var carry_award_scenes:List<String>?=null
    var carry_award: CarryAward?= null
    var member_vip_info: MemberVipInfo?= null

    var user_id: String? = null

    /**
     * 0 无君权
     * 20 君权
     */
    var agent_level: Int? = null
        private set

    /**
     * 亲密关系 0 - 99 CP / 100 师徒
     */
    var intimacy_relation: Int? = null

    /**
     * Returns true only for exactly 100; CP values from 0 to 99 and null give false. It does not
     * read the separate is_mentor field.
     */
    fun isMentor(): Boolean {
        return intimacy_relation == 100
    }

    var is_meng_new: Int = 0

    /**
     * Any value above 0, for example 1 or 2, gives true; 0 and negative values give false.
     */
    fun is_meng_new_b(): Boolean {
        return is_meng_new > 0
    }

    var is_mentor: Boolean = false

    var online: Boolean? = null
    var relation: Int? = null

    var can_meet_visible: Boolean = false

    //头像框
    var avatar_frame: Brand? = null

    // 房间信息
    var room: RoomInfo? = null

    /**
     * Room details inside the member state; live_mode starts at -1, and preview and tag_name start
     * as empty strings rather than null.
     */
    class RoomInfo : JsonBean() {

        // map中的位置： 从 0 到n
        var mic_state: Int = 0

        // 房间id
        var room_id: Int? = null

        // 房间里模式 -1 video mode 2, voice mode 3
        var live_mode: Int = -1

        // 房间类型
        var room_type: Int? = null

        // 用户的头像
        var avatar_url: String? = null

        // 用户的昵称
        var nickname: String? = null

        var preview: String = ""

        var lock_state: Boolean? = false
        var tag_type_name: String? = null
        var tag_name: String = ""
    }


}
