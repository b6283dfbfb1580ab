/*
 * Holds a room's id and room type, both null until assigned.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.alrivio.core.common.bean.JsonBean

class GameRoomInfo: JsonBean() {
    var id: Int? = null
    var room_type: Int? = null
}
