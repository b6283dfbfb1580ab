/*
 * Wraps a single nullable room ID as a JSON bean.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.alrivio.core.common.bean.JsonBean

class RoomMatchBean : JsonBean() {
    var room_id: Int? = null //匹配/创建 房间ID
}
