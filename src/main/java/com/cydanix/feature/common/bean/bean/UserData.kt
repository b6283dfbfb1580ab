/*
 * Holds nullable display fields for one user; all of them are strings, including level.
 */
package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean

data class UserData(
    var avatar: String?,
    var name: String?,
    var avatar_frame: String?,
    var member_id: String?,
    var level: String?
) : JsonBean()
