package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * Content of a "TextDef" message.
 */
class Text : JsonBean() {
    var content: String? = null
}
