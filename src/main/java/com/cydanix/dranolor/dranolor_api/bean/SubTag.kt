/*
 * Groups a list of Tag items under a display name, a type and a number.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

data class SubTag(
    var e_type: String?,
    var multi_num: Int?,
    var show_name: String?,
    var tags: List<Tag>?
) : JsonBean()
