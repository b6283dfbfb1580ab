/*
 * One sent-gift entry. Unlike ReceiveGiftRecord, cost_type starts null and amount is a Long,
 * alongside wealth_amount.
 */
package com.cydanix.pay.api.bean

import com.alrivio.core.common.bean.JsonBean

class SendGiftRecord : JsonBean() {
    var cost_type: Int? = null
    var desc: String? = null
    var amount: Long? = 0
    var wealth_amount: Long? = 0
    var created_timestamp: Long? = null//创建时间
}
