package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * 新人任务入口
 */
class NewStarEntranceBean(
    @c_2("isShow")
    val isShow: Boolean = false,
    @c_2("isBreath")
    val isBreath: Boolean = false //是否呼吸灯
): JsonBean()
