/*
 * Holds nullable live-room fields for a member, with one check that decides family-room status.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

/**人气火爆  直播数据 */
data class PRRoomInfo(var member_id: Long? = null, var in_room_id: Int? = null, var is_on_mic: Boolean = false, var live_mode: Int? = null, var room_type: Int? = null) :
    JsonBean() {

    fun isFamilyRoom(): Boolean {
        // A null in either field fails its comparison, so the method returns false.
        if (live_mode == 22 && room_type == 30001) return true
        return false
    }

}
