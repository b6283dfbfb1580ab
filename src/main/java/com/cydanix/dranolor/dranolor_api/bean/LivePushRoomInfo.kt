/*
 * Holds a nullable room id and room type, both defaulting to null.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class LivePushRoomInfo : JsonBean() {
    var id: Int? = null
    var room_type: Int? = null
}
