/*
 * Holds the coin cost of each match, which stays null when the JSON omits it, plus a description.
 */
package com.velneto.voice.match.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class PaidTicketInfo(
    @SerializedName("need_coin_each_match")
    var needCoinEachMatch: Long? = null,
    @SerializedName("desc")
    var desc: String = ""
) : JsonBean()
