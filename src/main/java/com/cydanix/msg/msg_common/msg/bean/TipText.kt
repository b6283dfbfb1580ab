package com.cydanix.msg.msg_common.msg.bean

import app.text.isNullish
import com.alrivio.core.common.bean.JsonBean

/**
 * Content of a "TipText" message: the sender and the other side each see their own line.
 */
class TipText : JsonBean() {

    var member_content: String? = null
    var target_content: String? = null

    /**
     * A nullish meId gives "". If meId equals memberId (the sender) it picks member_content,
     * otherwise target_content.
     */
    fun getTipTextContent(meId: String?, memberId: String): String? {
        return if (meId.isNullish()) ""
        else if (meId == memberId) member_content else target_content
    }
}
