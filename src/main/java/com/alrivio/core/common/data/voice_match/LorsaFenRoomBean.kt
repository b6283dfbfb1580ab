/*
 * Holds room details from JSON: a nullable room id, so a missing id stays null rather than 0, a
 * password, and two members given as plain strings.
 */
package com.alrivio.core.common.data.voice_match

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class LorsaFenRoomBean(
    @SerializedName("room_id")
    var roomId: Int? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("member1")
    var member1: String? = null,
    @SerializedName("member2")
    var member2: String? = null
) : JsonBean()
