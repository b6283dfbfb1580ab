package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean

/**
 * The room a message points at, by id only; null when the server leaves it out.
 */
class RoomIdBean : JsonBean() {
    var id: Int? = null
}
