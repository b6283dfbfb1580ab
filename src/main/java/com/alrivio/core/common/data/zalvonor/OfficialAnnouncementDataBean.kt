/*
 * Carries two optional members with integer animation, room, wall-type and ring ids.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class OfficialAnnouncementDataBean : JsonBean() {
    var member: Member? = null
    var target: Member? = null
    var animation_id: Int = 0
    /**
     * Nullable, though it starts at 0 rather than null, as wall_type does.
     */
    var room_id: Int? = 0

    var wall_type: Int? = 0
    var ring_id: Int = 0
}
