package com.cydanix.feature.common.bean.bean.liveroom

import com.alrivio.core.common.bean.JsonBean

/**
 * 房间热度 到期时间
 * @param heat_deadline Long
 *
 */
data class HeatingRoomInfo(
    var heat_deadline: Long = 0,
) : JsonBean()
