/*
 * Nullable avatar, name, avatar frame and member id for one user.
 */
package com.velneto.discover.bean

import com.alrivio.core.common.bean.JsonBean

data class UserData(
    var avatar: String?,
    var name: String?,
    var avatar_frame: String?,
    var member_id: String?
) : JsonBean()
