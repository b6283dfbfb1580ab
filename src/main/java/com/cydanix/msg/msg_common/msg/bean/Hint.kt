/*
 * Keeps two versions of a hint text and picks one for the viewer. getHintContent returns
 * member_content when meId equals memberId, target_content otherwise, and an empty string when
 * meId is nullish.
 */
package com.cydanix.msg.msg_common.msg.bean

import app.text.isNullish
import com.alrivio.core.common.bean.JsonBean

class Hint : JsonBean() {

    var member_content: String? = null
    var target_content: String? = null
    var show_type = 0

    fun getHintContent(meId: String?, memberId: String): String? {
        return if (meId.isNullish()) ""
        else if (meId == memberId) member_content else target_content
    }
}
