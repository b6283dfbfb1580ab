package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

//创建房间的条件
data class CreateRoomCondition(
    @c_2("desc") var desc: String? = null,
    @c_2("pass") var pass: Boolean = false,
    @c_2("jump_url") var jumpUrl: String = "",
    @c_2("need_value") val need_value: Long = 0,
    @c_2("current_value") val current_value: Long = 0,
    @c_2("sub_conds") val sub_conds: MutableList<CreateRoomCondition>? = null,
    @c_2("cond_type") val type: Int = 0//条件类型
) : JsonBean()
