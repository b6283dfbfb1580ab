/*
 * Request body naming the uids to invite into room_id, with type and relation codes.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class DranoLorInviteFriendBody(
    var room_id: Int? = null, var uids: List<String>? = null, var type: Int? = null,
    var relation: Int? = null
) :
    JsonBean()
