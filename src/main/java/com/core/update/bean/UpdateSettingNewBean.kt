package com.core.update.bean

import com.alrivio.core.common.bean.JsonBean

/**
 *  更新设置
 */
data class UpdateSettingNewBean(
    /* 是否进行强制更新 */
    val force: Boolean = false,
    /* 是否需要检查更新 */
    val needCheck: Boolean = false,
    /* 更新描述信息 */
    val updateMessage: String? = null,
) : JsonBean()
