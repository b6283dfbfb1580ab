/*
 * The property showTs holds the claim_success_ts value, next to a daily claim count defaulting to
 * zero.
 */
package com.velneto.game.mining.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MiningClaimCountBean(
    @SerializedName("claim_success_ts") var showTs: Long = 0L,
    @SerializedName("today_claim_count") var todayClaimCount: Int = 0
) : JsonBean()
