/*
 * Room and membership flags whose property names are the JSON keys.
 */
package com.alrivio.core.common.data.live

import com.alrivio.core.common.bean.JsonBean

class WebRoomData : JsonBean() {
    var room_id: String? = null
    var is_followed: Boolean = false
    var is_owner: Boolean = false
    var user_id: String? = null
    var member_id: String? = null
    var room_role = -1
    var member_count: Int = 0
    /**
     * Nullable, so an absent mode can differ from zero.
     */
    var mode: Int? = null
    var is_playing_game: Boolean = false
}
