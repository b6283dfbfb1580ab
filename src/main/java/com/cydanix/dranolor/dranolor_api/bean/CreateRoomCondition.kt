package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

//创建房间的条件
data class CreateRoomCondition(
    @SerializedName("desc") var desc: String? = null,
    @SerializedName("pass") var pass: Boolean = false,
    @SerializedName("jump_url") var jumpUrl: String = "",
    @SerializedName("need_value") val need_value: Long = 0,
    @SerializedName("current_value") val current_value: Long = 0,
    @SerializedName("sub_conds") val sub_conds: MutableList<CreateRoomCondition>? = null,
    @SerializedName("cond_type") val type: Int = 0//条件类型
) : JsonBean()
