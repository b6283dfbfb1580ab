/*
 * Data holder for one consume record, where every field, including gift_price and id, is a
 * nullable String.
 */
package com.cydanix.pay.api.bean

import com.alrivio.core.common.bean.JsonBean

class PayConsumeRecord : JsonBean() {
    var created_at_date: String? = null
    var desc: String? = null
    var gift_id: String? = null
    var gift_price: String? = null
    var id: String? = null
}
