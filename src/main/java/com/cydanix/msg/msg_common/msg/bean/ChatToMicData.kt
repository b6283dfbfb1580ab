/*
 * Pairs two Member objects with a nullable match_score Double.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class ChatToMicData : JsonBean() {

    var left_member: Member? = null
    var match_score: Double? = null
    var right_member: Member? = null

}
