package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * Status object of a message as the server sends it; stored as JSON by data.MsgStatusConverter.
 */
class MsgStatus : JsonBean()
