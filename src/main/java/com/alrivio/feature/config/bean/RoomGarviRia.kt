/*
 * Room-level switches and the boss reward list, read from JSON.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

@Keep
class RoomGarviRia : JsonBean() {
    @SerializedName("is_auto_for_msg")
    var isAutoForMsg: Boolean = false

    @SerializedName("is_auto_for_enter")
    var isAutoForEnter: Boolean = false


    @SerializedName("boss_list")
    var roomBossReward: List<RoomBossLevelReward>? = null

    @SerializedName("hide_close_game")
    var isHideCloseGame: Boolean = false

    /**
     * is_switch, isReport and isFarmEntrySwitch start true while the earlier flags start false, so
     * a missing key leaves these three on.
     */
    @SerializedName("switch")
    var is_switch: Boolean = true
    @SerializedName("report")
    var isReport: Boolean = true
    @SerializedName("farm_entry_switch")
    var isFarmEntrySwitch:Boolean = true
}
