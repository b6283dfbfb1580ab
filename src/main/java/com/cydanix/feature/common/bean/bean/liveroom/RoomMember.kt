/*
 * Carries one room member's profile. Sex, cgy and level default to zero, and country_icon and
 * location default to null.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.cydanix.feature.common.bean.bean.LocationBean
import com.alrivio.core.common.bean.JsonBean

/**
 * family_role is the only non-nullable parameter without a default, so every caller must pass an
 * Int.
 */
data class RoomMember(
    var avatar_url: String?,
    var id: String?,
    var member_id: Int?,
    var nickname: String?,
    var age: Int?,
    var sex: Int=0,
    var avatar_frame: String?,
    var country_icon :String?=null,
    var location: LocationBean? = null,
    var cgy: Int = 0,
    var level: Int = 0,   //等级
    var family_role: Int
) : JsonBean()
