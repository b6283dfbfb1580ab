/*
 * Holds three nullable strings: accept type, content and event type.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

class GroupInviteCard:JsonBean() {
    var accept_type: String? = null
    var content: String? = null
    var event_type: String? = null
}
