/*
 * Holds one game-matching record that Gson fills from snake_case keys; clientMatchStartTs and
 * roomBean have no @SerializedName, so they use their field names. updateData merges later
 * snapshots of the same match into this record.
 */
package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class GmMatchingBean(
    var clientMatchStartTs: Long = 0,
    var roomBean: GmGameRoomBean? = null,
    @SerializedName("is_start") var isGameStart: Boolean = false,
    @SerializedName("game_match_id") var gmId: Long = 0,
    /**
     * 匹配背景图
     */
    @SerializedName("background_pic") var backgroundPic: String? = null,
    /**
     * 匹配类型
     */
    @SerializedName("match_ty") var matchType: Int? = null,
    /**
     * 花费金币
     */
    @SerializedName("cost_coin") var coinCost: Long = 0,
    @SerializedName("match_start_ts") var matchStartTs: Long = 0L,
    @SerializedName("timeout") var timeout: Long = 0,
    /**
     * 平均等待时间
     */
    @SerializedName("avg_wait_time") var avgWaitTime: Int = 0,
    /**
     * 错误信息
     */
    @SerializedName("error_txt") var errorTxt: String? = null,
    /**
     * 游戏座位
     */
    @SerializedName("game_seats") var gameSeats: List<GmSeatBean>? = null,
    @SerializedName("from_fuc")
    var fromFuc: String? = null
) : JsonBean() {
    /**
     * Merges a newer snapshot of this match; only avgWaitTime and gameSeats are copied, and every
     * other field keeps its value.
     */
    fun updateData(bean: GmMatchingBean) {
        // A snapshot with a different gmId is ignored entirely.
        if (gmId != bean.gmId) {
            return
        }
        avgWaitTime = bean.avgWaitTime
        val mGameSeats = bean.gameSeats
        // A null or empty seat list keeps the current seats, so an update carrying [] never clears
        // them.
        if (mGameSeats != null && mGameSeats.size > 0) {
            gameSeats = bean.gameSeats
        }
    }

    companion object {
        const val FROM_FUC_VALUE_CHAT_INVITE = "chat_invite"
    }
}
