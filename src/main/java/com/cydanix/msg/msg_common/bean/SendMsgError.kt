/*
 * JSON bean for a send failure; errorType defaults to SEND_MSG_ERROR_TYPE_DEFAULT, which is 0, and
 * errorText to an empty string.
 */
package com.cydanix.msg.msg_common.bean

import com.alrivio.core.common.bean.JsonBean

class SendMsgError(
    var errorType: Int = SEND_MSG_ERROR_TYPE_DEFAULT,
    var errorText: String? = ""
): JsonBean() {

    companion object {
        const val SEND_MSG_ERROR_TYPE_DEFAULT = 0
    }
}
