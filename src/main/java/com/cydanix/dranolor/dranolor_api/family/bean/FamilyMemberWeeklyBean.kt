/*
 * Carries one member's weekly figures read from JSON; fields without @SerializedName take their
 * JSON keys straight from the snake_case property names.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class FamilyMemberWeeklyBean : JsonBean() {
    var send_coins : Int? = 0
    var receive_coins : Int? = 0
    /**
     * The two durations are Long, while the other counters are Int.
     */
    var live_duration_s_in_hall : Long? = 0
    var live_duration_s_in_party : Long? = 0
    var sud_game_nums : Int? = 0
    var wager_coins_in_game : Int? = 0
    var auth_level : Int?  = 0
    /** 本周数据 */
    @SerializedName("weekly_data")
    var weeklyData : List<FamilyMemberItemData>? = null
}
