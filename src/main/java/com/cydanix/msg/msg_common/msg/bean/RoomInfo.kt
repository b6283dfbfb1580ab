package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * The room of a room recommendation (LiveInfoBean.room).
 */
class RoomInfo : JsonBean()
