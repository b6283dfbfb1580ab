/*
 * Holds a title, member and target cards, and a source code that starts at CONVERSATION_MATCH (0),
 * with HEART_BEAT (1) as the other defined value.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

class HintCard : JsonBean() {
    var title: String? = null
    var member: HintCardMember? = null
    var target: HintCardMember? = null
    var source: Int? = CONVERSATION_MATCH
    companion object{
        const val CONVERSATION_MATCH = 0
        const val HEART_BEAT = 1
    }


}
