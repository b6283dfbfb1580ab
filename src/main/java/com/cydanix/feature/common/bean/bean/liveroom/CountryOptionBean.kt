package com.cydanix.feature.common.bean.bean.liveroom

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Every field has a non-null default; isSelected starts false.
 */
data class CountryOptionBean(
    @c_2("unique_id")
    var uniqueId: String = "",
    @c_2("name")
    var name: String = "",
    @c_2("icon")
    var icon: String = "",
    var isSelected: Boolean = false,
) : JsonBean()
