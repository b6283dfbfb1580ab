package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

data class WithDrawState(
    @c_2("level_name")
    val levelName:String="",
    @c_2("red_point_change")
    val redPointChange:Long=0,
    @c_2("red_point")
    val redPoint:Long=0,
    @c_2("can_transfer")
    val canTransfer:Int = 0
) : JsonBean()
