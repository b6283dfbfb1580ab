/*
 * One received-gift entry, where cost_type and amount start at 0 and created_timestamp starts
 * null.
 */
package com.cydanix.pay.api.bean

import com.alrivio.core.common.bean.JsonBean

class ReceiveGiftRecord : JsonBean() {

    var cost_type: Int? = 0
    var desc: String? = null
    var amount: Int? = 0
    var created_timestamp: Long? = null//创建时间
}
