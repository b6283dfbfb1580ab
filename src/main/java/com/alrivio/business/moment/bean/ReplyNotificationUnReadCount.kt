package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * 未读条数对象
 */
data class ReplyNotificationUnReadCount(
    val count: Int? = 0
): JsonBean()
