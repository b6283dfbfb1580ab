/*
 * Announcement payload: ring_id and animation_id default to zero, while the member and target
 * Members default to null.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class OfficialAnnouncementBean : JsonBean() {
    var ring_id = 0
    var animation_id = 0
    var member: Member? = null
    var target: Member? = null
}
