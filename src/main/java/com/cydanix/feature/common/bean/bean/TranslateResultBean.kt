package com.cydanix.feature.common.bean.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * Result of /chats/v6/msg_translate: the translated text of a chat message.
 */
class TranslateResultBean : JsonBean() {
    var content: String? = null
}
