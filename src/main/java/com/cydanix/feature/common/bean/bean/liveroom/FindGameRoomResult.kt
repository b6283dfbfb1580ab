/*
 * Holds a game room search result: the room's game type and the found room, both null until set.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.alrivio.core.common.bean.JsonBean

class FindGameRoomResult : JsonBean() {
    /**
     * @description  房间游戏的类型
     */
    var gameType: Int? = null
    /**
     * @description  找到的房间
     */
    var room: GameRoomInfo? = null
}
