/*
 * Holds a room-match result: next page, a success flag, and an optional room id.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.alrivio.core.common.bean.JsonBean

class MatchGameRoomResult : JsonBean() {
    var next_page: Int = 0
    var rec_suc: Boolean = false
    var room_id: Int? = null
}
