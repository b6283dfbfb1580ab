package com.velneto.game.mining.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Property showTs holds the claim-success timestamp; zero means none recorded.
 */
data class MiningClaimCountBean(
    @c_2("claim_success_ts") var showTs: Long = 0L,
    @c_2("today_claim_count") var todayClaimCount: Int = 0
) : JsonBean()
