/*
 * Reads the current room id from the router's room info and gives null when the result is not
 * WebRoomData.
 */
package com.velneto.game.ling_xian

import com.alrivio.core.common.data.live.WebRoomData
import app.router2.Router

internal val RoomIdProvider: () -> String? = {
    (Router.navigate2("/get/room/info") as? WebRoomData)?.room_id
}
