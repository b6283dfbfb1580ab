/*
 * One matched room entry: id, mode, room type and origin string, all nullable.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class MatchResultBean : JsonBean() {
    var come_from: String? = null
    var id: Int? = null
    var mode: Int? = null
    var room_type: Int? = null
}
