package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Numeric fields default to 0, and each SerializedName key matches its property name.
 */
class GraduateReward : JsonBean() {

    @SerializedName("count")
    var count: Int = 0

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("type")
    var type: Int = 0
}
