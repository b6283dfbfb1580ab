package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

data class GmMatchingBean(
    var clientMatchStartTs: Long = 0,
    var roomBean: GmGameRoomBean? = null,
    @c_2("is_start") var isGameStart: Boolean = false,
    @c_2("game_match_id") var gmId: Long = 0,
    /**
     * 匹配背景图
     */
    @c_2("background_pic") var backgroundPic: String? = null,
    /**
     * 匹配类型
     */
    @c_2("match_ty") var matchType: Int? = null,
    /**
     * 花费金币
     */
    @c_2("cost_coin") var coinCost: Long = 0,
    @c_2("match_start_ts") var matchStartTs: Long = 0L,
    @c_2("timeout") var timeout: Long = 0,
    /**
     * 平均等待时间
     */
    @c_2("avg_wait_time") var avgWaitTime: Int = 0,
    /**
     * 错误信息
     */
    @c_2("error_txt") var errorTxt: String? = null,
    /**
     * 游戏座位
     */
    @c_2("game_seats") var gameSeats: List<GmSeatBean>? = null,
    @c_2("from_fuc")
    var fromFuc: String? = null
) : JsonBean() {
    /**
     * Merges a refresh only when it has the same gmId; any other bean changes nothing. Only
     * avgWaitTime and gameSeats are taken over.
     */
    fun updateData(bean: GmMatchingBean) {
        if (gmId != bean.gmId) {
            return
        }
        avgWaitTime = bean.avgWaitTime
        val mGameSeats = bean.gameSeats
        // A null or empty seat list keeps the current seats instead of clearing them.
        if (mGameSeats != null && mGameSeats.size > 0) {
            gameSeats = bean.gameSeats
        }
    }

    companion object {
        const val FROM_FUC_VALUE_CHAT_INVITE = "chat_invite"
    }
}
