package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 子标签
 */
data class SubTag(
    var e_type: String?,
    var multi_num: Int?,
    var show_name: String?,
    var tags: List<Tag>?
) : JsonBean()
