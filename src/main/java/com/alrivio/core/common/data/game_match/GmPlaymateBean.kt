/*
 * Pairs a Member with a GmRecordBean and a Long coin count. Gson fills them from the JSON keys
 * named in each SerializedName, and absent keys keep the defaults shown.
 */
package com.alrivio.core.common.data.game_match

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

data class GmPlaymateBean(
    @SerializedName("member")
    var member: Member? = null,

    @SerializedName("game_record")
    var gameRecord: GmRecordBean? = null,

    @SerializedName("playmate_coin_count")
    var playmateCoinCount:Long = 0,

): JsonBean()
