/*
 * Holds a leader's avatar URL, string id, numeric member id and nickname.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.alrivio.core.common.bean.JsonBean

data class Leader (
    var avatar_url: String?,
    var id: String?,
    var member_id: Int?,
    var nickname: String?
):JsonBean()
