package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * Content of a control message for a notice-type conversation (visitors, notifications, family
 * entrance...): the conversation's unread count as the server counts it.
 */
class UnreadCountBean : JsonBean() {
    var unread_count: Int = 0
}
