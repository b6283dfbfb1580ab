/*
 * A member profile attached to moment comments, covering location, wealth, VIP, room and tag
 * details. The @JvmField fields are read from Java as plain fields, with no getters. The helpers
 * work out whether the member is living, which id to use (preferring the shadow id) and the sex
 * check.
 */
package com.alrivio.feature.moment.common.bean

import com.cydanix.feature.common.bean.bean.LocationBean
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.MemberVipInfo
import com.alrivio.core.common.data.member.WealthInfo

class MomentMember : JsonBean() {
    @JvmField
    var age: Int = 0
    @JvmField
    var avatar_url: String? = null
    @JvmField
    var brand: MemberBrand? = null
    @JvmField
    var height: Int = 0
    @JvmField
    var id: String? = null
    @JvmField
    var level: Int = 0
    @JvmField
    var location: String? = null
    @JvmField
    var current_location: LocationBean? = null
    @JvmField
    var member_id: String? = null
    @JvmField
    var nickname: String? = null
    @JvmField
    var role: Int = 0
    @JvmField
    var sex: Int = 0
    @JvmField
    var online: Int = 0
    @JvmField
    var constellation: String? = null
    @JvmField
    var wealth_info: WealthInfo? = null
    @JvmField
    var member_vip_info: MemberVipInfo? = null
    @JvmField
    var is_meng_new: Int = 0
    @JvmField
    var member_in_room: MomentRoom? = null
    @JvmField
    var shadow_user_id: String? = null
    @JvmField
    var member_tags: List<MomentMemberTag>? = null
    @JvmField
    var avatar_frame: String? = null
    @JvmField
    var is_matchmaker: Boolean = false

    /**
     * Starts as the string "0", not null.
     */
    @JvmField
    var conversation_id: String = "0"

    // 是否真实用户 true 真实  false 影子
    @JvmField
    var is_real_user: Boolean = true

    // 是否在直播
    fun getMemberIsLiving(): Boolean {
        // Both checks are needed: a room object whose in_room_id is null counts as not living.
        return member_in_room != null && member_in_room?.in_room_id != null
    }

    /**
     * Falls back to id only when shadow_user_id is null; an empty shadow_user_id is still
     * returned.
     */
    val shadowId: String?
        get() = shadow_user_id ?: id

    /**
     * Only sex 0 counts as male; any other value returns false.
     */
    fun isMale (): Boolean {
        return sex == 0
    }
}
