/*
 * Groups a list of Tag entries with a show_name, e_type and multi_num, all nullable.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.alrivio.core.common.bean.JsonBean

data class SubTag(
    var e_type: String?,
    var multi_num: Int?,
    var show_name: String?,
    var tags: List<Tag>?
) : JsonBean()
