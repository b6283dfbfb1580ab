/*
 * Holds game room info parsed from JSON: room id, game type, whether matching is supported, match
 * id and the Sud game number. The primitive fields start at 0 or false.
 */
package com.quararo.cydanix.dranolor.common.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 房间信息
 */
class MeshGameRoomInfo: JsonBean() {
    var room_id: String? = null
    var game_ty: Int = 0 // 游戏类型

    /**
     * 是否支持匹配
     */
    var is_support_match: Boolean = false
    var game_match_id: Int? = null
    /**
     * Sud游戏编号
     */
    var sud_game_id: Long = 0

}
