/*
 * A user's profile fields as sent in JSON, where any field may be null.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

data class User(
    var age: Int?,
    var avatar_url: String?,
    var id: String?,
    var member_id: Int?,
    var nickname: String?,
    var sex: Int?
):JsonBean()
