package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * bgColor carries key "match_page_color" and gmId "game_match_id"; matchType and isCreate default
 * to null, gmId and rewardGold to 0.
 */
data class GmSettlementDetailBean(
    @c_2("game_settle")
    var gameSettle: List<GmSettlementBean>? = null,
    @c_2("game_ty")
    var gameTy: Int? = null,
    @c_2("match_page_color")
    var bgColor: String? = null,
    @c_2("game_name")
    var gameName :String? = null,
    @c_2("game_match_id")
    var gmId :Long = 0L,
    @c_2("match_type")
    var matchType :Int? = null,
    @c_2("is_create")
    var isCreate :Boolean? = null,
    @c_2("reward_gold")
    var rewardGold :Long = 0L

) : JsonBean()
