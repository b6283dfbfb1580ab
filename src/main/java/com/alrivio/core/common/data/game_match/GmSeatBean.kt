/*
 * Holds one seat in a game match, read from snake_case JSON keys such as seat_index and member_id
 * through JsonBean.
 */
package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * A seatIndex of -1 is the default when no index is given; memberId has no default, so Kotlin
 * callers must pass it explicitly, even as null.
 */
data class GmSeatBean(
    @SerializedName("seat_index")
    var seatIndex: Int = -1,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("member_id")
    var memberId: Int?,
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("progress")
    var progress: Int = 0,
    @SerializedName("is_ai")
    var isAi :Boolean = false,
    @SerializedName("is_host")
    var isHost :Boolean = false
):JsonBean()
