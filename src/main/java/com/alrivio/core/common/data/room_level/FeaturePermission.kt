package com.alrivio.core.common.data.room_level

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 功能权限
 */
data class FeaturePermission(
    /** 是否有权限 */
    @SerializedName("has_permission")
    val hasPermission: Boolean = false,
    /** 需要的等级 */
    @SerializedName("required_level")
    val requiredLevel: Int = 0,
    /** 显示文本 */
    @SerializedName("display_text")
    val displayText: String? = null
) : JsonBean()
