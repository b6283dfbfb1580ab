/*
 * Wraps a nullable list of public live chat messages.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

class PublicLiveChatMsgListWrapper : JsonBean() {
    var msg_list: List<PublicLiveChatMsgBean>? = null
}
