package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 新人任务入口
 */
class NewStarEntranceBean(
    @SerializedName("isShow")
    val isShow: Boolean = false,
    @SerializedName("isBreath")
    val isBreath: Boolean = false //是否呼吸灯
): JsonBean()
