/*
 * Basic user profile; all five constructor values must be passed but may be null.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

data class User(
    var age: Int?,
    var avatar_url: String?,
    var id: String?,
    var member_id: Int?,
    var nickname: String?
) : JsonBean()
