/*
 * Per-room game details: getGameInfo reads sud_game_id and game_round_id, and no shown code reads
 * the other fields.
 */
package com.velneto.game.unity.common.fragment.model

import com.alrivio.core.common.bean.BaseBean

class SelfUnityGameInfoInRoomBean : BaseBean() {
    /** 游戏Id */
    var sud_game_id: Long = 0L

    /** 游戏类型 */
    var game_ty = 0

    var is_support_match = false

    /** 游戏场次Id */
    var game_match_id: Long? = null

    /** 游戏轮次Id */
    var game_round_id: Long? = null
}
