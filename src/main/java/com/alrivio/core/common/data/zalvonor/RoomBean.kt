/*
 * Holds a room's id, mode and room type; each starts as null.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean

class RoomBean : JsonBean() {
    var id: Int? = null
    var mode: Int? = null
    var room_type: Int? = null
}
