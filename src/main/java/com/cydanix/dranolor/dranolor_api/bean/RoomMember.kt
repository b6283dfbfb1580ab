/*
 * Room member whose property names already match their snake_case keys; only sex has a default, 0.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

data class RoomMember(
    var avatar_url: String?,
    var id: String?,
    var member_id: Int?,
    var nickname: String?,
    var age: Int?,///年龄
    var sex: Int? = 0
) : JsonBean()
