package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

/** 标签 */
data class PRTagBean(var tag_id: Int? = null, var tag_name: String? = null, var tag_color: String? = null) : JsonBean()
