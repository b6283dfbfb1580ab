package com.core.update.bean

import com.alrivio.core.common.bean.JsonBean

/**
 *  更新设置
 */
data class UpdateSettingBean(

    val update_level: Int? = null,

    val update_rate: Boolean? = null

) : JsonBean()
