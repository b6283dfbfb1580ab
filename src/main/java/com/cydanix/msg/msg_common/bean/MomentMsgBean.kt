/*
 * Serializable JSON bean whose strings and user start null, while momentId and metaId start at 0
 * and isCloseFriend at false.
 */
package com.cydanix.msg.msg_common.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import java.io.Serializable

class MomentMsgBean : JsonBean(), Serializable {
    var id: String? = null
    var type: String? = null
    var content: String? = null
    var user: Member? = null
    var momentId: Int? = 0
    var metaId: Int? = 0
    var isCloseFriend: Boolean? = false
}
