/*
 * Shared JSON base for room messages, carrying one optional member.
 */
package com.alrivio.core.common.data.live

import com.alrivio.core.common.bean.JsonBean

/**
 * 通用的消息 统一一份
 */
open class DranoLorRoomMsgCommon : JsonBean() {

    var member: DranoLorMember? = null
}
