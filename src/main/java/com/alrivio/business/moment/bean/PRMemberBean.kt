/*
 * Holds one member's profile data: an id, avatar, nickname, age, pledge, location, tags, avatar
 * frame and live-room info. Small helpers read the sex code and room info.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

/*
* 用户
* */
data class PRMemberBean(
        var id: String? = null,
        var member_id: Long? = null,//id
        var avatar_url: String? = null,//头像
        var sex: Int = 0,//性别 女性 非零
        var nick_name: String = "",//昵称
        var age: Int = 0,//年龄
        var age_str: String? = null,
        var love: PRLoveBean? = null,
        var current_location: PRLocationBean? = null,//位置
        var member_tags: List<PRTagBean>? = null,//tag
        var avatar_frame: PRAvatarFrameBean? = null,//头像框
        var member_in_room: PRRoomInfo? = null,//所在直播间信息
) : JsonBean() {
    /**
     * Any nonzero sex code means female, so exactly one of isFemale and isMale is always true.
     */
    fun isFemale() = sex != 0
    fun isMale() = sex == 0
    /**
     * True only when room info is present and its in_room_id is not null.
     */
    fun isInLivingRoom() = member_in_room != null && member_in_room?.in_room_id != null
}
