/*
 * Push payload naming a room, its sender and its scene, with the same room_id, sender, nickname,
 * scene_type and token keys as RoomExt.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class DranoLorPushInfo(
    var room_id: Int? = null,
    var sender_avatar: String? = null,
    var sender_uid: String? = null,
    var nickname: String? = null,
    var scene_type: String? = null,
    var type: String? = null,
    var token: String? = null,
) :
    JsonBean()
