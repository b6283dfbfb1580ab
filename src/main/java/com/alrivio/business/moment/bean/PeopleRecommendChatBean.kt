package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

/**   滑动页面头部与我聊天的人 */
data class PeopleRecommendChatBean(var chat_id: String? = null, var count: Int = 0, var show_alert: Boolean = false) : JsonBean()
