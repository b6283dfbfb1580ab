package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * Content of a "PrologueCard" message: suggested opening lines under a title.
 */
class PrologueCard : JsonBean() {
    var title_content: String? = null
    var content_list: List<String>? = null
}
