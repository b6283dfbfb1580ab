/*
 * Data holder for one deal record. timestamp is a non-null Long starting at 0, while the nullable
 * Int fields also start at 0 rather than null.
 */
package com.cydanix.pay.api.bean

import com.alrivio.core.common.bean.JsonBean

class DealRecord : JsonBean() {
    var created_at: String? = null
    var desc: String? = null
    var feedback_status: Int? = null
    var out_trade_no: String? = null
    var timestamp: Long = 0
    var result_code: Int? = 0
    var total_fee: Int? = 0
    var sku_count: Int? = 0
    var digitized_state :Int?= 0
}
