package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Numeric fields default to 0, and each c_2 key matches its property name.
 */
class GraduateReward : JsonBean() {

    @c_2("count")
    var count: Int = 0

    @c_2("icon")
    var icon: String? = null

    @c_2("id")
    var id: Int = 0

    @c_2("name")
    var name: String? = null

    @c_2("type")
    var type: Int = 0
}
