/*
 * Holds a single nullable conversation_id string, null until assigned.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

class CreateConversationBean : JsonBean() {
    var conversation_id: String? = null
}
