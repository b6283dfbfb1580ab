package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift

/**
 * Gifts recommended before the first chat (/member-asset/v6/square_chat/gifts).
 */
class RecomGiftsWrapper : JsonBean() {
    var gift: List<Gift>? = null
}
