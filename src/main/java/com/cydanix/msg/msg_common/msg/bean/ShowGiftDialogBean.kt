package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * Answer of /member-asset/v6/square_chat/gift_pop_check: whether the gift pop-up may be shown.
 */
class ShowGiftDialogBean : JsonBean() {
    var can_see: Boolean? = null
}
