/*
 * Immutable reward description for room creation: type, name, count, icon URL and a time
 * description, all nullable.
 */
package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean

data class CreateRoomRewardBean (
    val type: Int? = null,
    val name: String? = null,
    val count: Int? = null,
    val icon_url: String? = null,
    val count_time_desc: String? = null
): JsonBean()
