package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * praised alone has no key annotation and defaults to false.
 */
data class GmSettlementBean(
    @c_2("member")
    var member: RankMember? = null,
    @c_2("score")
    var score: Long = 0L,
    @c_2("reward_coins")
    var rewardCoins: Long = 0L,
    @c_2("game_ty")
    var gameTy: Int? = null,
    @c_2("win_type")
    var winType: Int = 0,
    var praised :Boolean = false
) : JsonBean()
