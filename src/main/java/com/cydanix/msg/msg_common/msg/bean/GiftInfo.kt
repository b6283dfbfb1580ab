/*
 * Describes a gift by icon, id, name, count and price, each nullable, price as Long.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

class GiftInfo : JsonBean() {
    var gift_icon: String? = null
    var gift_id: Int? = null
    var gift_name: String? = null
    var gift_num: Int? = null
    var gift_price: Long? = null
}
