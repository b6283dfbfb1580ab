/*
 * Holds a room invitation that Gson reads from snake_case JSON keys; any absent key keeps its
 * default, which is null for strings and zero for numbers.
 */
package com.alrivio.core.common.data.new_star

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class NewStarInvitedBean(
    @SerializedName("room_name")
    var roomName: String? = null,
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("mic_connect")
    var micConnect: Long = 0L,
    @SerializedName("room_id")
    var room_id:Int = 0

) : JsonBean()
